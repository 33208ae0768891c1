/*
 * An Rx error handler that only prints the throwable's stack trace.
 */
package com.seltavan.games.activity

import io.reactivex.functions.Consumer

internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
