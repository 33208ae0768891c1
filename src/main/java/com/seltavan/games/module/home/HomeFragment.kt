/*
 * Home screen fragment that shows the player's games in a horizontal pager, the lives count in the
 * toolbar, and a set of dialogs driven by HomePresenter results. setupViews injects the
 * dependencies and attaches this fragment to the presenter, which answers through the HomeView
 * methods: showGameList and showGames rebuild the pager, showLivesBundle opens the
 * insufficient-lives purchase dialog, showCoinPurchase and showReviewSuccess react to purchases
 * and ratings, and showError(code, message) routes failures. These callbacks share state: the
 * current game (the first of the last non-empty game list), currentLives, the chosen rating and
 * the open dialogs. AppPreferences keeps the selected pager position, the leaderboard game, and
 * the walkthrough and review flags between visits. A three-step spotlight tour over the selected
 * page starts from a page-change callback until the walkthrough flag is set.
 */
package com.seltavan.games.module.home

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector2.BaseFragment
import com.seltavan.games.firebase.FirebaseAuthHelper
import com.seltavan.games.model.appversion.AppVersionResponse
import com.seltavan.games.model.appversion.AppVersionStatus
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.game.Game
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem
import com.seltavan.games.module.home.pager.HomePagerAdapter
import com.seltavan.games.injector.profile.ProfileRepository
import com.seltavan.games.navigation.Navigator
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ImageLoader
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.analytics.AnalyticsTracker
import com.seltavan.games.view.click.bind

import de.hdodenhof.circleimageview.CircleImageView

import com.takusemba.spotlight.OnSpotlightStateChangedListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.shape.Padding
import com.takusemba.spotlight.shape.RoundedRectangle
import com.takusemba.spotlight.target.CustomTarget
import com.takusemba.spotlight.target.RectSupplier
import com.takusemba.spotlight.target.Target

import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject



import kotlinx.android.synthetic.main.fragment_home.*

import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, HomeView {

    @Inject
    lateinit var navigation: Navigator

    @Inject
    lateinit var homePresenter: HomePresenter

    /**
     * Used only for openPlayStore, from the high-rating path and from the upgrade dialog's button.
     */
    @Inject
    lateinit var playStoreNavigation: ProfileRepository

    /**
     * redirectToLogin reads its current user together with the stored auth token to decide whether
     * to leave for the login screen.
     */
    @Inject
    lateinit var firebaseAuthRepository: FirebaseAuthHelper

    /**
     * Set in onCreate by casting baseActivity. Every navigation and dialog call in this class goes
     * through it.
     */
    private lateinit var homeActivity: HomeActivity
    /**
     * Assigned only from the first entry of a non-empty games list in showGames. checkReviewPrompt
     * checks isInitialized before reading it. showInsufficientCreditsDialog and
     * showReviewRatingDialog read it directly, so a game list must have arrived before they run.
     */
    private lateinit var game: Game
    /**
     * Credits passed to the latest showGames call. The insufficient-lives dialog subtracts this
     * from the game's playCredits to get the number of lives still missing.
     */
    private var currentLives: Int = 0
    /**
     * Latest value from the rating bar in the review dialog. Pressing Submit hands it to
     * onRatingSelected.
     */
    private var rating: Float = 0f
    /**
     * Kept so the purchase results in showCoinPurchase and startCashPurchase can close the dialog
     * they came from.
     */
    private var insufficientDialog: AlertDialog? = null
    /**
     * Dismissed before a new upgrade prompt opens, so repeated game loads leave only one prompt on
     * screen.
     */
    private var upgradeDialog: AlertDialog? = null
    private var gamesAdapter: HomePagerAdapter? = null
    private var spotlightTour: Spotlight? = null
    /**
     * Set to true once the tour starts. Every page selection calls showSpotlight, but this
     * fragment instance starts the tour at most once.
     */
    private var spotlightShown: Boolean = false
    /**
     * The activity's android.R.id.content view. Spotlight target rectangles are converted into its
     * coordinates.
     */
    private lateinit var rootView: ViewGroup
    /**
     * Assigned in setupViews and used again in onResume to mute the music stream.
     */
    lateinit var audioManager: AudioManager

    /**
     * Last non-null games list from the response. onPageSelected indexes it by pager position, and
     * the size check there is needed because the adapter is given the whole response rather than
     * this list.
     */
    private var games = listOf<Game>()

    /**
     * One Rect shared by all three spotlight rect suppliers. Each get() overwrites it, so a
     * returned rectangle is valid only until the next supplier call.
     */
    private val tempRect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so homeActivity and rootView are ready for every later
        // callback. Hosting this fragment in any other activity makes the cast throw
        // ClassCastException.
        homeActivity = baseActivity as HomeActivity
        rootView = homeActivity.findViewById(android.R.id.content)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter. The pager is reached through a safe call because its synthetic
        // view reference may already be null once the view is gone.
        homePresenter.onDestroy()
        viewPagerGames?.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Opens login and finishes the home activity if either the Firebase user or the stored token
     * is missing. When both are present it does nothing.
     */
    private fun redirectToLogin() {
        if (firebaseAuthRepository.getCurrentUser() == null || AppPreferences.instance.authToken == null) {
            navigation.openLogin(homeActivity)
            homeActivity.finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Marks bottom navigation item 0 as selected each time this screen returns.
        homeActivity.selectBottomNavItem(0)
        // Mutes the music stream with no flags, so no volume UI appears. On first creation
        // setupViews has already saved the previous level in AppPreferences.userVolumeLevel.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun showLoading(show: Boolean) {
        // Safe call, because the synthetic view is null when the presenter answers after the view
        // is destroyed.
        progressBarLoaderHome?.visibility = if (show) View.VISIBLE else View.GONE
    }


    private fun hideRefreshing() {
        // Stops the pull-to-refresh spinner. Both the success path and the generic error path call
        // this.
        homeSwipeRefresh?.let { it.isRefreshing = false }
    }

    override fun showGameList(games: GameResponse, credits: Int) {
        // Redraws first, then stops the spinner, so the refresh indicator stays up until the new
        // pager content is in place.
        showGames(games, credits)
        hideRefreshing()
    }

    @SuppressLint("InflateParams")
    fun setupViews() {
        (SeltavanGamesApplication.getInstance())!!.appComponent.inject(this)

        homePresenter.attachView(this)
        homeSwipeRefresh.setOnRefreshListener(this)
        layoutToolbarGetMoreLives.bind {
            homeActivity.showShopFragment(false,0)
        }

        layoutToolbarLeaderboard.bind {
            homeActivity.showLeaderboard(null)
        }

        // Reads the current music volume into AppPreferences before onResume sets it to 0, keeping
        // the user's level on record.
        audioManager = homeActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        AppPreferences.instance.userVolumeLevel = currentVolume
    }

    fun loadGames() {
        // Results come back through showGameList, showError() or showError(code, message).
        homePresenter.requestGames()
    }

    override fun showError() {
        // The presenter's argument-less error leads to a lives-bundle request. Its answer arrives
        // in showLivesBundle, which opens the insufficient-lives dialog.
        homePresenter.requestLivesBundle()
    }

    override fun onRefresh() {
        // A swipe-to-refresh simply repeats the games request. hideRefreshing ends the spinner
        // when the answer arrives.
        loadGames()
    }

    fun checkReviewPrompt() {
        // Logged-in users get a fresh games request. Everyone else goes through redirectToLogin,
        // which may finish the activity.
        if (ViewUtils.isLoggedIn()) {
            loadGames()
        } else {
            redirectToLogin()
        }

        // The review prompt needs three things at once: the first-run flag still set, no review
        // recorded yet, and a network connection.
        if (AppPreferences.instance.isOfficialGameFirstRun &&
                !AppPreferences.instance.isOfficialGameStatusReviewed && ViewUtils.isNetworkConnected()
        ) {

            // Uses whatever game the last showGames stored. Before any list has arrived, no prompt
            // is shown.
            if (::game.isInitialized) {
                val gameIdForReviewPlay = AppPreferences.instance.gameIdPlayedForAppReview

                // Example: if the stored review game id is 7 and the current game is 7, nothing
                // happens. If the current game is 9, the dialog opens, showReviewRatingDialog
                // stores 9, and the first-run flag is cleared, so later calls skip the prompt.
                if (gameIdForReviewPlay == game.id ){
                    return
                } else {
                    showReviewRatingDialog()
                    AppPreferences.instance.isOfficialGameFirstRun = false
                    return
                }
            }

        }
    }

    fun showConfetti() {
        // Fires confetti in four theme colours: rectangles and circles of size 12, moving in any
        // direction from 0 to 359 degrees at speeds from 1 to 5, each fading out after 2000 ms.
        viewKonfettiHome.build().apply {
            addColors(
                ContextCompat.getColor(baseActivity, R.color.colorPink),
                ContextCompat.getColor(baseActivity, R.color.colorLightBlue),
                ContextCompat.getColor(baseActivity, R.color.colorLightGreen),
                ContextCompat.getColor(baseActivity, R.color.colorLightYellow)
            )
            setDirection(0.0, 359.0)
            setSpeed(1f, 5f)
            setFadeOutEnabled(true)
            setTimeToLive(2000L)
            addShapes(Shape.RECT, Shape.CIRCLE)
            addSizes(Size(12))
            // The emitter line runs from 50 px left of the view to 50 px past its right edge, at y
            // = -50, so pieces enter from just above the top.
            setPosition(-50f, viewKonfettiHome.width + 50f, -50f, -50f)
            // Emits 500 particles per second for 5 × 1000 = 5000 ms.
            streamFor(500, 5 * 1000L)
        }
    }

    /**
     * API 24 is declared because the bundle lookup below uses List.stream().
     */
    @SuppressLint("InflateParams", "NewApi", "SetTextI18n")
    @TargetApi(24)
    private fun showInsufficientCreditsDialog(response: LivesBundleResponse) {
        // A null or empty bundle list only shows a toast. Returning here also guarantees that the
        // last() fallback further down always has an element.
        if (response.bundles.isNullOrEmpty()) {
            AlertHelper.showInfoToast(
                homeActivity,
                getString(R.string.alert_insufficient_lives_no_live_bundles)
            )
            return
        }

        val dialogView = LayoutInflater.from(baseActivity)
            .inflate(R.layout.dialog_insufficient_credits, null)

        // The dialog is shown before its child views are looked up, because an AlertDialog's
        // content views exist only after it is created. Each lookup below is asserted non-null, so
        // the layout must contain every one of these ids.
        insufficientDialog = AlertDialog.Builder(baseActivity)
            .setView(dialogView)
            .show()

        // A transparent window background lets the layout's own background and shape show instead
        // of the default dialog frame.
        insufficientDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val buttonDialogClose = insufficientDialog?.findViewById<ImageView>(R.id.imageViewPurchaseDialogClose)!!
        val textViewTitle = insufficientDialog?.findViewById<TextView>(R.id.textViewInsufficientTitle)!!
        val textViewDescription =
            insufficientDialog?.findViewById<TextView>(R.id.textViewInsufficientDescription)!!
        val layoutCoinPurchase =
            insufficientDialog?.findViewById<RelativeLayout>(R.id.relativeLayoutCoinPurchase)!!
        val textViewCoinPurchaseTitle =
            insufficientDialog?.findViewById<TextView>(R.id.textViewCoinPurchaseTitle)!!
        val textViewCoinPurchasePrice =
            insufficientDialog?.findViewById<TextView>(R.id.textViewCoinPurchasePrice)!!
        val layoutCashPurchase =
            insufficientDialog?.findViewById<RelativeLayout>(R.id.relativeLayoutCashPurchase)!!
        val textViewCashPurchaseTitle =
            insufficientDialog?.findViewById<TextView>(R.id.textViewCashPurchaseTitle)!!
        val textViewCashPurchasePrice =
            insufficientDialog?.findViewById<TextView>(R.id.textViewCashPurchasePrice)!!

        textViewTitle.text = getString(R.string.play_for_score)

        // Example: if playCredits is 5 and currentLives is 2, extraLives is 3. With bundle credits
        // [1, 3, 10] the 3-credit bundle is chosen. With [1, 2] none covers 3, so the last bundle
        // (2) is used.
        val extraLives = game.playCredits - currentLives
        textViewDescription.text = resources.getQuantityString(
            R.plurals.extra_lives_to_play_for_score,
            extraLives,
            ViewUtils.wrapForBidi(extraLives.toString())
        )

        // A fixed US locale keeps the price format the same on every device: 4.5 becomes "4.50"
        // and 1234.5 becomes "1,234.50".
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2

        // First bundle that covers the missing lives, otherwise the fallback from the list
        val livesBundleResponseItem = response.bundles.stream()
            .filter(LivesBundleFilter(extraLives))
            .findFirst()
            .orElse(response.bundles.last())

        textViewCashPurchaseTitle.text = livesBundleResponseItem.title
        textViewCoinPurchaseTitle.text = livesBundleResponseItem.title
        // The price shows the currency prefix followed by the two-decimal bidi-wrapped amount. For
        // example, a prefix of "$" with convertedPrice 4.5 displays as $4.50.
        textViewCashPurchasePrice.text = "${livesBundleResponseItem.localCurrency}${String.format(
            ViewUtils.wrapForBidi(numberFormat.format(livesBundleResponseItem.convertedPrice))
        )}"
        // The plural form is chosen by the bundle's credit count, which is also the number shown.
        textViewCoinPurchasePrice.text = resources.getQuantityString(
            R.plurals.credits_required,
            livesBundleResponseItem.credits,
            ViewUtils.wrapForBidi(livesBundleResponseItem.credits.toString())
        )

        layoutCashPurchase.bind {
            // The cash option checks the network in purchaseLives before it tracks the event and
            // leaves for the purchase screen.
            purchaseLives(livesBundleResponseItem)
        }

        layoutCoinPurchase.bind {
            if (ViewUtils.isNetworkConnected()) {
                // Sends the bundle id converted to Int. The result arrives in showCoinPurchase,
                // which closes this dialog.
                homePresenter.requestCoinPurchase(livesBundleResponseItem.id.toInt(), CoinPurchaseType.LIVES)
            } else {
                AlertHelper.showInfoToast(
                    context,
                    context!!.resources.getString(R.string.alert_no_network_connectivity)
                )
            }
        }

        buttonDialogClose.setOnClickListener {
            insufficientDialog?.dismiss()
        }

        insufficientDialog?.show()
    }

    private fun purchaseLives(bundle: LivesBundleResponseItem) {
        // Offline, only a toast is shown. Online, the event is tracked with the bundle's price and
        // credits before the purchase screen opens.
        if (ViewUtils.isNetworkConnected()) {
            MixpanelTracker.trackCashPurchase("Lives", bundle.price, bundle.credits)
            startCashPurchase(bundle, CashPurchaseType.LIVES)
        } else {
            AlertHelper.showInfoToast(
                context,
                context!!.resources.getString(R.string.alert_no_network_connectivity)
            )
        }
    }

    override fun showLivesBundle(response: LivesBundleResponse) {
        showInsufficientCreditsDialog(response)
    }

    override fun showCoinPurchase(response: CoinPurchaseResponse) {
        // Shows the server's message, closes the purchase dialog, and calls checkReviewPrompt,
        // which requests games again for a logged-in user and so refreshes the lives count.
        AlertHelper.showWarningToast(baseActivity, response.message)
        insufficientDialog?.dismiss()
        checkReviewPrompt()
    }

    fun startCashPurchase(bundle: LivesBundleResponseItem, purchaseType: CashPurchaseType) {
        // The purchase screen gets the bundle id and convertedPrice, not price, together with the
        // purchase type. The dialog is closed as the screen opens.
        navigation.openCreditPurchase(homeActivity, bundle.id, bundle.convertedPrice, purchaseType)
        insufficientDialog?.dismiss()
    }

    override fun showError(code: String, message: String) {

        when (code) {
            "0000" -> {
                // Clearing the token first guarantees that redirectToLogin's condition holds, so
                // this code always leads to the login screen.
                AppPreferences.instance.authToken = null
                redirectToLogin()
            }
            "0106" -> {
                AlertHelper.showErrorToast(baseActivity, message)
            }
            "0107" -> {
                AlertHelper.showErrorToast(baseActivity, message)
                // The error toast stays visible while a Handler bound to the calling thread's
                // looper finishes the activity 3000 ms later.
                Handler().postDelayed({
                    baseActivity.finish()
                }, 3000)
            }
            "0707" -> {
                AlertHelper.showErrorToast(baseActivity, message)
            }
            else -> {
                // Any other code shows the no-games state with a lives count of 0, because
                // showGames treats a null response as having no games.
                showGames(null, 0)
                hideRefreshing()
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showReviewRatingDialog() {

        val dialogView = LayoutInflater.from(baseActivity)
                .inflate(R.layout.dialog_review_star_rating, null)

        val dialog = AlertDialog.Builder(baseActivity)
            .setView(dialogView)
            .show()

        // Touches outside the dialog do not close it. Only its own buttons, or the back key, can
        // close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The game id is stored as soon as the prompt appears, so closing without rating still
        // counts as prompted for this game in checkReviewPrompt.
        AppPreferences.instance.gameIdPlayedForAppReview = game.id

        val buttonSubmit = dialogView.findViewById<Button>(R.id.buttonSubmitReviews)
        val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
        val buttonDialogClose = dialog.findViewById<ImageView>(R.id.imageViewReviewStarsDialogClose)

        // Submit is enabled only for a rating above 0. Each change also updates the rating field
        // that Submit reads.
        ratingBar.setOnRatingBarChangeListener { _, l, _ ->
            buttonSubmit.isEnabled = l > 0

            rating = l
        }

        buttonSubmit.bind {
            onRatingSelected(rating)
            dialog.dismiss()
        }

        // The close button only dismisses the dialog and submits no rating.
        buttonDialogClose.bind(DismissDialogAction(dialog))

    }

    private fun onRatingSelected(rating: Float) {
        // Example: 4.0 counts as low and opens the feedback prompt. 4.5 is submitted with an empty
        // comment, opens the store page, and marks the review as done right away. The low path
        // sets that flag only through showReviewSuccess.
        if (isLowRating(rating)) {
            showFeedbackPrompt(rating)
        } else {
            submitRating("", rating)
            playStoreNavigation.openPlayStore(homeActivity)
            AppPreferences.instance.isOfficialGameStatusReviewed = true
        }
    }

    @SuppressLint("InflateParams")
    private fun showSubmitFeedbackDialog(rating: Float) {
        val dialogView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_submit_feedback, null)
        val dialog = AlertDialog.Builder(baseActivity).setView(dialogView).show()

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val buttonDialogClose = dialog.findViewById<ImageView>(R.id.imageViewSubmitFeedbackDialogClose)!!
        val editTextComment = dialog.findViewById<EditText>(R.id.editTextSubmitFeedbackComment)
        val buttonSubmit = dialog.findViewById<Button>(R.id.buttonSubmitFeedback)

        // The watcher reacts only to text changes, so Submit is disabled explicitly to start out
        // off while the comment is empty.
        editTextComment.addTextChangedListener(SubmitFeedbackTextWatcher(buttonSubmit))
        buttonSubmit.isEnabled = false

        // Closing still submits the rating, along with whatever comment has been typed, possibly
        // an empty one.
        buttonDialogClose.bind {
            val comment = editTextComment.text.toString()
            submitRating(comment, rating)
            dialog.dismiss()
        }

        buttonSubmit.bind {
            val comment = editTextComment.text.toString()
            submitRating(comment, rating)
            dialog?.dismiss()
        }
    }

    @SuppressLint("InflateParams")
    private fun showFeedbackPrompt(rating: Float) {
        val dialogView = LayoutInflater.from(baseActivity)
            .inflate(R.layout.dialog_review_feedback_prompt, null)

        val dialog = AlertDialog.Builder(baseActivity)
            .setView(dialogView)
            .show()

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val buttonWriteReview = dialog?.findViewById<Button>(R.id.buttonReviewFeedbackPromptWriteReview)!!
        val textViewMayBeLater = dialog.findViewById<TextView>(R.id.textViewReviewFeedbackPromptMaybeLater)!!
        val buttonDialogClose =
            dialog.findViewById<ImageView>(R.id.imageViewReviewFeedbackPromptDialogClose)!!

        // Close and "maybe later" both submit the rating with an empty comment. "Write review"
        // instead hands the rating to the feedback dialog, which submits it together with the
        // comment.
        buttonDialogClose.bind {
            submitRating("", rating)
            dialog.dismiss()
        }

        textViewMayBeLater.bind {
            submitRating("", rating)
            dialog.dismiss()
        }

        buttonWriteReview.bind {
            showSubmitFeedbackDialog(rating)
            dialog.dismiss()
        }
    }

    private fun isLowRating(rating: Float): Boolean {
        // The comparison includes 4.0, so on a five-star bar everything up to four stars counts as
        // low.
        return rating <= 4.0f
    }



    private fun submitRating(comment: String, rating: Float) {
        // Offline, the rating is dropped and only a toast is shown. Nothing is stored for a retry.
        if (ViewUtils.isNetworkConnected()) {
            homePresenter.requestReview(comment, rating)
        } else {
            AlertHelper.showInfoToast(
                context,
                context!!.resources.getString(R.string.alert_no_network_connectivity)
            )
        }
    }


    @SuppressLint("InflateParams")
    override fun showGame(game: Game) {

        val dialogView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_how_to_play, null)
        // How-to-play dialog for the chosen game, showing its cover image and description.
        val dialog = AlertDialog.Builder(baseActivity).setView(dialogView).show()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val buttonDialogClose = dialog.findViewById<ImageView>(R.id.imageViewDialogClose)
        val cileViewCover = dialog.findViewById<CircleImageView>(R.id.imageViewHowToPlayCover)
        val textViewDescription = dialog.findViewById<TextView>(R.id.textViewGameDescription)
        val buttonStart = dialog.findViewById<Button>(R.id.buttonStart)

        ImageLoader.loadImage(this, cileViewCover, game.coverImageUrl)
        textViewDescription.text = game.description

        // Start logs a free-game attempt with the first-practice flag, then opens normal gameplay
        // through showGameState(false, ...) rather than the official-run splash.
        buttonStart.setOnClickListener {
            MixpanelTracker.trackFreeGameAttempt(
                game.name,
                "Attempt",
                AppPreferences.instance.isFirstPracticeGame
            )
            showGameState(false, game)
            dialog.dismiss()
        }

        buttonDialogClose.setOnClickListener(DialogDismissClickListener(dialog))
        dialog.show()
    }

    override fun showGames(response: GameResponse?, credits: Int) {
        // currentLives must be updated before anything else, because the insufficient-lives dialog
        // relies on it.
        currentLives = credits
        textViewToolbarQuantity?.text = getString(R.string.credits_quantity, ViewUtils.wrapForBidi(credits.toString())).format()
        textViewToolbarQuantityX?.visibility = View.VISIBLE

        // A null response makes both safe calls null and lands here, showing the empty state with
        // no arrows. Non-null but empty lists take the pager branch instead.
        if (response?.games == null && response?.nextGames == null) {
            textViewNoGames?.visibility = View.VISIBLE
            viewPagerGames?.visibility = View.GONE
            homePageIndicatorView?.visibility = View.GONE
            imageButtonPrevious?.visibility = View.GONE
            imageButtonNext?.visibility = View.GONE
        } else {
            // If games is null but nextGames is not, the previous game and games list are kept
            // unchanged.
            response?.let {
                if (it.games != null) {
                    it.games.apply {
                        // Takes the first game; an empty list (next games only) leaves it as it is.
                        if (isNotEmpty()) this@HomeFragment.game = get(0)
                    }
                    games = it.games
                }
            }
            viewPagerGames?.visibility = View.VISIBLE
            homePageIndicatorView?.visibility = View.VISIBLE
            textViewNoGames?.visibility = View.GONE

            // A new adapter is built on every call and is given the credits and the whole
            // response, so the pager always reflects the latest answer.
            gamesAdapter = HomePagerAdapter(homeActivity, credits, this)
            viewPagerGames?.orientation =
                androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
            viewPagerGames?.adapter = gamesAdapter
            gamesAdapter?.addGames(response)
            gamesAdapter?.notifyDataSetChanged()
            viewPagerGames?.registerOnPageChangeCallback(pageChangeListener)
            // The adapter was set just above, so the non-null assertion on its item count holds
            // here.
            homePageIndicatorView?.count = viewPagerGames.adapter?.itemCount!!
            // Restores the position that onPageSelected saved, so the screen reopens on the last
            // game viewed, including after leaving and coming back.
            viewPagerGames?.currentItem = AppPreferences.instance.leaderboardGamePosition
            homePageIndicatorView?.selection = viewPagerGames.currentItem

            // Next moves one page forward with smooth scrolling. If it is pressed on the last
            // page, it hides itself instead.
            imageButtonNext?.setOnClickListener {
                val current = viewPagerGames.currentItem
                if (current < viewPagerGames.adapter?.itemCount!! -1) {
                    viewPagerGames?.setCurrentItem(viewPagerGames.currentItem + 1, true)
                } else {
                    imageButtonNext?.visibility = View.GONE
                }
            }

            // Starting arrow state: position 0 hides Previous, the last position hides Next, and
            // any position in between shows Previous. The arrow that is not named keeps its
            // current visibility.
            val currentItem = viewPagerGames?.currentItem
            if (currentItem == 0) {
                imageButtonPrevious?.visibility = View.GONE
            } else if (currentItem == viewPagerGames?.adapter?.itemCount?.minus(1)) {
                imageButtonNext?.visibility = View.GONE
            } else {
                imageButtonPrevious?.visibility = View.VISIBLE
            }

            // Previous moves one page back with smooth scrolling. If it is pressed on page 0, it
            // hides itself instead.
            imageButtonPrevious?.setOnClickListener {
                if (viewPagerGames.currentItem > 0) {
                    viewPagerGames?.setCurrentItem(viewPagerGames.currentItem - 1, true)

                } else {
                    imageButtonPrevious?.visibility = View.GONE
                }
            }

            // Add a page change listener to update the view visibility
            viewPagerGames?.registerOnPageChangeCallback(object :  ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Keeps the indicator in step and shows each arrow except at its end of the pager.
                // Example: with 4 pages, position 0 hides Previous and position 3 hides Next.
                override fun onPageSelected(position: Int) {
                    homePageIndicatorView?.selection = position

                    if(viewPagerGames?.currentItem == 0) {
                        imageButtonPrevious?.visibility = View.GONE
                    } else {
                        imageButtonPrevious?.visibility = View.VISIBLE
                    }
                    if(viewPagerGames?.currentItem == viewPagerGames.adapter?.itemCount!! - 1) {
                        imageButtonNext?.visibility = View.GONE
                    } else {
                        imageButtonNext?.visibility = View.VISIBLE
                    }

                    games.run {
                        // Positions beyond the games list, or games that are not active, leave the
                        // stored leaderboard game, name and free plays unchanged.
                        if (size > position && get(position).isActive) {
                            AppPreferences.instance.leaderboardGameId = get(position).id
                            AppPreferences.instance.leaderboardGameName = get(position).name
                            AppPreferences.instance.userFreeGamePlays = get(position).freePlays
                        }
                    }
                    // Always saved, even when the guard above skips, so showGames can restore this
                    // position next time.
                    AppPreferences.instance.leaderboardGamePosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // Any earlier upgrade prompt is closed before a new one is considered, so at most one
        // stays open.
        if (response != null && response.appVersion != null) {
            upgradeDialog?.dismiss()
            showUpgradePrompt(response.appVersion!!)
        }

    }

    /**
     * While the walkthrough flag is unset, each page selection tries to start the tour over the
     * pager child at that index. If there is no child at that index, nothing happens.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            viewPagerGames.getChildAt(position)?.let {
                if (!AppPreferences.instance.isWalkThrough) {
                    showSpotlight(it)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showUpgradePrompt(response: AppVersionResponse) {
        // Only the optional and forced statuses show a prompt. The dialog cannot be cancelled by
        // back or by an outside touch.
        if (response.status == AppVersionStatus.OPTIONAL_UPGRADE || response.status == AppVersionStatus.FORCED_UPGRADE) {
            val dialogView = LayoutInflater.from(baseActivity).inflate(R.layout.dialog_upgrade_app, null)
            upgradeDialog = AlertDialog.Builder(baseActivity).setView(dialogView).show()
            upgradeDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            upgradeDialog?.setCancelable(false)
            upgradeDialog?.setCanceledOnTouchOutside(false)

            val textViewMessage = upgradeDialog?.findViewById<TextView>(R.id.textViewUpgradeAppMessage)
            val buttonUpgrade = upgradeDialog?.findViewById<Button>(R.id.buttonUpgradeApp)
            val textViewNotNow = upgradeDialog?.findViewById<TextView>(R.id.textViewUpgradeAppNotNow)
            // "Not now" is shown only for an optional upgrade. A forced prompt offers only the
            // upgrade button, which opens the store without closing the prompt.
            textViewNotNow?.visibility =
                if (response.status == AppVersionStatus.OPTIONAL_UPGRADE) View.VISIBLE else View.GONE

            // The layout's default message is replaced only when the server sends a non-empty one.
            if (!TextUtils.isEmpty(response.upgradeMessage)) {
                textViewMessage?.text = response.upgradeMessage
            }

            buttonUpgrade?.setOnClickListener {
                playStoreNavigation.openPlayStore(homeActivity)
            }

            textViewNotNow?.setOnClickListener {
                upgradeDialog?.dismiss()
            }

            upgradeDialog?.show()
        }
    }


    private fun showSpotlightSequence(sequence: ArrayList<Target>) {
        // The spotlightShown check ensures this fragment instance starts the tour at most once.
        // The tour runs for 1000 ms with a decelerating animation and closes on an outside touch.
        if (!spotlightShown) {
            spotlightTour = Spotlight.with(homeActivity).apply {
                setTargets(sequence)
                setOverlayColor(R.color.spotlightBackground)
                setDuration(1000L)
                setAnimation(DecelerateInterpolator(2f))
                setClosedOnTouchedOutside(true)
                setOnSpotlightStateListener(object : OnSpotlightStateChangedListener {
                    override fun onStarted() {}
                    // Reaching the end, by any route, sets the walkthrough flag so later page
                    // selections skip the tour, and logs the completion.
                    override fun onEnded() {
                        AppPreferences.instance.isWalkThrough = true
                        AnalyticsTracker.logWalkthroughCompleted(homeActivity)
                    }
                })
            }
            spotlightTour?.start()
            spotlightShown = true
        }
    }

    private fun showSpotlight(parentView: View) {
        // Nothing is built unless the fragment and the pager are both visible.
        if (!isVisible) return

        if (viewPagerGames.visibility != View.VISIBLE) return

        val sequence = ArrayList<Target>()
        val viewSpotlightOne = layoutInflater.inflate(R.layout.layout_spotlight_one, null)

        val firstTarget = CustomTarget.Builder(homeActivity)
        firstTarget.setRectSupplier(object : RectSupplier {
            // Computed only when the library asks for it: the view's drawing rect in its own
            // coordinates is shifted into rootView's coordinates so it lines up with the
            // full-screen overlay. The view is found under parentView, so the page must contain
            // this id.
            override fun get(): Rect {
                val layoutTimer = parentView.findViewById<RelativeLayout>(R.id.layoutGameTimer)
                layoutTimer.getDrawingRect(tempRect)
                rootView.offsetDescendantRectToMyCoords(layoutTimer, tempRect)
                return tempRect
            }
        })
        firstTarget.setShape(RoundedRectangle(66f))
        firstTarget.setOverlay(viewSpotlightOne)

        // Targets play in the order they are added: timer, play buttons, then practice area.
        sequence.add(firstTarget.build())

        val viewSpotlightTwo = layoutInflater.inflate(R.layout.layout_spotlight_two, null)
        val secondTarget = CustomTarget.Builder(homeActivity)
        secondTarget.setRectSupplier(object : RectSupplier {
            override fun get(): Rect {
                val layoutPlayGameButtons = parentView.findViewById<ConstraintLayout>(R.id.layoutPlayGameButtons)
                layoutPlayGameButtons.getDrawingRect(tempRect)
                rootView.offsetDescendantRectToMyCoords(layoutPlayGameButtons, tempRect)
                return tempRect
            }
        })
        secondTarget.setShape(RoundedRectangle(Padding(-20, -20), 66f))
        secondTarget.setOverlay(viewSpotlightTwo)

        sequence.add(secondTarget.build())

        val viewSpotlightThree = layoutInflater.inflate(R.layout.layout_spotlight_three, null)
        val thirdTarget = CustomTarget.Builder(homeActivity)
        thirdTarget.setRectSupplier(object : RectSupplier {
            override fun get(): Rect {
                val layoutPracticeGame = parentView.findViewById<RelativeLayout>(R.id.layoutPracticeGame)
                layoutPracticeGame.getDrawingRect(tempRect)
                rootView.offsetDescendantRectToMyCoords(layoutPracticeGame, tempRect)
                return tempRect
            }
        })
        thirdTarget.setShape(RoundedRectangle(Padding(10, 10), 46f))
        thirdTarget.setOverlay(viewSpotlightThree)

        sequence.add(thirdTarget.build())

        // The click listeners below are attached after the start, to the same inflated overlay
        // views, so they apply to the running tour.
        showSpotlightSequence(sequence)

        // Handle spotlight view button clicks
        val onNextClickListener = View.OnClickListener {
            // Next closes only the current target, which moves the tour on to the following one in
            // the sequence.
            spotlightTour?.closeCurrentTarget()
        }

        val onSkipClickListener = View.OnClickListener {
            // Skip ends the whole tour at once. The library still reports onEnded, which sets the
            // walkthrough flag.
            dismissSpotlight()
        }

        viewSpotlightOne.findViewById<View>(R.id.textViewSpotlightOneNext).setOnClickListener(onNextClickListener)
        viewSpotlightOne.findViewById<TextView>(R.id.textViewSpotlightOneSkip).setOnClickListener(onSkipClickListener)
        viewSpotlightTwo.findViewById<TextView>(R.id.textViewSpotlightNext).setOnClickListener(onNextClickListener)

        // The second overlay's down-arrow group is hidden.
        viewSpotlightTwo.findViewById<ConstraintLayout>(R.id.layoutSpotlightDownArrows).visibility = View.GONE

        viewSpotlightTwo.findViewById<TextView>(R.id.textViewSpotlightTwoSkip).setOnClickListener(onSkipClickListener)
        // The third overlay has no Next button, and its text becomes the get-started string, so
        // Skip is the way out of that last step.
        viewSpotlightThree.findViewById<TextView>(R.id.textViewSpotlightNext).visibility = View.GONE
        viewSpotlightThree.findViewById<TextView>(R.id.textViewSpotlightDescription).text =
            homeActivity.getString(R.string.get_started)
        viewSpotlightThree.findViewById<TextView>(R.id.textViewSpotlightThreeSkip).setOnClickListener(onSkipClickListener)
    }

    private fun dismissSpotlight() {
        // Closes only a tour this fragment has started.
        if (spotlightShown) {
            spotlightTour?.closeSpotlight()
        }
    }

    override fun showGameState(isLast: Boolean, game: Game) {
        // isLast picks the official-run splash. Otherwise normal gameplay opens with false for its
        // flag, which is the only value this class passes.
        if (isLast) {
            navigation.openOfficialRunSplash(baseActivity, game)
        } else {
            navigation.openGamePlay(
                baseActivity,
                game,
                false
            )
        }
    }

    override fun showReviewSuccess()

    {
        // Marks the review as done so checkReviewPrompt stops prompting, then thanks the user.
        AppPreferences.instance.isOfficialGameStatusReviewed = true
        AlertHelper.showWarningToast(
            baseActivity,
            getString(R.string.thank_you_for_rating)
        )
    }







}
