/*
 * Creates a UserTimeTracker under the id "main" on each onCreate and starts it, passing the
 * activity's own lifecycle.
 */
package com.solnotor.mywellness

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.solnotor.mywellness.utils.UserTimeTracker

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserTimeTracker(this, "main", lifecycle).startTracking(false)
    }
}
