/*
 * Shows the settings screen inside HomeActivity and wires each row to a navigation action.
 * setupViews runs from onViewCreated. It injects the dependencies and attaches this fragment to
 * settingsPresenter, and the overridden LogoutPresenter methods then handle loading, errors,
 * toasts and opening privacy or terms content. On every onResume the fragment reads the user from
 * the presenter and uses remote config flags to show or hide the referral, language, currency and
 * phone rows. It also fills in the totals and option texts. The user cached there and the
 * HomeActivity captured in onCreate are the state shared by lifecycle callbacks and click
 * handlers.
 */
package com.seltavan.games.settings

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.firebase.FirebaseAuthHelper
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.model.content.ContentType
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.module.home.HomeActivity
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.NoOpDialogListener
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.bind
import javax.inject.Inject

class SettingsFragment
    : BaseFragment(),
    LogoutPresenter {
    // Typed LogoutView; it supplies user and language to onResume and receives attachView,
    // showLoading, showLogoutError, showLogoutSuccess and onDestroy.
    @Inject
    lateinit var settingsPresenter: LogoutView

    @Inject
    lateinit var navigation: Navigator

    // Its four isShow flags decide which rows onResume makes visible.
    @Inject
    lateinit var firebaseRemoteConfigRepository: RemoteConfigManager

    @Inject
    lateinit var firebaseRepository: FirebaseAuthHelper

    // Refreshed from the presenter on each onResume and null before that; the currency click reads
    // it.
    private var user: UserResponse? = null

    // Set in onCreate and used by every click handler and callback, so nothing may touch it before
    // onCreate runs.
    private lateinit var homeActivity: HomeActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (baseActivity as HomeActivity).run {
            homeActivity = this
            // Sets the activity's pending transition to the slide-in-right and slide-out-left
            // pair.
            homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Presenter teardown runs after the fragment's own super.onDestroy.
        settingsPresenter.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Read again on each resume, so changes made while the fragment was paused show up.
        user = settingsPresenter.user
        // With a null user no row or text is touched, but the bottom nav item below is still
        // selected.
        if (user != null) {
            // Worked cases: flag true and referral false gives VISIBLE; flag true and referral
            // true gives GONE; flag false gives GONE whatever referral is.
            if (firebaseRemoteConfigRepository.isShowReferralCodeInSettings) {
                // A referral user never sees the referral code row, even when remote config allows
                // it.
                if (user?.referral!!) {
                    view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingRefferalCode)
                        .visibility = View.GONE
                } else view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingRefferalCode)
                    .visibility = View.VISIBLE
            } else {
                view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingRefferalCode)
                    .visibility = View.GONE
            }
            // Each remaining row sets both the VISIBLE and GONE branches, so a row hidden on an
            // earlier resume comes back once its flag turns on.
            if (firebaseRemoteConfigRepository.isShowLanguageInSettings) {
                view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingLanguage).visibility =
                    View.VISIBLE
            } else view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingLanguage).visibility =
                View.GONE
            if (firebaseRemoteConfigRepository.isShowCurrencyInSettings) {
                view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingCurrency).visibility =
                    View.VISIBLE
            } else view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingCurrency).visibility =
                View.GONE
            // The totals after this row use getQuantityString with a bidi-wrapped number. In
            // English, user.credits of 1 picks the singular lives_total form and 5 the plural one,
            // while credits_total is driven by user.coins.
            if (firebaseRemoteConfigRepository.isShowPhoneNumberInSettings) {
                view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingPhoneNumber).visibility =
                    View.VISIBLE
            } else view!!.findViewById<RelativeLayout>(ResourceIds.relativeLayoutSettingPhoneNumber).visibility =
                View.GONE
            (view!!.findViewById<View>(ResourceIds.textViewLivesTotal) as TextView).text =
                resources.getQuantityString(
                    R.plurals.lives_total,
                    user!!.credits, ViewUtils.wrapForBidi(user!!.credits.toString())
                )
            (view!!.findViewById<View>(ResourceIds.textViewCreditsTotal) as TextView).text =
                resources.getQuantityString(
                    R.plurals.credits_total,
                    user!!.coins, ViewUtils.wrapForBidi(user!!.coins.toString())
                )
            (view!!.findViewById<View>(ResourceIds.textViewCurrencyOption) as TextView).text =
                user?.localCurrencyName
            (view!!.findViewById<View>(ResourceIds.textViewPhoneNumberOption) as TextView).text =
                user?.msisdn
            (view!!.findViewById<View>(ResourceIds.textViewSettingLanguageOption) as TextView).text =
                settingsPresenter.language.name
        }
        // Runs on every resume, even with no user, so bottom nav item 3 stays selected while this
        // screen shows.
        homeActivity.selectBottomNavItem(3)
    }

    // Reached only from the log-out dialog's onDismiss, and it hands off to
    // settingsPresenter.showLoading().
    @SuppressLint("CheckResult")
    private fun logout() { settingsPresenter.showLoading() }

    override fun onViewDestroyed() {
        // isVisible is false once the fragment is detached, hidden or its view is gone, so a late
        // callback after leaving the screen shows no toast.
        if (!isVisible) return
        AlertHelper.showInfoToast(homeActivity, resources.getString(R.string.alert_logout_failed))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view exists from here on, which setupViews needs because it finds every row through
        // view!!.
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onViewResumed() {
        // Same visibility guard; when visible it switches HomeActivity to the play fragment and
        // then refreshes it, in that order.
        if (!isVisible) return
        homeActivity.showPlayFragment()
        homeActivity.refreshPlayFragment()
    }

    override fun onLogoutClicked() {
        // Shows the same no-network toast that the currency row shows when offline.
        AlertHelper.showInfoToast(homeActivity, getString(R.string.alert_no_network_connectivity))
    }

    override fun showError(code: String, message: String) {
        // code is ignored, and an empty message shows nothing; unlike the other toasts there is no
        // isVisible guard.
        if (!TextUtils.isEmpty(message)) AlertHelper.showErrorToast(homeActivity, message)
    }

    override fun showLoading(show: Boolean) {
        // Passing the isVisible guard also means the view is attached, so the view!! below is
        // non-null.
        if (!isVisible) return
        view!!.findViewById<ProgressBar>(ResourceIds.progressBarLoaderSetting).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    fun setupViews() {
        // Injection happens here rather than in onCreate, so the @Inject fields are unset until
        // onViewCreated. attachView must come after it because settingsPresenter is one of those
        // fields.
        SeltavanGamesApplication.instance!!.appComponent.inject(this)
        settingsPresenter.attachView(this)
        (view!!.findViewById<View>(ResourceIds.textViewToolbarBack) as TextView).text =
            resources.getString(R.string.settings)
        val relativeLayoutSettingCurrency =
            view!!.findViewById<View>(ResourceIds.relativeLayoutSettingCurrency) as RelativeLayout
        // Only the currency row checks connectivity; every other row below acts without that
        // check.
        relativeLayoutSettingCurrency.bind {
            if (ViewUtils.isNetworkConnected()) {
                // Tapping before onResume has set user opens nothing.
                user?.localCurrencyCode?.let { homeActivity.showCurrencyFragment(it) }
            } else {
                AlertHelper.showInfoToast(
                    homeActivity,
                    resources.getString(R.string.alert_no_network_connectivity)
                )
            }
        }
        val relativeLayoutSettingLanguage =
            view!!.findViewById<View>(ResourceIds.relativeLayoutSettingLanguage) as RelativeLayout
        relativeLayoutSettingLanguage.bind {
            homeActivity.showCoinsFragment()
        }
        val relativeLayoutSettingRefferalCode =
            view!!.findViewById<View>(ResourceIds.relativeLayoutSettingRefferalCode) as RelativeLayout
        relativeLayoutSettingRefferalCode.bind {
            homeActivity.showQuestsFragment()
        }
        val imageViewToolbarBack =
            view!!.findViewById<View>(ResourceIds.imageViewToolbarBack) as ImageView
        // Back goes through homeActivity.onBackPressed, so the activity's own back handling
        // decides where it lands.
        imageViewToolbarBack.bind {
            homeActivity.onBackPressed()
        }
        val buttonGetMoreLivesLayout =
            view!!.findViewById<View>(ResourceIds.buttonGetMoreLivesLayout) as Button
        buttonGetMoreLivesLayout.bind {
            homeActivity.showShopFragment(false, 0)
        }
        val relativeLayoutSettingShareFeedback =
            view!!.findViewById<View>(ResourceIds.relativeLayoutSettingShareFeedback) as RelativeLayout
        relativeLayoutSettingShareFeedback.bind {
            homeActivity.openGamesFragment() }
        val textViewTermsAndCondition =
            view!!.findViewById<View>(ResourceIds.textViewTermsAndCondition) as TextView
        // Terms and conditions goes through the presenter's showLogoutError, which calls back
        // into this fragment's onLanguageChanged to open TERMS_AND_CONDITIONS.
        textViewTermsAndCondition.bind { settingsPresenter.showLogoutError() }
        val textViewPrivatePolicy =
            view!!.findViewById<View>(ResourceIds.textViewPrivatePolicy) as TextView
        // Privacy policy goes through the presenter's showLogoutSuccess, which calls back into this
        // fragment's onRetryClicked to open PRIVACY_POLICY.
        textViewPrivatePolicy.bind {
            settingsPresenter.showLogoutSuccess() }
        val imageButtonInstagram =
            view!!.findViewById<View>(ResourceIds.imageButtonInstagram) as ImageButton
        imageButtonInstagram.bind {
            // The URI is parsed on each tap and opened through navigation.openUrl with
            // homeActivity as context; the Facebook button below works the same way.
            val igPageUrl = Uri.parse("https://www.instagram.com/example/")
            navigation.openUrl(homeActivity, igPageUrl)
        }
        val imageButtonFacebook =
            view!!.findViewById<View>(ResourceIds.imageButtonFacebook) as ImageButton
        imageButtonFacebook.bind {
            val fbPageUrl = Uri.parse("https://www.facebook.com/example")
            navigation.openUrl(homeActivity, fbPageUrl)
        }
        val relativeLayoutSettingPhoneNumber =
            view!!.findViewById<View>(ResourceIds.relativeLayoutSettingPhoneNumber) as RelativeLayout
        // The phone number row takes clicks but does nothing with them
        relativeLayoutSettingPhoneNumber.bind { }
        val relativeLayoutSettingLogOut =
            view!!.findViewById<View>(ResourceIds.relativeLayoutLogOut) as RelativeLayout
        relativeLayoutSettingLogOut.bind {
            // All four texts are read on each tap, so they follow the current locale.
            val title = getString(R.string.log_out)
            val message = getString(R.string.alert_logout_message)
            val positiveButtonText = getString(R.string.yes)
            val negativeButtonText = getString(R.string.no)
            val doNotShowAgain = true
            // doNotShowAgain is always true for this dialog.
            AlertHelper.showConfirmDialog(
                homeActivity,
                title,
                message,
                object :  NoOpDialogListener{
                    // Only onDismiss is overridden from NoOpDialogListener, so logout() runs from
                    // the dismiss callback rather than from a per-button handler.
                    override fun onDismiss() {
                       logout()
                    }
                },
                positiveButtonText,
                negativeButtonText,
                doNotShowAgain
            )
        }
    }

    // Paired with onLanguageChanged below; the two differ only in the ContentType passed to
    // navigation.openContent.
    override fun onRetryClicked() {
        navigation.openContent(homeActivity, ContentType.PRIVACY_POLICY)
    }

    override fun onLanguageChanged() {
        navigation.openContent(homeActivity, ContentType.TERMS_AND_CONDITIONS)
    }
}
