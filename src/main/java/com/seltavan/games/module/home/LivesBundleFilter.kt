package com.seltavan.games.module.home

import com.seltavan.games.model.livesbundle.LivesBundleResponseItem

/**
 * Keeps lives bundles that hold at least the given number of lives
 */
internal class LivesBundleFilter(private val lives: Int) : java.util.function.Predicate<LivesBundleResponseItem> {

    /**
     * True when the bundle has at least the needed lives; e.g. needing 3, bundles of 3 or 5 pass
     * and 2 fails.
     */
    override fun test(bundle: LivesBundleResponseItem): Boolean {
        return bundle.credits == lives || bundle.credits > lives
    }
}
