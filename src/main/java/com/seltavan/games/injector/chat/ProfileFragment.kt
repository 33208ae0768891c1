/*
 * Shows the signed-in user's profile inside HomeActivity: username, avatar, lives and credits
 * counts, and entries that open edit profile, send products, wallet, walkthrough, settings, shop
 * and an ambassador dialog. Work starts in onViewCreated. setupListeners injects dependencies,
 * attaches the fragment to the presenter, wires the clicks and then schedules a profile load 500
 * ms later. The presenter answers through showProgress, showUser or showError. The user field
 * stays uninitialized until showUser runs, so click handlers that need it check
 * ::user.isInitialized and show the no-network toast until then.
 */
package com.seltavan.games.injector.chat

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.amulyakhare.textdrawable.TextDrawable
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.bind
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale
import javax.inject.Inject

class ProfileFragment : BaseFragment(), ProfileView {
    /**
     * These three are filled by appComponent.inject in setupListeners rather than in onCreate, so
     * nothing may touch them before onViewCreated has run.
     */
    @Inject
    lateinit var navigation: Navigator
    @Inject
    lateinit var profilePresenter: ProfilePresenter
    @Inject
    lateinit var firebaseRemoteConfigRepository: RemoteConfigManager

    /**
     * Set in onCreate by casting baseActivity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private lateinit var homeActivity: HomeActivity
    /**
     * Assigned only by showUser, so it stays uninitialized until the first successful load.
     */
    private lateinit var user: UserResponse

    /**
     * Builds the ambassador dialog from a custom layout. Apply only goes ahead when the network is
     * connected: the presenter then records the click and calls back openRemoteUrl before the
     * dialog closes. Without a connection it shows a toast and the dialog stays open.
     */
    private fun showAmbassadorDialog() {
        val view = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_ambassador, null)
        val dialog = AlertDialog.Builder(baseActivity)
            .setView(view)
            .show()
        // A transparent window background lets the inflated layout's own shape and edges show
        // instead of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val buttonApply = dialog.findViewById<Button>(R.id.buttonApply)
        val textViewTitle = dialog.findViewById<TextView>(R.id.textViewAmbassadorTitle)
        val textViewMessage = dialog.findViewById<TextView>(R.id.textViewAmbassadorDescription)
        val imageViewClose = dialog.findViewById<ImageView>(R.id.imageViewAmbassadorDialogClose)

        // The description string resource is parsed as HTML in compact mode, so markup inside it
        // renders as formatting.
        textViewMessage.text = HtmlCompat.fromHtml(getString(R.string.ambassador_description), HtmlCompat.FROM_HTML_MODE_COMPACT)
        textViewTitle.text = getString(R.string.become_an_ambassador)
        buttonApply.text = getString(R.string.apply)
        buttonApply.bind {
            if (ViewUtils.isNetworkConnected()) {
                profilePresenter.openApplyPage()
                dialog.dismiss()
            } else {
                AlertHelper.showInfoToast(homeActivity, resources.getString(R.string.alert_no_network_connectivity))
            }
        }
        imageViewClose.bind {
            dialog.dismiss()
        }
        // The zoom animation style is set on the window attributes after the views are bound.
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationZoom
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeActivity = baseActivity as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on first creation, so bottom navigation item 3 is
        // selected again after returning from any screen this fragment opened.
        homeActivity.selectBottomNavItem(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun setupListeners(){
        // The !! throws if the application instance is null. Injection must come before attachView
        // and every listener below, because they all use the injected fields.
        val application = SeltavanGamesApplication.getInstance()!!
        application.appComponent.inject(this)
        // The view must be attached before scheduleProfileLoad, because the presenter calls back
        // through it as soon as the load is subscribed.
        profilePresenter.attachView(this)
        val constraintLayoutProfile = requireView().findViewById<RelativeLayout>(R.id.constraintLayoutProfile)
        constraintLayoutProfile.bind {
            // Before the first load completes there is no user to pass, so the tap shows the
            // no-network toast instead.
            if (::user.isInitialized) {
                navigation.openEditProfile(homeActivity, user)
            } else {
                AlertHelper.showInfoToast(homeActivity, resources.getString(R.string.alert_no_network_connectivity))
            }
        }

        val textViewSendProducts = requireView().findViewById<RelativeLayout>(R.id.layoutSendProducts)
        textViewSendProducts.bind {
            navigation.openRecipientUsername(homeActivity)
        }
        val layoutWallet = requireView().findViewById<RelativeLayout>(R.id.layoutWallet)
        // The wallet entry and its spacer are hidden here, and a click listener is still bound to
        // the same layout id below.
        layoutWallet.visibility = View.GONE

        val spaceProfileWallet = requireView().findViewById<View>(R.id.spaceProfileWallet)
        spaceProfileWallet.visibility = View.GONE

        val layoutWalletV1 = requireView().findViewById<RelativeLayout>(R.id.layoutWallet)
        layoutWalletV1.bind {
            if (::user.isInitialized) {
                navigation.openWallet(homeActivity, user)
            } else {
                AlertHelper.showInfoToast(homeActivity, resources.getString(R.string.alert_no_network_connectivity))
            }
        }

        val layoutHowItWorks = requireView().findViewById<RelativeLayout>(R.id.layoutHowItWorks)
        layoutHowItWorks.bind {
            navigation.openWalkthrough(homeActivity, true)
        }

        val settingLayout = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutSetting)
        settingLayout.bind {
            if (::user.isInitialized) {
                homeActivity.showUserProfile(user)
            } else {
                AlertHelper.showInfoToast(homeActivity, resources.getString(R.string.alert_no_network_connectivity))
            }
        }

        val getMoreLivesButton = requireView().findViewById<Button>(R.id.buttonGetMoreLivesLayout)
        getMoreLivesButton.bind {
            // The shop is opened through the host activity rather than the Navigator.
            homeActivity.showShopFragment(false, 0)
        }

        // Hide the ambassador entry once its link has already been opened
        if (AppPreferences.ambassadorLinkClicked) {
            val relativeLayoutAmbassador = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutAmbassador)
            relativeLayoutAmbassador.visibility = View.GONE
        }

        // The listener is bound whether or not the entry was hidden above. bindUser can also hide
        // the entry later for ambassadors.
        val relativeLayoutAmbassador = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutAmbassador)
        relativeLayoutAmbassador.bind {
            showAmbassadorDialog()
        }

        scheduleProfileLoad()
    }

    /**
     * A Handler built with no arguments posts to the current thread's looper, which is the main
     * thread when called from onViewCreated. The presenter's load therefore starts 500 ms after
     * the views are wired.
     */
    fun scheduleProfileLoad() {
        Handler().postDelayed({
            profilePresenter.loadProfile()
        }, 500)
    }

    override fun openRemoteUrl() {
        // The link comes from the remote config repository at the moment of the tap and is handed
        // to any activity that handles ACTION_VIEW for that URI.
        val url = firebaseRemoteConfigRepository.becomeAnAmbassadorLink
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun setAvatarPlaceholder(userName: String?) {
        val generator: TextDrawable.IShapeBuilder = TextDrawable.builder()
        var letter = ""
        // The placeholder letter is the first character of the name in upper case, for example
        // "anna" gives "A". A null or empty name leaves the letter as an empty string.
        userName?.takeIf { it.isNotEmpty() }?.let { letter = it[0].toString().uppercase(Locale.getDefault()) }
        // Draws a green rounded rectangle with corner radius 500, large enough to make the
        // placeholder look round.
        val drawable = generator.buildRoundRect(letter, ContextCompat.getColor(homeActivity, R.color.colorGreen), 500)

        val avatarPosition = requireView().findViewById<ImageView>(R.id.imageViewAccountProfilePicturePlaceHolder)
        avatarPosition.setImageDrawable(drawable)
    }

    override fun showUser(response: UserResponse) {
        // The user is stored before binding, so the click handlers work even when bindUser returns
        // early because the fragment is not visible.
        user = response

        bindUser(user)
    }

    override fun showProgress(show: Boolean) {
        // The call is ignored while the fragment is not visible, which covers callbacks arriving
        // after the user has left this screen.
        if (!isVisible) return

        val progressBar = requireView().findViewById<ProgressBar>(R.id.progressBarLoaderAccount)
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun bindUser(response: UserResponse) {

        // An invisible fragment skips all view updates. The data is not re-bound later unless
        // showUser is called again.
        if (!isVisible) return

        val textViewUsername = requireView().findViewById<TextView>(R.id.textViewAccountUsername)
        textViewUsername.text = response.username

        val textViewEditProfile = requireView().findViewById<TextView>(R.id.textViewAccountUsername)
        textViewEditProfile.visibility = View.VISIBLE

        loadAvatar(response)

        val textViewLivesTotal = requireView().findViewById<TextView>(R.id.textViewLivesTotal)
        // The credits value is the quantity that selects the plural form, for example 1 picks the
        // "one" form. The number is wrapped for bidi so it displays correctly in right-to-left
        // text.
        textViewLivesTotal.text = resources.getQuantityString(R.plurals.lives_total, response.credits, ViewUtils.wrapForBidi(response.credits.toString()))

        val textViewCreditsTotal = requireView().findViewById<TextView>(R.id.textViewCreditsTotal)
        textViewCreditsTotal.text = resources.getQuantityString(R.plurals.credits_total, response.coins, ViewUtils.wrapForBidi(response.coins.toString()))

        // Ambassadors see the badge and lose the ambassador entry. When the flag is false nothing
        // is changed here, so an entry hidden earlier stays hidden.
        if (response.ambassador) {
            val textViewAmbassador = requireView().findViewById<TextView>(R.id.textViewAmbassador)
            textViewAmbassador.visibility = View.VISIBLE
            val relativeLayoutAmbassador = requireView().findViewById<RelativeLayout>(R.id.relativeLayoutAmbassador)
            relativeLayoutAmbassador.visibility = View.GONE
        }
    }

    override fun showError(code: String, message: String) {
        // An error with an empty message is dropped without any feedback. The code is not used.
        if (message.isNotEmpty()) {
            AlertHelper.showErrorToast(homeActivity, message)
        }
    }

    private fun loadAvatar(response: UserResponse) {
        // A null or empty profile image switches to the letter placeholder; otherwise the real
        // image view is shown and loaded.
        if (TextUtils.isEmpty(response.profileImage) || response.profileImage == null) {

            val imageViewAccountProfilePicture = requireView().findViewById<ImageView>(R.id.imageViewAccountProfilePicture)
            imageViewAccountProfilePicture.visibility = View.GONE

            val imageViewAccountProfilePicturePlaceHolder = requireView().findViewById<ImageView>(R.id.imageViewAccountProfilePicturePlaceHolder)
            imageViewAccountProfilePicturePlaceHolder.visibility = View.VISIBLE

            setAvatarPlaceholder(response.username)
        } else {
            val imageViewAccountProfilePicture = requireView().findViewById<ImageView>(R.id.imageViewAccountProfilePicture)
            imageViewAccountProfilePicture.visibility = View.VISIBLE

            val imageViewAccountProfilePicturePlaceHolder = requireView().findViewById<ImageView>(R.id.imageViewAccountProfilePicturePlaceHolder)
            imageViewAccountProfilePicturePlaceHolder.visibility = View.GONE

            ImageLoader.loadImage(
                homeActivity, requireView().findViewById<CircleImageView>(R.id.imageViewAccountProfilePicture),
                response.profileImage)
        }
    }
}
