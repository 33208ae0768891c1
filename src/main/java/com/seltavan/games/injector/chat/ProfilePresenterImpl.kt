/*
 * Connects the profile view to its model. It loads the current user on the IO scheduler, reports
 * progress and results on the main thread, and records an ambassador-link tap before the view
 * opens the link.
 */
package com.seltavan.games.injector.chat

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

class ProfilePresenterImpl(
    private val profileModel: ProfileModel
) : BasePresenter(), ProfilePresenter {

    /**
     * Set only by attachView. Every other method uses it, so calling them before attachView throws
     * an uninitialized-property exception.
     */
    private lateinit var profileView: ProfileView

    @SuppressLint("CheckResult")
    override fun loadProfile() {
        profileModel.fetchUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                profileView.showProgress(true)
            }
            .doFinally(Action {
                profileView.showProgress(false)
            })
            .subscribe({ response: UserResponse ->
                profileView.showUser(response)
            }) { error: Throwable ->
                showError(error, profileView)
            }

    }

    override fun openApplyPage() {
        // The flag is saved before the link opens. The fragment reads it in setupListeners to hide
        // the ambassador entry next time.
        AppPreferences.ambassadorLinkClicked = true
        profileView.openRemoteUrl()
    }

    override fun attachView(view: ProfileView) {
        profileView = view
    }

    override fun onDestroy() {
    }
}
