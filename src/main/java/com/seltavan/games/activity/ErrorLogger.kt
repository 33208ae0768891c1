package com.seltavan.games.activity

import j.a.z.d_2

/**
 * Errors are printed to the stack trace only, never rethrown.
 */
internal object ErrorLogger : d_2<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
