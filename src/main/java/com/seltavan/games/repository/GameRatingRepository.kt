/*
 * Rates a game by passing the rating and game id to the rating service from RepositoryFactory and
 * returning its Single, after an injection attempt on construction.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.gamerating.GameRatingSuccessResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.GameRatingService
import io.reactivex.Single

class GameRatingRepository : BaseRepository(), GameRatingService {

    init {
        // The safe calls skip injection without error when the application instance or its
        // component is null.
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /**
     * Rate a game
     */
    override fun rateGame(rating: Int, gameId: Long): Single<GameRatingSuccessResponse> {
        return RepositoryFactory.provideGameRatingService().rateGame(rating, gameId).map { it }
    }
}
