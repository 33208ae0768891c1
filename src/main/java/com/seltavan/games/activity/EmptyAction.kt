package com.seltavan.games.activity

import j.a.z.a

/**
 * No-op completion callback for fire-and-forget calls.
 */
internal object EmptyAction : a {
    override fun run() {

    }
}
