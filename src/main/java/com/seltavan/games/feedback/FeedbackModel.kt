/*
 * Contract that sends a feedback comment and yields one FeedbackResponse asynchronously.
 */
package com.seltavan.games.feedback

import com.seltavan.games.model.feedback.FeedbackResponse
import io.reactivex.Single

interface FeedbackModel {

    fun sendFeedback(comment: String): Single<FeedbackResponse>
}
