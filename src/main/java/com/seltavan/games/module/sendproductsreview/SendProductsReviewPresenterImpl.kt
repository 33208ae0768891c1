/*
 * Runs the credit transfer through the model and reports each stage to the view. The view must be
 * attached first, since the view field is lateinit.
 */
package com.seltavan.games.module.sendproductsreview

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SendProductsReviewPresenterImpl(
        private val sendProductsReviewModel: SendProductsReviewModel)
    : BasePresenter(), SendProductsReviewPresenter {

    private lateinit var sendProductsReviewView: SendProductsReviewView

    override fun attachView(view: SendProductsReviewView) {
        this.sendProductsReviewView = view
    }

    @SuppressLint("CheckResult")
    override fun sendLives(username: String, credits: Int) {
        // The request runs on the io scheduler and its results come back on the main thread, so
        // the view calls in the callbacks update the UI there. Loading is shown on subscribe and
        // hidden in doFinally, which runs after both success and error.
        sendProductsReviewModel.sendCredits(username, credits)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { sendProductsReviewView.showLoading(true) }
                .doFinally { sendProductsReviewView.showLoading(false) }
                .subscribe({response ->
                    //Handle success response
                    sendProductsReviewView.showSendSuccess(response)
                },
                        { error ->
                            //Handle error
                            showError(error, sendProductsReviewView)
                        })
    }

    override fun onDestroy() {

    }
}
