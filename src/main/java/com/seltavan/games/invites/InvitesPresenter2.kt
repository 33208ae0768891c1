/*
 * Loads invites from an InvitesApi and pushes them to an attached InvitesView. attachView must run
 * before refreshInvites, because every callback reads the lateinit view field. Each refresh
 * fetches on the io scheduler, delivers on the Android main thread, turns the loading indicator on
 * at subscribe and passes failures to BasePresenter's showError.
 */
package com.seltavan.games.invites

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.invite.InvitesResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class InvitesPresenter2(private val invitesModel: InvitesApi): BasePresenter(), InvitesPresenter {

    private lateinit var invitesView: InvitesView

    @SuppressLint("CheckResult")
    override fun refreshInvites() {
        // shows the loading state around the request, then hands the result or the error to the view
        invitesModel.fetchInvites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    invitesView.showLoading(true)
                }).doFinally(Action {
                    // doFinally runs after both success and error, so the loader is hidden on
                    // either path.
                    invitesView.showLoading(false)
                }).subscribe(Consumer<InvitesResponse> {
                    invitesView.showInvites(it)
                }, Consumer<Throwable> {
                    showError(it, invitesView)
                })
    }

    override fun onDestroy() {}

    override fun attachView(view: InvitesView) {
        invitesView = view
    }


}
