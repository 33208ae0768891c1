package com.seltavan.games.feedback

import com.seltavan.games.model.feedback.FeedbackResponse
import com.seltavan.games.network.api.FeedbackService
import j.a.r

class FeedbackModelImpl(private val feedbackManager: FeedbackService)  : FeedbackModel  {

    override fun sendFeedback(comment: String): r<FeedbackResponse> {
        // Subscribing to the returned stream is what performs the request.
        return  feedbackManager.fetchFeedback(comment)

    }
}
