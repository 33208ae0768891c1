package com.seltavan.games.module.wallet

import android.annotation.SuppressLint
import com.seltavan.games.base.BasePresenter
import com.seltavan.games.model.user.UserResponse

class WalletPresenterImpl(private val walletModel: WalletModel) : BasePresenter(), WalletPresenter {

    private lateinit var walletView: WalletView

    override fun attachView(view: WalletView) {
        this.walletView = view
    }

    override fun onDestroy() {

    }

    @SuppressLint("CheckResult")
    override fun loadWallet() {
        walletModel.fetchUser()
                .b(UserSaver.instance)
                .b(j.a.d0.a.b())
                .a(j.a.w.b.a.a())
                .b(j.a.z.d_2<j.a.x.b> { walletView.showLoading(true) })
                .a(j.a.z.a { walletView.showLoading(false) })
                .a(j.a.z.d_2<UserResponse> { walletView.showUser(it) }, j.a.z.d_2<Throwable> { e -> handleError(e, walletView) })
    }
}
