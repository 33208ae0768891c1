/*
 * Cash-out screen that gets its presenter from the application's dependency graph, attaches itself
 * as the presenter's view, and closes when the toolbar back image is tapped. onCreate sets the
 * layout before initialize runs, because initialize reads the synthetic toolbar view; onDestroy
 * passes teardown on to the presenter.
 */
package com.seltavan.games.module.cashout

import android.os.Bundle
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_cash_out.*

class CashOutActivity : BaseActivity(), CashOutView {

    @Inject lateinit var cashoutPresenter: CashOutPresenter

    // region Initialization

    fun initialize() {

        // Injection must come before attachView, because cashoutPresenter is lateinit and reading
        // it earlier throws.
        SeltavanGamesApplication
                .getInstance()!!
                .appComponent
                .inject(this)
        cashoutPresenter.attachView(this)
        imageViewToolbarBack.setOnClickListener {
            finish()
        }
    }

    // endregion

    // region BaseActivity Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cash_out)
        initialize()
    }

    override fun onDestroy() {
        super.onDestroy()
        cashoutPresenter.onDestroy()
    }

    // endregion

    // region CashOutView Methods

    override fun showError(code: String, message: String) {

    }

    override fun showLoading(isLoading: Boolean) {

    }

    // endregion
}
