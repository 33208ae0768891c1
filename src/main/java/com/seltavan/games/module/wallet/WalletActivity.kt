/*
 * Shows the user's wallet balance and discount badge, and opens the shop, the cash-out options and
 * the confirmation screens. The user comes in through the launching intent and is bound in
 * setupViews. Later presenter reloads replace it through showUser, which runs bindWalletInfo
 * again. Back presses and the toolbar close button share one handler that closes an open popup
 * before leaving.
 */
package com.seltavan.games.module.wallet

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.CashoutOptionsView
import com.seltavan.games.view.PaymentOptionsListener
import com.seltavan.games.view.click.onClick
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class WalletActivity : BaseActivity(), WalletView, PaymentOptionsListener {

    @Inject
    lateinit var walletPresenter: WalletPresenter

    private lateinit var inflater: LayoutInflater
    /**
     * Set from the intent in setupViews before the first bind, then replaced by each showUser.
     */
    private lateinit var user: UserResponse

    /**
     * An open popup is dismissed first; only a press with no popup finishes the activity with the
     * slide-out transition.
     */
    private fun handleBackPressed() {
        if (isPopupShowing) {
            dismissPopup()
        } else {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
    }

    /**
     * Looks views up by id on every call, so it must run after setContentView.
     */
    private fun bindWalletInfo() {
        val tvWalletCurrencySymbol = findViewById<TextView>(ResourceIds.textViewWalletCurrencySymbol)
        tvWalletCurrencySymbol.text = user.localCurrency

        val currencyFormat = NumberFormat.getNumberInstance(Locale.US)
        // A balance of 100 or more drops its decimals and a smaller one keeps exactly two: 1234.4
        // shows as 1,234 and 12.5 as 12.50.
        if (user.convertedEarnings >= 100) {
            currencyFormat.minimumFractionDigits = 0
            currencyFormat.maximumFractionDigits = 0
        } else {
            currencyFormat.minimumFractionDigits = 2
            currencyFormat.maximumFractionDigits = 2
        }

        val tvWalletBalance = findViewById<TextView>(ResourceIds.textViewWalletBalanceAmount)
        tvWalletBalance.text = currencyFormat.format(user.convertedEarnings)

        val tvWalletBalanceUSD = findViewById<TextView>(ResourceIds.textViewWalletBalanceUSD)
        // The second line shows user.earnings in user.currency through the currency_amount_display
        // pattern, with the default number format of at most three decimals.
        tvWalletBalanceUSD.text = String.format(getString(R.string.currency_amount_display),
                ViewUtils.wrapForBidi(user.currency),
                ViewUtils.wrapForBidi(NumberFormat.getNumberInstance(Locale.US).format(user.earnings)))

        // A positive discount shows the badge and the discount label and fills their texts; zero
        // or a negative value hides both.
        if (user.earningCreditPurchaseDiscount > 0) {
            val layoutDiscountBadge = findViewById<RelativeLayout>(ResourceIds.layoutWalletDiscountBadge)
            layoutDiscountBadge.visibility = View.VISIBLE

            val tvDiscount = findViewById<TextView>(ResourceIds.textViewWalletButtonDiscount)
            tvDiscount.visibility = View.VISIBLE

            val tvPurchaseLivesDiscount = findViewById<TextView>(ResourceIds.textViewWalletPurchaseLivesDiscount)
            tvPurchaseLivesDiscount.text = String.format(getString(R.string.discount_percentage),
                    ViewUtils.wrapForBidi(user.earningCreditPurchaseDiscount.toString()))

            // This finds the same view as tvDiscount, so that label ends up with the
            // purchase_lives_discount text.
            val tvPurchaseCreditDiscount = findViewById<TextView>(ResourceIds.textViewWalletButtonDiscount)
            tvPurchaseCreditDiscount.text = String.format(getString(R.string.purchase_lives_discount),
                    ViewUtils.wrapForBidi(user.earningCreditPurchaseDiscount.toString()))
        } else {
            val layoutDiscountBadge = findViewById<RelativeLayout>(ResourceIds.layoutWalletDiscountBadge)
            layoutDiscountBadge.visibility = View.GONE

            val tvDiscount = findViewById<TextView>(ResourceIds.textViewWalletButtonDiscount)
            tvDiscount.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallet)
        inflater = LayoutInflater.from(applicationContext)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        // Runs after setContentView because setupViews finds views by id. The inflater is set
        // first because the cash-out click uses it.
        setupViews()
    }

    /**
     * Called by the presenter after a load succeeds; it swaps in the fresh user and redraws the
     * balance.
     */
    override fun showUser(response: UserResponse) {
        this.user = response
        bindWalletInfo()
    }


    override fun showError(code: String, message: String) {

    }

    override fun showLoading(loading: Boolean) {

    }

    override fun onBackPressed() {
        handleBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 99999 is handled. It opens the confirmation screen with the returned
        // message, or an empty one if none came back, then reloads the wallet so the new balance
        // shows.
        if (resultCode == 99999) {
            val confirmationMessage = data?.getStringExtra("key_confirmation_message")
            navigation.openConfirmation(this, confirmationMessage ?: "")
            walletPresenter.loadWallet()
        }
    }

    override fun setupViews() {
        // Injection comes first because walletPresenter is lateinit and throws if it is read
        // before it is set.
        val application = SeltavanGamesApplication.getInstance()!!
        application.appComponent.inject(this)

        walletPresenter.attachView(this)

        // The launching intent must carry a UserResponse under key_profile; the non-null cast
        // throws if it is missing.
        user = intent.getSerializableExtra("key_profile") as UserResponse

        val layoutPurchaseLives = findViewById<RelativeLayout>(ResourceIds.layoutWalletPurchaseLives)
        // The click reads user when it is tapped, so the shop gets the discount from the latest
        // reload.
        layoutPurchaseLives.onClick {
            MixpanelTracker.trackStoreOpen("Lives")
            navigation.openShop(this,
                    creditPurchaseFromEarnings = true,
                    creditPurchaseDiscountPercentage = user.earningCreditPurchaseDiscount)
        }

        val layoutCashOut = findViewById<RelativeLayout>(ResourceIds.layoutWalletCashOut)
        layoutCashOut.onClick {
            openCashoutOptions(findViewById(ResourceIds.layoutWalletCashOut))
        }

        val toolbarClose = findViewById<ImageView>(ResourceIds.imageViewToolbarClose)
        toolbarClose.setOnClickListener { handleBackPressed() }

        bindWalletInfo()
    }

    /**
     * Both payment methods lead to the same cash-out screen.
     */
    override fun onMobileMoneySelected() {
        navigation.openCashOut(this)
    }

    override fun onBankTransferSelected() {
        navigation.openCashOut(this)
    }

    @SuppressLint("InflateParams")
    fun openCashoutOptions(anchorView: View) {
        // Inflated with no parent; the popup sizes it to match the parent in both directions.
        val viewCashoutOptions = inflater.inflate(R.layout.view_cashout_options, null) as CashoutOptionsView
        val popupWindow = PopupWindow(viewCashoutOptions, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        popupWindow.update()
        // Shown at the bottom of the window, 10 px up from the edge, and kept in popupWindow
        // before the activity is bound to it.
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 10)
        this.popupWindow = popupWindow
        viewCashoutOptions.bind(this, this)
    }
}
