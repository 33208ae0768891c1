/*
 * Validates a referral code and, when online, sends it through ReferralModel on the io scheduler,
 * delivering results on the main thread. The view's loader wraps the request, success calls
 * onReferralCodeSaved, and failure goes to BasePresenter.showError. attachView must run before
 * submitReferralCode because the view is lateinit.
 */
package com.seltavan.games.injector.notification

import android.annotation.SuppressLint
import android.text.TextUtils

import com.seltavan.games.base.BasePresenter
import com.seltavan.games.prefs.ViewUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ReferralCodePresenterImpl(private val referralModel: ReferralModel) : ReferralCodePresenter, BasePresenter() {

    private lateinit var referralCodeView: ReferralCodeView

    private val disposables = CompositeDisposable()

    override fun attachView(view: ReferralCodeView) {
        this.referralCodeView = view
    }

    @SuppressLint("CheckResult")
    override fun submitReferralCode(referralCode: String) {
        // isEmpty only rejects "" or null; callers trim first.
        if (TextUtils.isEmpty(referralCode)) {
            referralCodeView.showEmptyCodeError()
        } else {
            // When offline, nothing is sent and the view gets no callback.
            if (ViewUtils.isNetworkConnected()) {
                disposables.add(referralModel.submitReferralCode(referralCode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            referralCodeView.showLoading(true)
                        }
                        .doAfterTerminate {
                            // Runs after the success or error callback, but not when the
                            // subscription is disposed.
                            referralCodeView.showLoading(false)
                        }
                        .subscribe( { user ->
                            referralCodeView.onReferralCodeSaved()
                        }, { error -> showError(error, referralCodeView) }))
            }
        }
    }

    /**
     * Disposes any pending request subscription.
     */
    override fun onDestroy() {
        // clear() keeps the container usable, so later submissions can still be added.
        disposables.clear()
    }
}
