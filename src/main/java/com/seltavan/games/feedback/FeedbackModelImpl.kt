/*
 * Implements FeedbackModel by passing the comment straight to FeedbackService.fetchFeedback and
 * returning its Single unchanged.
 */
package com.seltavan.games.feedback

import com.seltavan.games.model.feedback.FeedbackResponse
import com.seltavan.games.network.api.FeedbackService
import io.reactivex.Single

class FeedbackModelImpl(private val feedbackManager: FeedbackService)  : FeedbackModel  {

    override fun sendFeedback(comment: String): Single<FeedbackResponse> {
        return  feedbackManager.fetchFeedback(comment)

    }
}
