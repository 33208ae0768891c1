/*
 * Collects a buyer's first name, last name and email for a credit bundle, asks the presenter to
 * initialise the purchase, then hands the server's response to the Flutterwave Rave checkout
 * screen. The Rave result comes back through onActivityResult, where success and error payloads go
 * to the presenter for finalising, and a successful payment is also logged to analytics. The
 * presenter calls back into showInitialiseResponse, showFinaliseResponse, showLoading and the
 * alert methods. init must run first, because it injects the presenter and attaches this view
 * before any listener can fire.
 */
package com.seltavan.games.module.creditpurchase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.AnalyticsTracker
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.creditpurchase.FinaliseLivesPurchaseResponse
import com.seltavan.games.model.creditpurchase.InitialiseCreditPurchaseResponse
import com.seltavan.games.model.creditpurchase.rave.RaveCountries
import com.seltavan.games.model.creditpurchase.rave.RavePaymentResponse
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.view.click.bindClick
import com.flutterwave.raveandroid.RaveConstants
import com.flutterwave.raveandroid.RavePayActivity
import com.flutterwave.raveandroid.RavePayManager
import com.squareup.moshi.Moshi
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_credit_purchase.*

class CreditPurchaseActivity : BaseActivity(), CreditPurchaseView {

    // Supplied by the application's injector in init; touching it before that call throws, because
    // the property is lateinit.
    @Inject
    lateinit var creditPurchasePresenter: CreditPurchasePresenter

    // Bundle, price and purchase type are read from the launching intent in init and passed
    // unchanged to the presenter when Next is pressed.
    private var bundleId: Long = 0L
    private var amount: Double = 0.0
    private var purchaseType: CashPurchaseType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_credit_purchase)
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        init()
    }

    // Injection and attachView come before reading extras and wiring listeners, so every later
    // presenter call has a view to report to.
    fun init() {
        SeltavanGamesApplication.instance!!.appComponent.inject(this)
        creditPurchasePresenter.attachView(this)

        bundleId = intent.getLongExtra("key_credit_purchase_bundle_id", 0L)
        amount = intent.getDoubleExtra("key_credit_purchase_amount", 0.0)
        // The launching intent must carry this extra; the cast is to a non-null type, so a missing
        // value throws here rather than leaving purchaseType null.
        purchaseType = intent.getSerializableExtra("key_credit_purchase_type") as CashPurchaseType

        imageViewToolbarBack.setOnClickListener { onBackPressed() }

        // All three fields re-run refreshNextButtonState on every change, so Next tracks the
        // current contents of the whole form.
        editTextCreditPurchaseFirstName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                refreshNextButtonState()
            }

        })

        editTextCreditPurchaseLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                refreshNextButtonState()
            }

        })

        editTextCreditPurchaseEmail.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                refreshNextButtonState()
            }

        })

        // Trimmed values go to the presenter, which checks the email format before any network
        // request.
        bindClick(buttonCreditPurchaseNext) {
            purchaseType?.let {
                val fname = editTextCreditPurchaseFirstName.text.toString().trim()
                val lname = editTextCreditPurchaseLastName.text.toString().trim()
                val email = editTextCreditPurchaseEmail.text.toString().trim()
                creditPurchasePresenter.purchase(bundleId, amount, fname, lname, email, it)
            }
        }
    }

    // Enabled only when all three fields are non-empty; no format check happens here, as the
    // presenter validates the email later.
    private fun refreshNextButtonState() {
        buttonCreditPurchaseNext.isEnabled = editTextCreditPurchaseFirstName.text.isNotEmpty()
                && editTextCreditPurchaseLastName.text.isNotEmpty()
                && editTextCreditPurchaseEmail.text.isNotEmpty()

    }

    override fun showInitialiseResponse(response: InitialiseCreditPurchaseResponse) {
        startRavePayment(response)
    }

    // On success the activity's own launch intent, now carrying the confirmation message, is
    // returned with result code 99999 and the screen closes; on failure the server's message is
    // shown and the user stays on the form.
    override fun showFinaliseResponse(response: FinaliseLivesPurchaseResponse) {
        if (response.success) {
            // successful purchase
            intent.putExtra("key_confirmation_message", response.message)
            setResult(99999, intent)
            finish()
        } else {
            AlertHelper.showErrorToast(this, response.message)
        }
    }

    override fun showInvalidEmailAlert() {
        AlertHelper.showErrorToast(this, getString(R.string.alert_invalid_email))
    }

    override fun showLoading(showLoader: Boolean) {
        progressBarLoaderCreditPurchase.visibility = if (showLoader) View.VISIBLE else View.GONE
    }

    // An empty message shows nothing; the code argument is not used.
    override fun showError(code: String, message: String) {
        if (!StringUtils.isEmpty(message)) {
            AlertHelper.showErrorToast(this, message)
        }
    }

    // Every payment detail, including keys and transaction reference, comes from the initialise
    // response rather than the form. Each country-specific method is on only when countryCode
    // equals a RaveCountries name: any() runs first and && stops before valueOf, which would throw
    // for an unknown name. For example, "GH" turns on only Ghana mobile money, and a code matching
    // no name turns all four off.
    private fun startRavePayment(response: InitialiseCreditPurchaseResponse) {
        RavePayManager(this).setAmount(response.amount)
                .setCountry(response.countryCode)
                .setCurrency(response.currencyCode)
                .setEmail(response.email)
                .setfName(response.firstName)
                .setlName(response.lastName)
                .setNarration(response.narration)
                .setPublicKey(response.publicKey)
                .setEncryptionKey(response.encryptionKey)
                .setTxRef(response.transactionReference)
                .allowSaveCardFeature(true)
                .acceptAccountPayments(true)
                .acceptCardPayments(true)
                .acceptSaBankPayments(true)
                .acceptMpesaPayments(RaveCountries.values().any { it.name == response.countryCode } && RaveCountries.valueOf(response.countryCode) == RaveCountries.KE)
                .acceptGHMobileMoneyPayments(RaveCountries.values().any { it.name == response.countryCode } && RaveCountries.valueOf(response.countryCode) == RaveCountries.GH)
                .acceptUgMobileMoneyPayments(RaveCountries.values().any { it.name == response.countryCode } && RaveCountries.valueOf(response.countryCode) == RaveCountries.UG)
                .acceptAchPayments(RaveCountries.values().any { it.name == response.countryCode } && RaveCountries.valueOf(response.countryCode) == RaveCountries.US)
                .onStagingEnv(false)
                .withTheme(R.style.RavePayTheme)
                .initialize()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    // Only Rave results that carry data are handled here; anything else goes to the superclass.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RaveConstants.RAVE_REQUEST_CODE && data != null) {
            val paymentData = data.getStringExtra("response")

            if (resultCode == RavePayActivity.RESULT_SUCCESS) {

                // Success and error payloads alike are sent to the server for finalising; only
                // success is parsed for analytics, and cancellation sends nothing.
                creditPurchasePresenter.finalisePayment(paymentData!!)

                // The JSON string is decoded into RavePaymentResponse to read the amount and
                // currency reported for the purchase.
                val purchaseSuccessResponse = Moshi.Builder().build().adapter(RavePaymentResponse::class.java).fromJson(paymentData)!!
                AnalyticsTracker.trackPurchase(this,
                        purchaseSuccessResponse.data.amount,
                        purchaseSuccessResponse.data.currency,
                        "Flutterwave")

            } else if (resultCode == RavePayActivity.RESULT_ERROR) {

                creditPurchasePresenter.finalisePayment(paymentData!!)

            } else if (resultCode == RavePayActivity.RESULT_CANCELLED) {

                // Nothing to do when the payment was cancelled

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        creditPurchasePresenter.onDestroy()
    }
}
