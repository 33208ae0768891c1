/*
 * Shows the lives bundles that can be bought with credits and reports the purchase outcome.
 * onViewCreated runs initialize, which injects the presenter and navigator, attaches this fragment
 * as the presenter's view, prepares the RecyclerView and requests the bundles 400 ms later. The
 * presenter answers through showLoading, showLivesBundles, showPurchaseResult and showError. A
 * selected bundle goes back to the presenter as a purchase of type LIVES, and the result either
 * leaves the screen with a confirmation or shows an error.
 */
package com.seltavan.games.i.purchasewithcredits

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.seltavan.games.R
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.ui.shop.adapter.LivesBundleAdapter
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.view.click.ViewClickBinder
import com.seltavan.games.SeltavanGamesApplication

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_purchase_with_credits.*

class PurchaseWithCreditsFragment : BaseFragment(),
    PurchaseWithCreditsView {

    // Filled by appComponent.inject in initialize; reading it before that throws because it is
    // lateinit.
    @Inject
    lateinit var purchaseWithCreditsPresenter: PurchaseWithCreditsPresenter

    @Inject
    lateinit var navigation: Navigator

    // Null until the first response with non-null bundles, and set back to null in onDestroyView
    // so a new view gets a new adapter.
    private var adapter: LivesBundleAdapter? = null

    // Builds a custom dialog that shows the message, with a close icon that only dismisses and a
    // button that switches the shop pager to its first page and then dismisses.
    private fun showInsufficientCreditDialog(message: String) {
        val inflater = LayoutInflater.from(baseActivity)
        val view = inflater.inflate(R.layout.dialog_prompt_insufficient_credit, null)
        val builder = AlertDialog.Builder(baseActivity)
        builder.setView(view)
        // The child views are looked up only after show(), once the dialog's content view exists.
        val dialog: AlertDialog = builder.show()
        // The transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val mIvCancel = dialog.findViewById<ImageView>(R.id.imageViewGetCoinsDialogClose)
        val mTvDescription =
            dialog.findViewById<TextView>(R.id.textViewGetCoinsDescription)
        val mBtnGetMore = dialog.findViewById<Button>(R.id.buttonGetMore)

        mTvDescription?.text = message
        // If a view is missing from the layout, findViewById returns null and the safe call skips
        // it instead of crashing.
        mIvCancel?.let {
            ViewClickBinder.bind(it) {
                dialog.dismiss()
            }
        }
        mBtnGetMore?.let {
            ViewClickBinder.bind(it) {
                selectFirstShopTab()
                dialog.dismiss()
            }
        }
    }

    // Looks for the pager in two places, the grandparent fragment's view and the activity's view
    // hierarchy; a missing one is skipped by the safe calls, and if both are found both go to page
    // 0.
    private fun selectFirstShopTab() {
        parentFragment?.parentFragment?.view?.findViewById<ViewPager>(R.id.viewPagerShop)?.currentItem =
            0
        this.baseActivity.findViewById<ViewPager>(R.id.viewPagerShop)?.currentItem =
            0
    }

    override fun showLivesBundles(response: LivesBundleResponse) {
        // Results can arrive after the view is gone, and the early return keeps this from touching
        // the synthetic view references then.
        if (!isVisible) return
        recyclerViewCreditBundleCredits.visibility = View.VISIBLE

        // With null bundles only a toast is shown, so any list already on screen stays as it was.
        if (response.bundles == null)
            AlertHelper.showInfoToast(
                baseActivity,
                getString(R.string.alert_no_live_bundles)
            )
        else {
            // The adapter is built once, on the first non-null list; later responses leave the
            // existing adapter and its items unchanged. This fragment is passed as its shop click
            // listener.
            if (adapter == null) {
                adapter = LivesBundleAdapter(
                    baseActivity,
                    response.bundles,
                    0,
                    onItemClickListener = null,
                    shopClickListener = this,
                    offerAvailable = false
                )
                recyclerViewCreditBundleCredits.adapter = adapter
            }
        }
    }

    // The presenter passes true on subscribe and false in doFinally, so the loader hides after
    // both success and failure.
    override fun showLoading(show: Boolean) {
        if (!isVisible) return
        progressBarLoaderCreditBundleCredits.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun initialize() {
        // The !! throws a NullPointerException if the application instance is not set.
        val application = SeltavanGamesApplication.getInstance()!!
        // Injection must come before attachView, because the presenter field stays unset until
        // inject runs.
        application.appComponent.inject(this)
        (purchaseWithCreditsPresenter).attachView(this)

        // The arguments are read, but their values are not used.
        arguments?.run {
            this.getBoolean(
                "key_credit_purchase_from_earnings",
                false
            )
            this.getInt(
                "key_credit_purchase_discount_percentage",
                0
            )
        }


        val linearLayoutManager = LinearLayoutManager(this.baseActivity)
        recyclerViewCreditBundleCredits.layoutManager =
            linearLayoutManager

        val animator =
            recyclerViewCreditBundleCredits.itemAnimator!!
        animator.changeDuration = 0

        // The Handler uses the looper of the thread that creates it, here the main thread in
        // onViewCreated, so the request starts there 400 ms after setup.
        Handler().postDelayed(
            {
                purchaseWithCreditsPresenter.loadLivesBundles()
            },
            400
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_purchase_with_credits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    // The id goes into the presenter parameter named amount, with type LIVES; the presenter then
    // calls showLoading, followed by showPurchaseResult or showError.
    override fun onBundleSelected(bundle: LivesBundleResponseItem) {
        // The bundle id is narrowed to Int by toInt; it travels as the purchased item's id.
        purchaseWithCreditsPresenter.purchaseCoins(bundle.id.toInt(), CoinPurchaseType.LIVES)
    }

    override fun showPurchaseResult(response: CoinPurchaseResponse) {
        // The presenter has already saved the new credit and coin balances before calling this, so
        // the early return drops only the screen's reaction.
        if (!isVisible) return
        // success marks success; message is shown either on the confirmation screen or in the
        // error toast.
        if (response.success) {
            // Inside HomeActivity the confirmation opens through the navigator; any other host
            // gets the message in its own intent extras, set as its result with code 99999, before
            // going back.
            if (this.baseActivity is HomeActivity) {
                navigation.openConfirmation(
                    this.baseActivity,
                    response.message
                )
                this.baseActivity.onBackPressed()
            } else {
                this.baseActivity.intent.putExtra(
                    "key_confimation_message_class_type",
                    false
                )
                this.baseActivity.intent.putExtra(
                    "key_confirmation_message", response.message
                )
                this.baseActivity.setResult(
                    99999,
                    this.baseActivity.intent
                )
                this.baseActivity.onBackPressed()
            }
        } else {
            AlertHelper.showErrorToast(this.baseActivity, response.message)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter along with the view makes the next showLivesBundles build a new one
        // for the new RecyclerView.
        adapter = null
    }


    // The code "0707" opens the dialog with the message. Any other code shows the message as an
    // error toast, but only when it is non-empty.
    override fun showError(code: String, message: String) {
        when (code) {
            "0707" -> showInsufficientCreditDialog(message)
            else -> if (!TextUtils.isEmpty(message)) AlertHelper.showErrorToast(
                this.baseActivity,
                message
            )
        }
    }
}
