/*
 * Shows the recipient and amount chosen on the previous step and submits the transfer. onCreate
 * reads credits, username and profile image from intent extras. setupViews then injects and
 * attaches the presenter, fills in the avatar and labels, and wires Send Now. The presenter drives
 * the loading spinner, shows errors as toasts and calls showSendSuccess, which confirms the send,
 * records an analytics event and returns to the home screen.
 */
package com.seltavan.games.module.sendproductsreview

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.LifeManager
import com.seltavan.games.model.ApiBaseSuccessResponse
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.bindClick
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_send_lives_review.*

class SendProductsReviewActivity : BaseActivity(), SendProductsReviewView {

    @Inject
    lateinit var sendProductsReviewPresenter: SendProductsReviewPresenter

    private var credits = 0;
    private lateinit var username: String
    private lateinit var profileImage: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_lives_review)

        credits = intent.getIntExtra("key_credits", 0)
        username = intent.getStringExtra("key_recipient_username")
        profileImage = intent.getStringExtra("key_recipient_profile_image")

        setupViews()
    }

    override fun setupViews() {
        val app = SeltavanGamesApplication.getInstance()!!
        // Injection comes before attachView, since the lateinit presenter can't be read before it
        // is set.
        app.appComponent.inject(this)
        sendProductsReviewPresenter.attachView(this)

        setupProfileImage()

        imageViewToolbarBack.setOnClickListener { finish() }

        textViewSendLivesReviewUsername.text = username
        textViewSendLivesReviewLifeAmount.text = credits.toString()

        btnSendLivesReviewSendNow.bindClick {
            if (ViewUtils.isNetworkConnected()) {
                sendProductsReviewPresenter.sendLives(username, credits)
            } else {
                AlertHelper.showInfoToast(this, resources.getString(R.string.alert_no_network_connectivity))
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        progressBarLoaderSendLivesReview?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showError(code: String, message: String) {
        AlertHelper.showErrorToast(this, message)
    }

    override fun showSendSuccess(response: ApiBaseSuccessResponse) {
        // Only a UserResponse counts as success here; any other success type gets no message and
        // no navigation.
        if (response is UserResponse) {
            val successMessage = resources.getString(R.string.lives_sent_success_message)
            AlertHelper.showWarningToast(this, successMessage)
            // Home opens after one second so the toast stays visible briefly; the analytics event
            // below is sent at once, before that navigation happens.
            Handler().postDelayed({
                navigation.openHome(this, true)
            }, 1000)
            LifeManager.AnalyticsTracker.sendLivesToFriendsEvent(this, credits, "transfer")
        }
    }

    private fun setupProfileImage() {

        // A non-empty image URL loads the photo; an empty or null one shows a letter avatar
        // instead.
        if (!TextUtils.isEmpty(profileImage)) {
            imageViewSendLivesReviewProfilePhoto.visibility = View.VISIBLE
            imageViewSendLivesReviewProfilePlaceholder.visibility = View.GONE
            ImageLoader.loadImage(this, imageViewSendLivesReviewProfilePhoto, profileImage)
        }
        else {
            imageViewSendLivesReviewProfilePhoto.visibility = View.GONE
            imageViewSendLivesReviewProfilePlaceholder.visibility = View.VISIBLE
            setInitialAvatar(username)
        }
    }

    // randomColor picks a new colour on each call, so the avatar colour can differ between visits.
    private val colorGenerator = ColorGenerator.MATERIAL
    private fun setInitialAvatar(userName: String) {
        // The avatar shows the first character of the name in upper case, so a username of zed
        // shows Z, drawn on a rounded rectangle with corner radius 500.
        val drawable = TextDrawable.builder()
                .buildRoundRect(userName[0].toString().toUpperCase(), colorGenerator.randomColor, 500)
        imageViewSendLivesReviewProfilePlaceholder.setImageDrawable(drawable)
    }
}
