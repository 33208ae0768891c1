/*
 * The three version check outcomes, each holding a private human-readable label.
 */
package com.seltavan.games.model.appversion

enum class AppVersionStatus(private val displayName: String) {
    CURRENT("Current"),
    OPTIONAL_UPGRADE("Optional Upgrade"),
    FORCED_UPGRADE("Forced Upgrade");
}
