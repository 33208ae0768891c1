package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.gamerating.GameRatingSuccessResponse
import com.seltavan.games.provider.network.ApiUseCaseFactory
import com.seltavan.games.network.api.GameRatingService
import io.reactivex.Single

class GameRatingRepository : BaseRepository(), GameRatingService {

    init {
        // Injection is skipped when there is no application instance or component.
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /**
     * Rate a game
     */
    override fun rateGame(gameId: Int, rating: Long): Single<GameRatingSuccessResponse> {
        // Network errors are passed to the subscriber unchanged; nothing is cached here.
        return ApiUseCaseFactory.gameRatingApi().rate(gameId, rating).map { it }
    }
}
