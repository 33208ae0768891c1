package com.seltavan.games.model.friends

/**
 * Lists four medal levels, each storing its own constant name as displayName.
 */
enum class FriendsPrizeMedal(
    private val displayName: String
) {
    GOLD("GOLD"),
    SILVER("SILVER"),
    BRONZE("BRONZE"),
    NO_MEDAL("NO_MEDAL");
}
