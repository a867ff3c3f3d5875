// Stand-in for the app's logging SDK, which no registry serves: it writes to android.util.Log.
package com.solnotor.mywellness.sdk.android.common.logging

import android.util.Log

object Logger {
    fun e(source: Any, message: String) {
        Log.e(source.javaClass.name, message)
    }

    fun d(source: Any, message: String, tag: String) {
        Log.d(tag, "${source.javaClass.name}: $message")
    }
}
