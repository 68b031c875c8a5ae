package com.application.zomato.analytics

import android.os.SystemClock
import com.zomato.commons.logging.DebugLogger

/**
 * Times the cold start: Splash, then login or Home. Each step is logged with the time since the
 * splash screen began.
 */
object StartupTracker {

    private var startTime = 0L

    private fun log(step: String) {
        if (startTime == 0L) {
            startTime = SystemClock.elapsedRealtime()
        }
        DebugLogger.info("Startup", step + " +" + (SystemClock.elapsedRealtime() - startTime) + " ms")
    }

    fun logSplashOnCreateStart() {
        startTime = SystemClock.elapsedRealtime()
        log("splash onCreate start")
    }

    fun logSplashOnCreateEnd() = log("splash onCreate end")

    fun logSplashOnResumeReached() = log("splash onResume")

    fun logZomatoOnCreateStart() = log("login onCreate start")

    fun logZomatoOnCreateEnd() = log("login onCreate end")

    fun logZomatoOnResumeReached() = log("login onResume")

    fun logHomeOnCreateStart() = log("home onCreate start")

    fun logHomeOnCreateEnd() = log("home onCreate end")

    fun logHomeOnResumeReached() = log("home onResume")
}
