/*
 * Sends a review with text and a rating for the stored device id, returning the server's success
 * response as a Single. The arguments and the device id are wrapped in a SendReviewRequest. Any
 * failure is handed to the client's fatal-auth check before it reaches the subscriber, and the
 * success value passes through an identity mapper.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.review.ReviewSuccessResponse
import com.seltavan.games.model.review.SendReviewRequest
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single
import io.reactivex.functions.Function

class ReviewSubmitApi(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {

    /**
     * reviewText may be null and is placed into the request as is. The rating is forwarded without
     * a range check, so allowed values are set by the server.
     */
    fun sendReview(reviewText: String?, rating: Float): Single<ReviewSuccessResponse> {
        return apiRepository.api
            .sendReview(
                SendReviewRequest(
                    AppPreferences.deviceId,
                    reviewText,
                    rating
                )
            )
            .subscribeOn(rxSchedulers.mainThread())
            .doOnError(ReviewErrorConsumer { apiRepository.checkIsFatalUserAuthError(it) })
            .map(ReviewIdentityMapper)
    }

    /**
     * Returns the same review response it receives. apply only delegates to passThrough, so map
     * leaves the value unchanged.
     */
    object ReviewIdentityMapper : Function<ReviewSuccessResponse, ReviewSuccessResponse> {

        fun passThrough(it: ReviewSuccessResponse): ReviewSuccessResponse {
            return it
        }

        override fun apply(it: ReviewSuccessResponse): ReviewSuccessResponse {
            return passThrough(it)
        }
    }
}
