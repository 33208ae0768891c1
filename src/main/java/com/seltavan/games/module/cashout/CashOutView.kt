package com.seltavan.games.module.cashout

import com.seltavan.games.mvp.MvpPresenter

/**
 * View contract; all its methods come from MvpPresenter.
 */
interface CashOutView : MvpPresenter {

}
