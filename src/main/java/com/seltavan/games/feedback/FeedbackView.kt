package com.seltavan.games.feedback

import com.seltavan.games.mvp.MvpPresenter

interface FeedbackView : MvpPresenter{

    /**
     * Called once the comment has been delivered.
     */
    fun onFeedbackSent()
    fun onEmptyComment()
}
