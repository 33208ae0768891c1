/*
 * Callbacks the feedback screen receives on success and when the comment is empty.
 */
package com.seltavan.games.feedback

import com.seltavan.games.mvp.MvpView

interface FeedbackView : MvpView{

    fun onFeedbackSent()
    fun onEmptyComment()
}
