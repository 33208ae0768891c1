/*
 * Holds the application's last start-up step, which installs a process-wide RxJava error handler.
 */
package com.seltavan.games.startup

import android.app.Application
import android.content.Context
import android.util.Log
import io.reactivex.plugins.RxJavaPlugins

/**
 * Runs last in the application's SDK start-up: installs the global RxJava error handler, so an
 * error no subscriber takes (a fire-and-forget call failing, or one arriving after disposal) is
 * logged instead of crashing the app.
 */
object StartupInitializer {

    fun initialize(context: Context, application: Application) {
        // RxJavaPlugins keeps only one handler, so this replaces any handler set earlier; errors
        // are logged at error level under this tag.
        RxJavaPlugins.setErrorHandler { Log.e("StartupInitializer", "Undelivered error", it) }
    }
}
