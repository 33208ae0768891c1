package com.seltavan.games.module.cashout

import com.seltavan.games.mvp.MvpView

/**
 * Presenter contract, typed to CashOutView through MvpView.
 */
interface CashOutPresenter : MvpView<CashOutView>
