/*
 * Shows the user's referral standing (level, progress toward the next level, earnings and referral
 * code) and offers share buttons for WhatsApp, Telegram, a Facebook game request and a generic
 * share. On view creation, setupViews injects dependencies, attaches this fragment to the
 * presenter and asks it to refresh after 500 ms. The InvitesView methods showInvites, showLoading
 * and showError are its entry points, and all of them lead to renderInvites or the loader.
 * renderInvites calls updateProgressView only when there are invites. Facebook results travel from
 * onActivityResult through callbackManager to the ShareCallback registered in onCreate, so both
 * objects must exist before any dialog is shown.
 */
package com.seltavan.games.invites

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector2.HomeFragment
import com.seltavan.games.analytics.LifeManager
import com.seltavan.games.model.invite.InvitesLevelType
import com.seltavan.games.model.invite.InvitesResponse
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.model.GameRequestContent
import com.facebook.share.widget.GameRequestDialog
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_invites.*
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class InvitesFragment constructor() : HomeFragment(), InvitesView {

    @Inject
    lateinit var navigation: Navigator

    @Inject
    lateinit var invitesPresenter: InvitesPresenter

    private var shareCompleted: Boolean = false

    /**
     * Created in onCreate; it is lateinit, so onActivityResult before onCreate would throw.
     */
    lateinit var callbackManager: CallbackManager

    lateinit var requestDialog: GameRequestDialog

    /**
     * Returns early when the fragment is not visible, so results arriving while it is hidden or
     * being torn down never touch its views.
     */
    private fun renderInvites(invitesResponse: InvitesResponse?) {
        if (!isVisible) {
            return
        }

        layoutInvitesHeading.visibility = View.VISIBLE
        layoutInvitesInfo.visibility = View.VISIBLE
        layoutShareLinksButtons.visibility = View.VISIBLE

        // A response with zero invites is treated like no response, showing the empty-state image
        // instead of the progress arc.
        if (invitesResponse != null && invitesResponse.invites != 0) {
            imageViewNoInvites.visibility = View.GONE

            layoutInvitesStatus.visibility = View.VISIBLE
            layoutsInfoInvites.visibility = View.VISIBLE
            layoutsInfoNoInvites.visibility = View.GONE

            updateProgressView(invitesResponse)
        } else {
            imageViewNoInvites.visibility = View.VISIBLE

            layoutInvitesStatus.visibility = View.GONE
            layoutsInfoInvites.visibility = View.GONE
            layoutsInfoNoInvites.visibility = View.VISIBLE
        }

        // Prefers the server's referral code and falls back to the stored one; if both are null
        // the cast throws.
        val referralCode = (invitesResponse?.referralCode ?: AppPreferences.referralCode) as String
        this.referralCode = referralCode
    }

    /**
     * Receives the outcome of the Facebook game request dialog; none of its handlers change
     * fragment state.
     */
    private class ShareCallback : FacebookCallback<GameRequestDialog.Result> {
        override fun onSuccess(result: GameRequestDialog.Result?) {
            "result id = ${result?.requestId}"
        }

        override fun onCancel() {}

        override fun onError(error: FacebookException?) {
        }
    }

    /**
     * Configures the view built here to fire particles in every direction, with each particle
     * living 2 s and fading out.
     */
    fun showConfetti() {
        val konfettiViewInvites = viewKonfettiInvites.build()

        konfettiViewInvites.addColors(
            ContextCompat.getColor(homeActivity, R.color.colorPink),
            ContextCompat.getColor(homeActivity, R.color.colorLightBlue),
            ContextCompat.getColor(homeActivity, R.color.colorLightGreen),
            ContextCompat.getColor(homeActivity, R.color.colorLightYellow)
        )

        konfettiViewInvites.setDirection(0.0, 359.0)
        konfettiViewInvites.setSpeed(1f, 5f)
        konfettiViewInvites.setFadeOutEnabled(true)
        konfettiViewInvites.setTimeToLive(2000L)
        konfettiViewInvites.addShapes(Shape.RECT, Shape.CIRCLE)
        konfettiViewInvites.addSizes(Size(12))
        // The emitter is a horizontal strip 50 px above the view, reaching 50 px past each side,
        // so particles enter from the top edge.
        konfettiViewInvites.setPosition(-50f, viewKonfettiInvites.width + 50f, -50f, -50f)
        // 500 particles per second for 5000 ms.
        konfettiViewInvites.streamFor(500, 5000L)
    }

    override fun showLoading(show: Boolean) {
        if (!isVisible) {
            return
        }

        // Subject to the same visibility guard as renderInvites.
        progressBarLoaderInvites.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result to the Facebook SDK; without this forward, ShareCallback never receives
        // the game request result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by HomeActivity, or this cast throws.
        homeActivity = activity as HomeActivity

        callbackManager = CallbackManager.Factory.create()
        requestDialog = GameRequestDialog(this)

        // Links the dialog to callbackManager, which onActivityResult feeds.
        requestDialog.registerCallback(callbackManager, ShareCallback())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_invites, container, false)
    }

    override fun onResume() {
        super.onResume()
        homeActivity.selectBottomNavItem(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Injection happens here rather than in onCreate, so navigation and invitesPresenter are
        // usable only once the view exists.
        SeltavanGamesApplication.instance!!.appComponent.inject(this)

        invitesPresenter.attachView(this)

        val args = arguments

        // Arguments must be set, since the !! throws on null; each flag defaults to false when
        // absent.
        val showInvitesLeaderboard = args?.getBoolean("key_show_invites_leaderboard", false)!!

        // When the winner flag is set, the tournament name must also be present, or the !! throws.
        if (args.getBoolean("key_show_invites_winner", false)) {
            val name: String? = args.getString("key_show_invites_tournament_name")
            homeActivity.showTournamentWinDialog(name!!)
        }

        ViewClickBinder.bindClick(layoutToolbarLeaderboard) {
            navigation.openInvitesLeaderboard(homeActivity)
        }

        // Any install state other than 0, 1 or 3 does nothing.
        ViewClickBinder.bindClick(imageViewWhatsAppShare) {
            // 0 shares right away, 1 and 3 show a hint to the user
            when (shareReferralUtil.getInstallState(homeActivity, "com.whatsapp")) {
                0 -> {
                    shareReferralUtil.shareReferral(homeActivity, AppPreferences.referralCode!!, "com.whatsapp")
                    // After the share is handed off, the same bookkeeping as the Telegram and
                    // generic paths runs: set the flag, record two analytics events, and clear the
                    // first-share flag.
                    shareCompleted = true
                    LifeManager.AnalyticsTracker.onReferralShared(homeActivity)
                    MixpanelTracker.trackAuthentication("Share API", AppPreferences.shareTrackingValue)

                    AppPreferences.firstInviteShare = false
                }
                1, 3 -> {
                    AlertHelper.showInfoToast(homeActivity, getString(R.string.alert_share_whatsapp))
                }
            }
        }

        ViewClickBinder.bindClick(imageViewFacebookShare) {
            // Uses the referralCode field set by renderInvites, whereas the other buttons read
            // AppPreferences.referralCode; if the fragment has no context, message is null.
            val message = context?.getString(R.string.invite_referral_text_code_and_link, referralCode, LifeManager.AnalyticsTracker.inviteLink())
            val content = GameRequestContent.Builder().apply {
                setMessage(message)
            }.build()

            // Checks connectivity before opening the dialog, so offline users get a toast instead.
            if (ViewUtils.isNetworkConnected()) {
                requestDialog.show(content)
            } else {
                AlertHelper.showInfoToast(homeActivity, getString(R.string.alert_no_network_connectivity))
            }
        }

        ViewClickBinder.bindClick(imageViewTelegramShare) {
            // 0 shares right away, 1 and 3 show a hint to the user
            when (shareReferralUtil.getInstallState(homeActivity, "org.telegram.messenger")) {
                0 -> {
                    shareReferralUtil.shareReferral(homeActivity, AppPreferences.referralCode!!, "org.telegram.messenger")
                    shareCompleted = true
                    LifeManager.AnalyticsTracker.onReferralShared(homeActivity)
                    MixpanelTracker.trackAuthentication("Share API", AppPreferences.shareTrackingValue)

                    AppPreferences.firstInviteShare = false
                }
                1, 3 -> {
                    AlertHelper.showInfoToast(homeActivity, getString(R.string.alert_share_telegram))
                }
            }
        }

        ViewClickBinder.bindClick(imageViewShareMore) {
            // A null package skips both the install check and any target app.
            shareReferralUtil.shareReferral(homeActivity, AppPreferences.referralCode!!, null)
            shareCompleted = true
            LifeManager.AnalyticsTracker.onReferralShared(homeActivity)
            MixpanelTracker.trackAuthentication("Share API", AppPreferences.shareTrackingValue)

            AppPreferences.firstInviteShare = false
        }

        // Runs on the looper of the thread creating the Handler, here the main thread, 500 ms
        // later.
        Handler().postDelayed({
            invitesPresenter.refreshInvites()
        }, 500)

        // The refresh has already been scheduled, so it still runs when the leaderboard opens
        // immediately.
        if (showInvitesLeaderboard) {
            navigation.openInvitesLeaderboard(homeActivity)
        }
    }

    override fun showInvites(response: InvitesResponse?) {
        if (response == null) {
            renderInvites(null)
        } else {
            renderInvites(response)
            MixpanelTracker.trackInvitesView(response.invites)
        }
    }

    private fun updateProgressView(response: InvitesResponse) {
        // Stays 100 when the next threshold is not above the current one, for example at the top
        // level.
        var progress = 100

        // A target no higher than the current threshold leaves progress at 100, which also avoids
        // dividing by zero.
        if (response.nextLevelThreshold > response.currentLevelThreshold) {
            if (response.currentLevelThreshold > 0) {
                // With a threshold, progress counts only referrals above it: 12 referrals,
                // threshold 10, target 20 gives (2 / 10) * 100 = 20. The division is done in Double,
                // and toInt truncates toward zero.
                progress = (((response.invites - response.currentLevelThreshold) / (response.nextLevelThreshold - response.currentLevelThreshold).toDouble()) * 100.0).toInt()
            } else {
                // With no current threshold, progress is the share of the target: 5 invites toward
                // 20 gives 25.
                progress = ((response.invites / response.nextLevelThreshold.toDouble()) * 100.0).toInt()
            }
        }

        arcProgressInvites.apply {
            // The arc sweeps 250 degrees rather than a full circle.
            arcAngle = 250f
            setProgress(progress)
        }

        // A null level leaves the stroke colour and icon as they were before.
        response.currentLevel?.let { invitesLevelType ->
            when (invitesLevelType) {
                InvitesLevelType.RISING_STAR -> {
                    arcProgressInvites.finishedStrokeColor = ContextCompat.getColor(homeActivity, R.color.colorWheat)
                    imageViewInvitesLevel.setImageResource(R.drawable.rising_star)
                }
                InvitesLevelType.INSIDER -> {
                    arcProgressInvites.finishedStrokeColor = ContextCompat.getColor(homeActivity, R.color.colorRed)
                    imageViewInvitesLevel.setImageResource(R.drawable.insider)
                }
                InvitesLevelType.VIP -> {
                    arcProgressInvites.finishedStrokeColor = ContextCompat.getColor(homeActivity, R.color.colorGreen)
                    imageViewInvitesLevel.setImageResource(R.drawable.vip)
                }
                else -> { }
            }
        }

        arcProgressInvites.apply {
            unfinishedStrokeColor = ContextCompat.getColor(homeActivity, R.color.colorProgressUnfinished)
            strokeWidth = this@InvitesFragment.resources.getDimension(R.dimen.dimen_20dp)
            suffixText = ""
        }

        textViewInvitesLevel.text = response.currentLevel?.displayName

        if (response.nextLevel != null) {
            // For example, threshold 20 and 12 invites give 8, which also selects the plural form.
            val referralsNeeded: Int = response.nextLevelThreshold - response.invites

            val referralsNeededForNextStatus: String = resources.getQuantityString(
                R.plurals.referrals_needed_for_next_status,
                referralsNeeded,
                ViewUtils.wrapForBidi(referralsNeeded.toString()),
                ViewUtils.wrapForBidi(response.nextLevel.displayName)
            )

            textViewInvitesReferralsNeeded.apply {
                text = referralsNeededForNextStatus

                visibility = View.VISIBLE
            }
        } else {
            textViewInvitesReferralsNeeded.visibility = View.GONE
        }

        // Fixed to US formatting with exactly two decimals, so 3.5 becomes "3.50" and 1234.5
        // becomes "1,234.50" whatever the device locale.
        val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        val invitesEarnings: String = String.format(getString(R.string.invites_earnings), ViewUtils.wrapForBidi(response.currency), ViewUtils.wrapForBidi(numberFormat.format(response.earnings)))

        textViewInvitesEarnings.text = invitesEarnings
    }

    override fun showError(code: String, message: String) {
        // The code and message are ignored; the empty state is shown with the stored referral
        // code.
        renderInvites(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
