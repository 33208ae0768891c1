/*
 * Declares the call that rates the game identified by gameId with an integer rating.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.gamerating.GameRatingSuccessResponse
import io.reactivex.Single

interface GameRatingService {

    fun rateGame(rating: Int, gameId: Long): Single<GameRatingSuccessResponse>
}
