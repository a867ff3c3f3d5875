/*
 * Tests UserTimeTracker with id "t" on a Robolectric MainActivity. Each test starts a tracker
 * whose callback releases a latch, and waits for that first tick before acting. One test checks
 * that stopTracking freezes the total even across pause and resume. The other checks that a total
 * saved on pause is read back by a new tracker with the same id, and that clear resets it to zero.
 */
package com.solnotor.mywellness.utils

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.solnotor.mywellness.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserTimeTrackerTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own activity and
     * latch.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val ticked = CountDownLatch(1)

    private fun trackUntilTick(): UserTimeTracker {
        val tracker = UserTimeTracker(activity, "t", activity.lifecycle) { ticked.countDown() }
        tracker.startTracking(false)
        // Fails the test if no tick comes within 5 seconds, rather than hanging.
        assertTrue(ticked.await(5, TimeUnit.SECONDS))
        return tracker
    }

    @Test
    fun stopTrackingStopsTheCountAndResumeDoesNotRestartIt() {
        val tracker = trackUntilTick()
        tracker.stopTracking()
        val total = tracker.userTimerMills
        controller.pause().resume()
        // Waiting over a second gives a restarted count time to change the total.
        Thread.sleep(1100)
        assertEquals(total, tracker.userTimerMills)
    }

    @Test
    fun savedTotalCarriesToTheSameIdUntilCleared() {
        val tracker = trackUntilTick()
        // Pausing is what saves the total that the new tracker below reads.
        controller.pause()
        assertEquals(tracker.userTimerMills, UserTimeTracker(activity, "t", activity.lifecycle).userTimerMills)
        UserTimeTracker.clear(activity, "t")
        assertEquals(0L, UserTimeTracker(activity, "t", activity.lifecycle).userTimerMills)
    }
}
