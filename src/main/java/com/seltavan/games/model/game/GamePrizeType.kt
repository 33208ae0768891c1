/*
 * Enumerates three prize kinds, each holding a private display label.
 */
package com.seltavan.games.model.game

enum class GamePrizeType(private val displayName: String) {
    CASH("Cash"),
    LIVES("Lives"),
    CREDITS("Credits")
}
