package com.seltavan.games.feedback

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter

class FeedbackPresenterImpl(private val feedbackModel: FeedbackModel) : BasePresenter(), FeedbackPresenter {
    private lateinit var feedbackView: FeedbackView

    override fun attachView(view: FeedbackView) {
        this.feedbackView = view
    }

    override fun onDestroy() {

    }

    @SuppressLint("CheckResult")
    override fun sendFeedback(comment: String) {
        when {
            // A comment without content is reported to the view instead of being sent
            o.a.a.a.b.a(comment) -> feedbackView.onEmptyComment()
            else -> {
                // The loader is shown on subscribe and hidden when the stream ends, whether it
                // succeeds or fails, before the success or error callbacks are routed to the view.
                feedbackModel.sendFeedback(comment)
                        .b(j.a.d0.a.b())
                        .a(j.a.w.b.a.a())
                        .b { feedbackView.showLoading(true) }
                        .a { feedbackView.showLoading(false) }
                        .a(
                                { feedbackView.onFeedbackSent() },
                                { error -> showError(error, feedbackView) }
                        )
            }
        }
    }
}
