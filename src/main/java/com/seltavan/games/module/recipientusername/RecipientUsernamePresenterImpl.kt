/*
 * Runs the model's username check on the io scheduler and delivers results on the main thread. It
 * reports loading, success or failure to the view set by attachView.
 */
package com.seltavan.games.module.recipientusername

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Recipient Username  Presenter.
 * This class handles the service response and updates the
 * current view with the required action (display results, success or error message)
 *
 */

class RecipientUsernamePresenterImpl(private val recipientUsernameModel: RecipientUsernameModel) :
    BasePresenter(), RecipientUsernamePresenter {

    /**
     * Must be set via attachView before verifyUsername, otherwise the callbacks throw.
     */
    private lateinit var recipientUsernameView: RecipientUsernameView


    override fun attachView(view: RecipientUsernameView) {
        this.recipientUsernameView = view
    }

    override fun onDestroy() {
    }

    @SuppressLint("CheckResult")
    override fun verifyUsername(username: String?) {
        // Loading shows on subscribe and is hidden in doFinally, so it clears after both success
        // and error. Errors go to the base showError.
        recipientUsernameModel.verifyUsername(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { recipientUsernameView.showLoading(true) }
            .doFinally { recipientUsernameView.showLoading(false) }
            .subscribe({ response ->

                recipientUsernameView.onUsernameVerified(response)

            }, { error ->
                showError(error, recipientUsernameView)
            })
    }

}
