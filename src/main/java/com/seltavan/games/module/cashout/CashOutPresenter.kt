package com.seltavan.games.module.cashout

import com.seltavan.games.mvp.MvpPresenter

/**
 * Presenter contract, typed to CashOutView through MvpPresenter.
 */
interface CashOutPresenter : MvpPresenter<CashOutView>
