/*
 * Declares the review call; the comment may be null, and the rating is a Float.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.review.ReviewSuccessResponse
import io.reactivex.Single

interface ReviewService {

    fun submitReview(comment: String?, rating: Float): Single<ReviewSuccessResponse>
}
