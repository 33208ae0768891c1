/*
 * Screen where the user types a referral code and submits it through the injected presenter, which
 * calls back into the ReferralCodeView methods here. setupViews runs from onViewCreated: it
 * injects the presenter, attaches this fragment as its view, and wires the toolbar back arrow, the
 * input watcher and the save button. The save button trims the input and hands it to the presenter
 * only when the network is connected; otherwise it shows an info toast. onDestroyView tells the
 * presenter to drop any request still pending.
 */
package com.seltavan.games.injector.notification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder

import javax.inject.Inject

class ReferralCodeFragment : BaseFragment(), ReferralCodeView {

    @Inject
    lateinit var referralCodePresenter: ReferralCodePresenter

    private lateinit var homeActivity: HomeActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException unless the host activity is a HomeActivity, which
        // every later callback relies on.
        homeActivity = activity as HomeActivity
        homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_referral_code, container, false)

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display, so item 3 is re-selected after
        // returning from other screens.
        homeActivity.selectBottomNavItem(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels an in-flight submission so its callbacks do not reach this fragment after its
        // view is gone.
        referralCodePresenter.onDestroy()
    }

    /**
     * Uses the activity as the toast context because it stays valid after popping back removes
     * this fragment.
     */
    override fun onReferralCodeSaved() {
        homeActivity.onBackPressed()
        AlertHelper.showWarningToast(homeActivity, getString(R.string.alert_referral_code_saved))
    }

    override fun showLoading(show: Boolean) {
        requireView().findViewById<ProgressBar>(ResourceIds.progressBarLoaderReferralCode).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showEmptyCodeError() {
        AlertHelper.showErrorToast(homeActivity, getString(R.string.alert_enter_referral_code))
    }

    /**
     * The error code is ignored; only the message is shown.
     */
    override fun showError(code: String, message: String) {
        AlertHelper.showErrorToast(homeActivity, message)
    }

    override fun setupViews() {
        // Injection happens here rather than in onCreate, so the presenter exists only once the
        // view has been created; getInstance() returning null throws.
        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)
        referralCodePresenter.attachView(this)
        requireView().findViewById<TextView>(ResourceIds.textViewToolbarBack).text = getString(R.string.referral_code)
        requireView().findViewById<ImageView>(ResourceIds.imageViewToolbarBack).setOnClickListener { homeActivity.onBackPressed() }
        requireView().findViewById<EditText>(ResourceIds.editTextReferralCodeInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text enables the button, including blanks: input "  " enables it,
                // the click trims it to "", and the presenter shows the empty-code error.
                requireView().findViewById<Button>(ResourceIds.buttonReferralCodeSave).isEnabled = sequence != null && sequence.isNotEmpty()
            }
        })

        ViewClickBinder.bind(requireView().findViewById<Button>(ResourceIds.buttonReferralCodeSave)) {
            if (ViewUtils.isNetworkConnected()) {
                val referralCode =
                requireView().findViewById<EditText>(ResourceIds.editTextReferralCodeInput).text.toString()
                referralCodePresenter.submitReferralCode(referralCode.trim())
            } else {
                val message = resources.getString(R.string.alert_no_network_connectivity)
                AlertHelper.showInfoToast(homeActivity, message)
            }
        }
    }
}
