/*
 * Loads the wallet for a WalletView. It fetches the user from the WalletModel, saves it through
 * UserSaver and hands it to the view on the main thread. attachView must run before loadWallet
 * because walletView is lateinit.
 */
package com.seltavan.games.module.wallet

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.user.UserResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WalletPresenterImpl(private val walletModel: WalletModel) : BasePresenter(), WalletPresenter {

    private lateinit var walletView: WalletView

    override fun attachView(view: WalletView) {
        this.walletView = view
    }

    override fun onDestroy() {

    }

    /**
     * The fetch and save run on the io scheduler. showLoading(true) runs on subscribe and
     * showLoading(false) after either success or error.
     */
    @SuppressLint("CheckResult")
    override fun loadWallet() {
        walletModel.fetchUser()
                .map(UserSaver.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { walletView.showLoading(true) }
                .doFinally { walletView.showLoading(false) }
                .subscribe({ walletView.showUser(it) }, { e -> showError(e, walletView) })
    }
}
