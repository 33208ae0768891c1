/*
 * Lists three invite levels, each carrying a label string for display.
 */
package com.seltavan.games.model.invite

enum class InvitesLevelType(val displayName: String) {
    RISING_STAR("Rising Star"),
    INSIDER("Insider"),
    VIP("VIP")
}
