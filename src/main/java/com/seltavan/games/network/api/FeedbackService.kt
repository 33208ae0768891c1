/*
 * Declares the feedback call, answered once with a FeedbackResponse.
 */
package com.seltavan.games.network.api

import com.seltavan.games.model.feedback.FeedbackResponse
import io.reactivex.Single

interface FeedbackService {

    /**
     * Sends the comment.
     */
    fun fetchFeedback(comment: String): Single<FeedbackResponse>
}
