package com.seltavan.games.module.cashout

import com.seltavan.games.base.BasePresenter

/**
 * The cashOutModel argument is taken but not stored as a property.
 */
class CashOutPresenterImpl(cashOutModel: CashOutModel)
    : BasePresenter(), CashOutPresenter {

    // region CashOutPresenter Methods

    override fun attachView(view: CashOutView) {

    }

    // endregion

    // region BasePresenter Methods

    override fun onDestroy() {

    }

    // endregion
}
