package com.seltavan.games.module.cashout

import com.seltavan.games.mvp.MvpView

/**
 * View contract; all its methods come from MvpView.
 */
interface CashOutView : MvpView {

}
