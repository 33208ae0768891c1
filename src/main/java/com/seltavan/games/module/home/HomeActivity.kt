/*
 * Runs the home screen's fragment navigation. The bottom bar, notification extras, activity
 * results and the public show methods all lead into commitFragment, which adds each fragment to
 * container_body and uses its class name as both the tag and the back-stack entry name. Because
 * these match, getCurrentFragment can recover the top fragment from the last back-stack entry.
 * Covered fragments are hidden rather than removed, so popFragment re-shows the new top after a
 * pop. The back-stack listener and the delayed notification runnable are both set up in onResume
 * and withdrawn in onPause, and the connectivity service runs between onStart and onStop.
 */
package com.seltavan.games.module.home

import android.app.AlertDialog
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.firebase.NotificationType
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.module.shop.ShopFragment
import com.seltavan.games.injector.chat.ProfileFragment
import com.seltavan.games.feedback.FeedbackFragment
import com.seltavan.games.invites.InvitesFragment
import com.seltavan.games.language.LanguageFragment
import com.seltavan.games.injector.news.LeaderboardFragment
import com.seltavan.games.injector.notification.ReferralCodeFragment
import com.seltavan.games.injector.profile.CurrencyFragment
import com.seltavan.games.settings.SettingsFragment
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.service.ConnectivityReceiverService
import com.seltavan.games.view.click.bindClick
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging

import com.ironsource.mediationsdk.IronSource

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

class HomeActivity : BaseActivity(), FragmentManager.OnBackStackChangedListener {

    /**
     * Each of the four menu ids opens its screen and returns true, so that item is shown as
     * selected; any other id returns false and leaves the selection as it was.
     */
    private val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_play -> {
                    showPlayFragment()
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_invites -> {
                    showInvitesFragment(false, false, null)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_shop -> {
                    showShopFragment(false, 0)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.navigation_profile -> {
                    showProfileFragment()
                    return@OnNavigationItemSelectedListener true
                }
            }
            return@OnNavigationItemSelectedListener false
        }

    /**
     * Set by appComponent.inject in onCreate, so it must not be read before that call.
     */
    @Inject lateinit var firebaseManager: RemoteConfigManager

    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * posted runnables run on the main looper.
     */
    private val notificationHandler = Handler()

    /**
     * Stays null until onCreate assigns it, which is why onResume and onPause reach it through
     * let.
     */
    private var notificationRunnable: Runnable? = null

    /**
     * Called from the win dialog's dismiss listener; only Home and Invites play confetti, and any
     * other top fragment, or none, gets nothing.
     */
    private fun refreshCurrentFragment() {
        val fragment = getCurrentFragment()
        if (fragment is HomeFragment) {
            fragment.showConfetti()
        } else if (fragment is InvitesFragment) {
            fragment.showConfetti()
        }
    }

    private fun getCurrentFragment(): Fragment? {
        val fragmentManager = supportFragmentManager
        var currentFragment: Fragment? = null
        // With an empty back stack this returns null, so a fragment added without addToBackStack
        // is never reported as current.
        if (fragmentManager.backStackEntryCount > 0) {
            val fragmentTag =
                supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name
            currentFragment = supportFragmentManager.findFragmentByTag(fragmentTag)
        }
        return currentFragment
    }

    private fun initAnalytics() {
        // A zero or negative authUserId sets no id; setUserId is called before init so the id is
        // already present when IronSource starts.
        if (AppPreferences.authUserId > 0) {
            IronSource.setUserId(AppPreferences.authUserId.toString())
        }
        IronSource.init(this, "YOUR_APP_KEY")
    }

    private fun showProfileFragment() {
        showFragment(ProfileFragment(), true)
    }

    /**
     * Pops the top entry, then shows whatever getCurrentFragment returns at that point in a
     * separate transaction.
     */
    private fun popFragment() {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The pop runs synchronously, so getCurrentFragment on the next line already sees the
        // revealed entry, which commitFragment hid when covering it; commitAllowingStateLoss lets
        // this run from onBackPressed or onActivityResult even after state has been saved.
        fragmentManager.popBackStackImmediate()
        getCurrentFragment()?.let { transaction.show(it) }
        transaction.commitAllowingStateLoss()
    }

    private fun scheduleConnectivityJob() {
        // Job id 0 is fixed, so every onCreate replaces the same scheduled job instead of adding
        // another; it may run after 1000 ms, must run by 2000 ms, needs any network and is
        // persisted across reboots.
        val builder = JobInfo.Builder(
            0,
            ComponentName(this, ConnectivityReceiverService::class.java)
        )
            .setMinimumLatency((1 * 1000).toLong())
            .setOverrideDeadline((2 * 1000).toLong())
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
        (getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler)
            .schedule(builder.build())
    }

    private fun subscribeGeneralTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("general")
    }

    override fun onBackStackChanged() {
        // Hidden fragments stay resumed and get no lifecycle callback when shown again, so
        // onResume is called directly on the newly exposed top fragment.
        getCurrentFragment()?.onResume()
    }

    /**
     * Opens FeedbackFragment sliding in from the right; like every show method, it does nothing if
     * that class is already on top.
     */
    fun openGamesFragment() {
        showFragment(
            FeedbackFragment(),
            true,
            true,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }

    fun refreshPlayFragment() {
        // Looks Home up by tag rather than through getCurrentFragment, so the review prompt is
        // checked even while another fragment covers Home; nothing happens if Home was never
        // added.
        val homeFragment =
            supportFragmentManager.findFragmentByTag(HomeFragment::class.java.getName()) as HomeFragment?
        if (homeFragment != null) {
            homeFragment.checkReviewPrompt()
        }
    }

    fun showPlayFragment() {
        // Has three outcomes: if Home is already on top, nothing happens. If Home is in the
        // manager, every entry above its back-stack entry is popped asynchronously, and flag 0
        // keeps Home's own entry. Otherwise a new HomeFragment is added to the back stack without
        // animation, as on the first call from onCreate.
        if (getCurrentFragment() == null || !StringUtils.equals(
                getCurrentFragment()!!.getTag(),
                HomeFragment::class.java.getName()
            )
        ) {
            var homeFragment: HomeFragment? = null
            // If the cast throws, the exception is logged and Home is treated as absent, so the
            // else branch adds a new HomeFragment.
            try {
                homeFragment =
                    supportFragmentManager.findFragmentByTag(HomeFragment::class.java.getName()) as HomeFragment?
            } catch (e: Exception) {
                Log.e(HomeActivity::class.java.getSimpleName(), e.message, e)
            }

            if (homeFragment != null) {
                supportFragmentManager.popBackStack(
                    HomeFragment::class.java.getName(),
                    0
                )
            } else {
                showFragment(HomeFragment(), true, false)
            }
        }
    }

    /**
     * Opens LanguageFragment with the right-slide animations.
     */
    fun showCoinsFragment() {
        showFragment(
            LanguageFragment(),
            true,
            true,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }

    /**
     * Opens ReferralCodeFragment with the right-slide animations.
     */
    fun showQuestsFragment() {
        showFragment(
            ReferralCodeFragment(),
            true,
            true,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }

    fun showUserProfile(userResponse: UserResponse) {
        val settingsFragment: Fragment = SettingsFragment()
        val bundle = Bundle()
        // The user is passed to SettingsFragment as a Serializable under key_profile, so
        // UserResponse must stay Serializable.
        bundle.putSerializable("key_profile", userResponse)
        settingsFragment.arguments = bundle
        showFragment(
            settingsFragment,
            true,
            true,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }

    fun showCurrencyFragment(currency: String) {
        val bundle = Bundle()
        // The code reaches CurrencyFragment unchanged under key_currency_code.
        bundle.putString("key_currency_code", currency)
        val currencyFragment: Fragment = CurrencyFragment()
        currencyFragment.arguments = bundle
        showFragment(
            currencyFragment,
            true,
            true,
            R.anim.slide_in_right,
            R.anim.slide_out_right
        )
    }

    fun showTournamentWinDialog(tournamentName: String) {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.dialog_congratulations, null)
        // show() is called first because the dialog only creates its content views when shown, and
        // the findViewById lookups below need them.
        val create = AlertDialog.Builder(this).setView(inflate).show()
        // A color of 0 is fully transparent, so only the inflated layout's own background is
        // visible.
        create.window?.setBackgroundDrawable(ColorDrawable(0))

        val buttonOk =
            create.findViewById<View>(R.id.buttonCongratulationsOk) as Button
        val textViewCongratulationsTitle =
            create.findViewById<View>(R.id.textViewCongratulationsTitle) as TextView
        val textViewCongratulationsMessage =
            create.findViewById<View>(R.id.textViewCongratulationsMessage) as TextView
        val imageView =
            create.findViewById<View>(R.id.headerImageCongratulationsDialogClose) as ImageView

        buttonOk.text = getString(R.string.ok)

        // Both the close image and the OK button only dismiss the dialog; any follow-up happens in
        // the dismiss listener.
        bindClick(imageView) {
            create.dismiss()
        }
        textViewCongratulationsTitle.text = getString(R.string.congratulations)
        textViewCongratulationsMessage.text =
            getString(R.string.you_just_won_the_hyper_tournament, tournamentName)

        bindClick(buttonOk) { create.dismiss() }

        create.window!!.attributes.windowAnimations = R.style.DialogAnimationZoom
        create.show()
        // Either way of closing triggers refreshCurrentFragment, so confetti plays on Home or
        // Invites once the dialog is gone.
        create.setOnDismissListener { refreshCurrentFragment() }
    }

    fun selectBottomNavItem(index: Int) {
        val bottomNavigation =
            findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // index is a position in menu order counted from 0; this only marks that item as checked.
        bottomNavigation.menu.getItem(index).isChecked = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 99999 opens a confirmation with the returned message, or an empty one when
        // absent, and closes Shop if it is on top. Result 106 opens the leaderboard with no type
        // and re-checks Home's review prompt. A result of 0 for request 102 or 103 returns to
        // Home.
        if (resultCode == 99999) {
            val message =
                data?.getStringExtra("key_confirmation_message") ?: ""
            navigation.openConfirmation(this, message)
            if (getCurrentFragment() != null && StringUtils.equals(
                    getCurrentFragment()!!.getTag(),
                    ShopFragment::class.java.getName()
                )
            ) {
                popFragment()
            }
        } else if (resultCode == 106) {
            showLeaderboard(null)
            refreshPlayFragment()
        } else if (resultCode == 0 &&
            (requestCode == 102 || requestCode == 103)
        ) {
            showPlayFragment()
        }
    }

    override fun onBackPressed() {
        ViewUtils.hideKeyboard(this)
        val supportFragmentManager = supportFragmentManager
        // With one entry or fewer, Back closes the activity instead of popping Home. Analytics
        // records the close and resets, and the music stream volume is set back to the saved
        // userVolumeLevel with no UI flags before finish.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            MixpanelTracker.trackAppClose()
            MixpanelTracker.reset()
            (getSystemService(Context.AUDIO_SERVICE) as AudioManager)
                .setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AppPreferences.userVolumeLevel,
                    0
                )
            finish()
            return
        }
        popFragment()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_home)
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        // Injection comes before the navigation listener, the job and the first fragment are set
        // up.
        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)
        findViewById<BottomNavigationView>(R.id.bottomNavigation)
            .setOnNavigationItemSelectedListener(navigationListener)
        AppPreferences.leaderboardGamePosition = 0
        scheduleConnectivityJob()
        // This first HomeFragment normally becomes back-stack entry 0, which commitFragment's pop
        // loop never pops and onBackPressed treats as the last screen.
        showPlayFragment()
        subscribeGeneralTopic()
        // The notification extras are handled 500 ms after onResume posts this (onPause withdraws
        // it), after Home has been committed, so the target screen is placed on top of Home. An extra that is not a
        // NotificationType name opens nothing more than Home. Both extras are removed afterward so the same notification is not
        // handled twice.
        notificationRunnable = Runnable {
                var extra =
                    intent?.extras?.getString("extra_message_type")
                val extraInfo =
                    intent?.extras?.getString("extra_info_extra")
                        ?: getString(R.string.hyper)
                if (extra != null) {
                    // firstOrNull, unlike valueOf, gives null for an unknown name instead of
                    // throwing, so such extras fall through to the else branch.
                    val type = NotificationType.values().firstOrNull { it.name == extra }
                    when (type) {
                        NotificationType.REFERRAL ->
                            showInvitesFragment(
                                false,
                                false,
                                null
                            )
                        NotificationType.REFERRAL_LEADERBOARD ->
                            showInvitesFragment(true, false, null)
                        NotificationType.GAME_LEADERBOARD ->
                            showLeaderboard(NotificationType.GAME_LEADERBOARD)
                        NotificationType.FRIENDS_LEADERBOARD ->
                            showLeaderboard(NotificationType.FRIENDS_LEADERBOARD)
                        NotificationType.PRIZE ->
                            showTournamentWinDialog(extraInfo)
                        NotificationType.REFERRAL_PRIZE ->
                            showInvitesFragment(false, true, extraInfo)
                        else -> Unit
                    }
                    intent?.removeExtra("extra_message_type")
                    intent?.removeExtra("extra_info_extra")
                }
            }
        initAnalytics()
        // Crashlytics gets the same user id as IronSource, and only for a positive id.
        if (AppPreferences.authUserId > 0) {
            FirebaseCrashlytics.getInstance()
                .setUserId(AppPreferences.authUserId.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        supportFragmentManager.addOnBackStackChangedListener(this)
        // Posted on every resume, so each return re-reads the intent; extras handled earlier no
        // longer carry the two keys.
        notificationRunnable?.let { notificationHandler.postDelayed(it, 500) }
        checkGooglePlayServices()
        val currentFragment = getCurrentFragment()
        // With Home on top, resuming re-checks its review prompt; with Profile on top, it
        // schedules a profile load.
        if (currentFragment is HomeFragment) {
            currentFragment.checkReviewPrompt()
        } else if (currentFragment is ProfileFragment) {
            currentFragment.scheduleProfileLoad()
        }
    }

    override fun onPause() {
        // Withdrawing the runnable here keeps it from opening screens after the activity has
        // paused.
        notificationRunnable?.let { notificationHandler.removeCallbacks(it) }
        supportFragmentManager.removeOnBackStackChangedListener(this)
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Pairs with stopService in onStop, so the connectivity service runs only while the
        // activity is started.
        startService(
            Intent(
                this,
                ConnectivityReceiverService::class.java
            )
        )
    }

    override fun onStop() {
        stopService(
            Intent(
                this,
                ConnectivityReceiverService::class.java
            )
        )
        super.onStop()
    }

    fun showLeaderboard(notificationType: NotificationType?) {
        val bundle = Bundle()
        // notificationType may be null, as from result 106, and is still passed as a Serializable
        // under key_show_leaderboard_type.
        bundle.putSerializable("key_show_leaderboard_type", notificationType)
        val leaderboardFragment: Fragment = LeaderboardFragment()
        leaderboardFragment.arguments = bundle
        showFragment(
            leaderboardFragment,
            true,
            true,
            R.anim.push_down_in,
            R.anim.push_up_out
        )
    }

    /**
     * showLeaderboard opens the invites leaderboard, showWinner shows the winner view, and
     * tournamentName is the tournament name shown with it.
     */
    private fun showInvitesFragment(
        showLeaderboard: Boolean,
        showWinner: Boolean,
        tournamentName: String?
    ) {
        val bundle = Bundle()
        bundle.putBoolean("key_show_invites_leaderboard", showLeaderboard)
        bundle.putBoolean("key_show_invites_winner", showWinner)
        // tournamentName may be null: REFERRAL and REFERRAL_LEADERBOARD notifications and the
        // bottom bar pass null, while REFERRAL_PRIZE passes the notification's info text.
        bundle.putString("key_show_invites_tournament_name", tournamentName)
        val invitesFragment: Fragment = InvitesFragment()
        invitesFragment.arguments = bundle
        showFragment(invitesFragment, true)
    }

    /**
     * fromEarnings marks a purchase paid from earnings, and discountPercentage is the discount
     * percentage, where 0 means no discount.
     */
    fun showShopFragment(fromEarnings: Boolean, discountPercentage: Int) {
        val bundle = Bundle()
        bundle.putBoolean("key_credit_purchase_from_earnings", fromEarnings)
        // The bottom bar opens Shop with false and 0.
        bundle.putInt("key_credit_purchase_discount_percentage", discountPercentage)
        val shopFragment: Fragment = ShopFragment()
        shopFragment.arguments = bundle
        showFragment(shopFragment, true)
    }

    /**
     * Adds the fragment with the default push-up animation; addToBackStack controls whether the
     * transaction is added to the back stack.
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        showFragment(fragment, addToBackStack, true)
    }

    /**
     * Uses the push-up animations, and like every showFragment overload it always passes
     * skipIfOnTop as true.
     */
    private fun showFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        commitFragment(
            fragment,
            addToBackStack,
            animate,
            R.anim.push_up_in,
            R.anim.push_up_out,
            true
        )
    }

    private fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        animate: Boolean,
        enterAnimation: Int,
        exitAnimation: Int
    ) {
        commitFragment(fragment, addToBackStack, animate, enterAnimation, exitAnimation, true)
    }

    /**
     * addToBackStack adds the transaction to the back stack, animate applies enterAnimation and
     * exitAnimation to enter, exit and pop, and skipIfOnTop skips the commit when the same class is
     * already on top. The current fragment is hidden, not removed, so its state is kept.
     */
    private fun commitFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        animate: Boolean,
        enterAnimation: Int,
        exitAnimation: Int,
        skipIfOnTop: Boolean
    ) {
        // When the top fragment's tag equals this fragment's class name, nothing happens, so
        // tapping the current tab again adds no duplicate.
        if (!skipIfOnTop || getCurrentFragment() == null || !StringUtils.equals(
                getCurrentFragment()!!.getTag(),
                fragment.javaClass.getName()
            )
        ) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            val currentFragment = getCurrentFragment()
            if (currentFragment != null) {
                // Hiding instead of removing keeps the covered fragment's views and state until
                // popFragment shows it again.
                transaction.hide(currentFragment)
            }
            if (animate) {
                transaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
            }
            // Fragment already on the back stack: pop back down to it instead of adding it again
            if (supportFragmentManager.findFragmentByTag(fragment.javaClass.getName()) != null) {
                // Scans from the top entry down to index 1 and pops until the entry named after
                // this class is on top, so index 0 is never popped. Example: with the stack Home,
                // Invites, Shop and a request for Invites, n=2 is Shop and is popped, then n=1
                // matches and the loop stops. A request for Home pops both upper entries and stops
                // at n=0.
                var n = supportFragmentManager.backStackEntryCount - 1
                while (n >= 1) {
                    // Entry names are compared ignoring case, while the findFragmentByTag check
                    // above is exact.
                    if (fragmentManager.getBackStackEntryAt(n).name.equals(fragment.javaClass.getName(), ignoreCase = true)) {
                        break
                    }
                    fragmentManager.popBackStackImmediate()
                    n--
                }
                // Only the pops take effect, so the passed-in instance and its arguments are not
                // added and the existing fragment is reused.
                return
            }
            transaction.add(R.id.container_body, fragment, fragment.javaClass.getName())
            if (addToBackStack) {
                // Without this, the fragment would be added, but getCurrentFragment could never
                // report it.
                transaction.addToBackStack(fragment.javaClass.getName())
            }
            transaction.commit()
        }
    }
}
