/*
 * Counts foreground seconds for one id and keeps the running total in a SharedPreferences file
 * named after that id. The constructor loads the saved total and registers the tracker as a
 * lifecycle observer. startTracking sets the enabled flag and starts a one-second fixed-rate Timer
 * only when the lifecycle is already resumed; otherwise ON_RESUME starts it. ON_PAUSE cancels the
 * timer and saves the total, while stopTracking cancels it without saving. Each tick adds 1000
 * under a lock on the tracker and passes the total to onTick on the Timer's thread.
 */
package com.solnotor.mywellness.utils

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solnotor.mywellness.sdk.android.common.logging.Logger
import java.util.Timer
import java.util.TimerTask

internal class UserTimeTracker(
    context: Context,
    id: String,
    private val lifecycle: Lifecycle,
    private val onTick: ((timer: Long) -> Unit)? = null,
) : LifecycleObserver {
    var userTimerMills: Long = 0
        private set
    var enabled = false
        private set

    private val pref = context.getSharedPreferences("UserTimeTracker_$id", Context.MODE_PRIVATE)

    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    init {
        userTimerMills = pref.getLong("userTimerMills", 0)
        lifecycle.addObserver(this)
    }

    fun startTracking(startWithDelay: Boolean) {
        Logger.e(this, "startTrack")
        enabled = true
        //the timer is otherwise started on ON_RESUME; if already resumed, start it now
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) startTimer(startWithDelay)
    }

    fun stopTracking() {
        Logger.e(this, "stopTrack")
        enabled = false
        stopTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Logger.e(this, "onPause")
        stopTimer()
        pref.edit { putLong("userTimerMills", userTimerMills) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Logger.e(this, "onResume")
        if (enabled) startTimer(false)
    }

    private fun startTimer(startWithDelay: Boolean) {
        // Cancelling first stops a repeated start from running two timers that would each add 1000
        // per second.
        stopTimer()
        Logger.e(this, "startTimerInternal")
        timerTask = object : TimerTask() {
            override fun run() {
                if (!enabled) return
                synchronized(this@UserTimeTracker) {
                    userTimerMills += 1000
                    onTick?.invoke(userTimerMills)
                    Logger.d(this, "TimerTask:run $userTimerMills", "UserTimeTracker")
                }
            }
        }
        timer = Timer().apply {
            // With startWithDelay, the first tick comes after one second; otherwise a resume
            // counts 1000 at once.
            scheduleAtFixedRate(timerTask, if (startWithDelay) 1000L else 0L, 1000)
        }
    }

    private fun stopTimer() {
        Logger.e(this, "stopTimerInternal")
        timer?.cancel()
        timer = null
        timerTask?.cancel()
        timerTask = null
    }

    companion object {

        fun clear(context: Context, id: String) {
            // This wipes only the stored total. A live tracker keeps its in-memory value and
            // writes it back on its next pause.
            context.getSharedPreferences("UserTimeTracker_$id", Context.MODE_PRIVATE).edit { clear() }
        }
    }
}
