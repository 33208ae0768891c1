/*
 * Presenter contract for the feedback screen, adding a request to send a comment.
 */
package com.seltavan.games.feedback

import com.seltavan.games.mvp.MvpPresenter

interface FeedbackPresenter : MvpPresenter<FeedbackView> {

    fun sendFeedback(comment: String)
}
