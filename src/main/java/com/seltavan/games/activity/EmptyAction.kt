/*
 * A completion callback that does nothing, for Rx subscriptions where only errors matter.
 */
package com.seltavan.games.activity

import io.reactivex.functions.Action

internal object EmptyAction : Action {
    override fun run() {

    }
}
