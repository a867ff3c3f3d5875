/*
 * Checks under Robolectric that MainActivity's tracker counts real time from setup and that
 * pausing writes the total to the "UserTimeTracker_main" preferences.
 */
package com.solnotor.mywellness

import android.content.Context
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startCountsAndSavesOnPause() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Sleeping 1200 ms leaves margin above the 1000 ms the assertion demands.
        Thread.sleep(1200)
        val activity = controller.pause().get()
        val saved = activity.getSharedPreferences("UserTimeTracker_main", Context.MODE_PRIVATE)
        assertTrue(saved.getLong("userTimerMills", 0) >= 1000)
    }
}
