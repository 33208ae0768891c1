/*
 * Submits a review comment, which may be null, and a rating through the request from
 * RepositoryFactory. The response is returned as a Single unchanged through an identity mapper,
 * and nothing is written to preferences.
 */
package com.seltavan.games.repository

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.model.review.ReviewSuccessResponse
import com.seltavan.games.provider.network.RepositoryFactory
import com.seltavan.games.network.api.ReviewService
import io.reactivex.Single

class ReviewRepository : BaseRepository(), ReviewService {

    init {
        SeltavanGamesApplication.instance?.appComponent?.inject(this)
    }

    /* PUBLIC */

    override fun submitReview(comment: String?, rating: Float): Single<ReviewSuccessResponse> =

        RepositoryFactory.provideReviewSubmitApi().sendReview(comment, rating)
            .map(ReviewSuccessMapper::passThrough)

    private object ReviewSuccessMapper {
        fun passThrough(response: ReviewSuccessResponse): ReviewSuccessResponse = response
    }
}
