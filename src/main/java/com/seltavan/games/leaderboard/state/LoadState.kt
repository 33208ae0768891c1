/*
 * Stages that a leaderboard load moves through, including offline and empty results.
 */
package com.seltavan.games.leaderboard.state

enum class LoadState {
    IN_PROGRESS, SUCCESS, NO_RESULTS, ERROR, INIT, OFFLINE
}
