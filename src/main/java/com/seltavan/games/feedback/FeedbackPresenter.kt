package com.seltavan.games.feedback

import com.seltavan.games.mvp.MvpView

interface FeedbackPresenter : MvpView<FeedbackView> {

    /**
     * Validates the comment and sends it, then reports the result to the attached view.
     */
    fun sendFeedback(comment: String)
}
