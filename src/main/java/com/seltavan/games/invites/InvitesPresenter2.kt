package com.seltavan.games.invites

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.invite.InvitesResponse

/**
 * Requests go through invitesModel, and results and errors go to the view given in attachView.
 */
class InvitesPresenter2(private val invitesModel: InvitesApi): BasePresenter(), InvitesPresenter {

    /**
     * This must be set by attachView before refreshInvites runs, or the first callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var invitesView: InvitesView

    @SuppressLint("CheckResult")
    override fun refreshInvites() {
        // shows the loading state around the request, then hands the result or the error to the view
        invitesModel.fetchInvites()
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
                .b(j.a.z.d<j.a.x.b> {
                    // The loading indicator is switched on when the request is subscribed.
                    invitesView.showLoading(true)
                }).a(j.a.z.a {
                    // This runs after either success or error, so the loading indicator is
                    // switched off on both paths.
                    invitesView.showLoading(false)
                }).a(j.a.z.d<InvitesResponse> {
                    invitesView.showInvites(it)
                }, j.a.z.d<Throwable> {
                    handleError(it, invitesView)
                })
    }

    override fun onDestroy() {}

    override fun attachView(view: InvitesView) {
        invitesView = view
    }


}
