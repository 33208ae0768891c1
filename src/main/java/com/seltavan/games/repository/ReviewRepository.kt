package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.review.ReviewSuccessResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.ReviewService
import j.a.r

class ReviewRepository : BaseRepository(), ReviewService {

    init {
        // Injection is skipped when the application instance or component is null.
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /* PUBLIC */

    override fun submitReview(gameId: String?, rating: Float): r<ReviewSuccessResponse> =

        RepositoryFactory.provideReviewUseCase().execute(gameId, rating)
            .b(ReviewSuccessMapper::passThrough)

    private object ReviewSuccessMapper {
        // Returns the response unchanged; no local state is stored.
        fun passThrough(response: ReviewSuccessResponse): ReviewSuccessResponse = response
    }
}
