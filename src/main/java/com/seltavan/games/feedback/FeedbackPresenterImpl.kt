/*
 * Checks a feedback comment and, when it is non-empty, sends it through FeedbackModel, reporting
 * progress and outcome to the attached FeedbackView. attachView must be called before
 * sendFeedback, since feedbackView is lateinit. Each request's subscription goes into disposables,
 * and onDestroy clears them so no results arrive after the view is gone.
 */
package com.seltavan.games.feedback

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.StringUtils

class FeedbackPresenterImpl(private val feedbackModel: FeedbackModel) : BasePresenter(), FeedbackPresenter {
    private lateinit var feedbackView: FeedbackView
    private val disposables = CompositeDisposable()

    override fun attachView(view: FeedbackView) {
        this.feedbackView = view
    }

    override fun onDestroy() {
        disposables.clear()
    }

    @SuppressLint("CheckResult")
    override fun sendFeedback(comment: String) {
        when {
            // A comment without content is reported to the view instead of being sent
            StringUtils.isEmpty(comment) -> feedbackView.onEmptyComment()
            else -> {
                // The request runs on the io scheduler and results return on the main thread.
                // Loading shows on subscribe and hides after success or error, and errors go to
                // the inherited showError.
                feedbackModel.sendFeedback(comment)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { feedbackView.showLoading(true) }
                        .doAfterTerminate { feedbackView.showLoading(false) }
                        .subscribe(
                                { feedbackView.onFeedbackSent() },
                                { error -> showError(error, feedbackView) }
                        ).also { disposables.add(it) }
            }
        }
    }
}
