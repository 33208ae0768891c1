/*
 * Collects a recipient username and, when Next is tapped, has the injected presenter verify it. It
 * then opens the send-products screen or shows an error toast. The presenter calls back through
 * showLoading, onUsernameVerified and showError, so setupViews must inject and attach before any
 * click reaches it.
 */
package com.seltavan.games.module.recipientusername

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.model.product.RecipientUsernameSuccessResponse
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_recipient_number.*

class RecipientUsernameActivity : BaseActivity(), RecipientUsernameView {

    // Set by appComponent.inject in setupViews; reading it earlier throws because it is lateinit.
    @Inject
    lateinit var recipientUsernamePresenter: RecipientUsernamePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recipient_number)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        // Runs after setContentView, since the synthetic view references need the inflated layout.
        setupViews()
    }

    /**
     * Network callback success
     */
    override fun onUsernameVerified(response: RecipientUsernameSuccessResponse) {
        // Forwards the verified username, its credits and its profile image to the next screen.
        navigation.openSendProducts(this, response.credits, response.username,
                response.profileImage)
    }

    /**
     * Network callback error
     */
    override fun showError(code: String, message: String) {
        AlertHelper.showErrorToast(this, message)
    }

    /**
     * Setup all initial views
     */
    fun setupViews() {
        // The !! throws if the application instance has not been set.
        val app = SeltavanGamesApplication.instance!!
        val appComponent = app.appComponent
        // Injection must come first so the presenter field is set before attachView below.
        appComponent.inject(this)

        // attach views
        recipientUsernamePresenter.attachView(this)

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Each edit re-checks whether Next may be enabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateNextButtonState()
            }
        }

        editTextRecipientUsername.addTextChangedListener(textWatcher)

        imageViewToolbarBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }


        ViewClickBinder.setClickListener(btnRecipientNumberNext) {
            // The text is trimmed before sending, so "  sam " is verified as "sam".
            val username = editTextRecipientUsername?.text?.trim()?.toString()

            val isNetConnected = ViewUtils.isNetworkConnected()

            // When offline, no request is made and only an info toast is shown.
            if (isNetConnected) {
                recipientUsernamePresenter.verifyUsername(username)
            } else {
                val internetConnectivity = resources.getString(R.string.alert_no_network_connectivity)
                AlertHelper.showInfoToast(this, internetConnectivity)
            }

        }
    }

    /**
     * Updates Next button based on fields input validation state
     */
    private fun updateNextButtonState() {
        // Checks the raw, untrimmed text, so typing only spaces still enables Next.
        btnRecipientNumberNext.isEnabled = editTextRecipientUsername.text.isNotEmpty() && editTextRecipientUsername.text.isNotEmpty()
    }

    override fun showLoading(shouldShowLoading: Boolean) {
        progressBarLoaderRecipientNumber?.visibility = if (shouldShowLoading) View.VISIBLE else View.GONE
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the same slide transition when leaving by the back key as by the toolbar arrow.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)

    }
}
