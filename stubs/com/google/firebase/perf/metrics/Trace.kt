// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf), which is
// not served here. It only keeps its start and stop times; nothing is reported.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {
    private var startMillis = -1L
    private var stopMillis = -1L

    fun start() {
        startMillis = SystemClock.elapsedRealtime()
        stopMillis = -1L
    }

    fun stop() {
        if (startMillis >= 0 && stopMillis < 0) stopMillis = SystemClock.elapsedRealtime()
    }
}
