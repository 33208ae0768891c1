/*
 * Lets the user choose with a slider how many credits to send to a recipient, then hands the
 * choice to the review screen. onCreate reads the credit total, recipient username and profile
 * image from the launching intent. setupViews then injects and attaches the presenter and builds
 * the slider. Tapping Next passes the slider position to the presenter, which calls back either
 * sendLives to move on or showProvideLivesAlert when nothing is selected.
 */
package com.seltavan.games.module.sendproducts

import android.os.Bundle
import android.widget.SeekBar
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.bindClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_send_lives.*

class SendProductsActivity : BaseActivity(), SendProductsView {

    @Inject
    lateinit var sendProductsPresenter: SendProductsPresenter

    // Upper bound for the slider; it falls back to 0 when the intent has no credit extra, which
    // leaves a slider with max 0.
    private var credits = 0;
    private lateinit var username: String
    private lateinit var profileImage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_lives)

        credits = intent.getIntExtra("key_credits", 0)
        username = intent.getStringExtra("key_recipient_username")
        profileImage = intent.getStringExtra("key_recipient_profile_image")

        setupViews()
    }

    override fun setupViews() {
        // Injection must come before attachView, because reading the lateinit presenter before it
        // is set throws.
        val app = SeltavanGamesApplication.getInstance()!!
        app.appComponent.inject(this)
        sendProductsPresenter.attachView(this)

        setupSlider(credits)

        imageViewToolbarBack.setOnClickListener { finish() }

        btnSendLivesNext.bindClick {
            // The presenter is only asked when a connection is reported; otherwise the user just
            // gets a toast.
            if (ViewUtils.isNetworkConnected()) {
                val progress = seekBarSendLivesSlider.progress
                sendProductsPresenter.onSendClicked(progress)
            } else {
                AlertHelper.showInfoToast(this, resources.getString(R.string.alert_no_network_connectivity))
            }
        }
    }

    override fun showLoading(loading: Boolean) {

    }

    override fun showError(code: String, message: String) {
        super.showError(code, message)
    }

    override fun sendLives() {
        val progress = seekBarSendLivesSlider.progress
        // The slider value is read again here rather than taken from the presenter, so it matches
        // what the user sees.
        navigation.openSendProductsReview(this, progress, username, profileImage)
    }

    override fun showProvideLivesAlert() {
        val alertMessage = getString(R.string.alert_provide_lives)
        AlertHelper.showErrorToast(this, alertMessage)
    }

    fun setupSlider(credits: Int) {

        var selected = 0
        var remaining = credits - selected;

        // The slider runs from 0 to credits; with 5 credits and the thumb at 3, the labels show 3
        // selected, 5 available and 2 remaining.
        seekBarSendLivesSlider.max = credits
        textViewSendLivesSelectedAmount.text = seekBarSendLivesSlider.progress.toString()
        textViewSendLivesAvailable.text = credits.toString()
        textViewSendLivesRemaining.text = remaining.toString()

        seekBarSendLivesSlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                selected = progress
                remaining = (credits - selected)

                textViewSendLivesSelectedAmount.text = seekBarSendLivesSlider.progress.toString()
                textViewSendLivesRemaining.text = remaining.toString()

                // Next is enabled only while at least one credit is selected, matching the
                // presenter's progress > 0 check.
                btnSendLivesNext.isEnabled = progress > 0
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                textViewSendLivesSelectedAmount.text = selected.toString()
                textViewSendLivesRemaining.text = remaining.toString()
            }

        })
    }

}
