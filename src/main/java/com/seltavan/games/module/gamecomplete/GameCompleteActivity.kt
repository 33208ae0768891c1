/*
 * Shows the screen that follows a finished game round: it reads the score, the game and whether
 * the round was official from the launching intent, fills in the views and, for games with an end
 * time, asks the presenter to complete the game. The overridden view callbacks, such as
 * showGameComplete, showError and showLivesBundle, set the headings, the leaderboard button, the
 * lives count and the reward, lives-bundle, rating and ad dialogs. Button handlers end the screen
 * with setResult codes and finish, so the caller learns whether to start another official or
 * practice round. The playForScore flag must be set before lives bundles are requested, because it
 * picks which variant the insufficient-credits dialog shows. The countdown timer writes into digit
 * views that only the game timer dialog assigns.
 */
package com.seltavan.games.module.gamecomplete

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.seltavan.games.model.coinpurchase.CoinPurchaseResponse
import com.seltavan.games.model.coinpurchase.CoinPurchaseType
import com.seltavan.games.model.game.Game
import com.seltavan.games.model.game.GameCompleteResponse
import com.seltavan.games.model.game.GameRewardResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponse
import com.seltavan.games.model.livesbundle.LivesBundleResponseItem
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.analytics.AnalyticsTracker
import com.seltavan.games.view.click.bind

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import org.apache.commons.lang3.StringUtils

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import java.util.function.Predicate

/**
 * Acts as the presenter's view and as the rewarded video listener. onCreate sets the layout and
 * then runs setupGame, so every findViewById call below expects activity_game_complete to be
 * inflated.
 */
class GameCompleteActivity : BaseActivity(), GameCompleteView, RewardedVideoListener {

    /**
     * Filled by the injection call at the start of setupGame; reading it before that throws
     * because it is lateinit.
     */
    @Inject
    public lateinit var gameCompletePresenter: GameCompletePresenter
    /**
     * Supplies the remote thresholds for interstitial ads, score display and rating prompts, plus
     * the ad toggle.
     */
    @Inject
    public lateinit var firebaseRemoteConfigRepository: RemoteConfigManager

    /**
     * Taken from the "key_game" intent extra in setupGame. An endDateTime above zero turns on the
     * countdown, the completeGame call and the per-game practice count.
     */
    private lateinit var game: Game
    /**
     * Score from the intent; it is shown on screen and sent with completeGame and
     * notifyGameSuccess.
     */
    private var score = 0
    private var officialGame: Boolean = false
    /**
     * True when the insufficient-credits dialog is opened to play an official round, false when it
     * is opened to submit a score. playGame sets it to true and showError with "0205" sets it to
     * false, each just before loading lives bundles.
     */
    private var playForScore: Boolean = false
    private var rateDialog: AlertDialog? = null
    private var gameTimerDialog: AlertDialog? = null
    private var insufficientCreditsDialog: AlertDialog? = null
    /**
     * Holds the rating picked in the rate dialog (1, 2 or 3); this is the value sent to rateGame.
     */
    private var requiredLives: Int = 0
    /**
     * Only one timer reference is kept; onDestroy cancels it and clears the field.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Credits needed to submit to the leaderboard, set in showGameComplete as playCredits times
     * the current games' multiplier. It stays 0 until that callback runs.
     */
    private var submitScore = 0
    /**
     * These digit views stay null until showGameTimerDialog looks them up in its dialog, so timer
     * ticks before then only update the countdown text on the main layout.
     */
    private var daysLayout: LinearLayout? = null
    private var daysText: TextView? = null
    private var daysSeparator: TextView? = null
    private var hoursLayout: LinearLayout? = null
    private var hoursSeparator: TextView? = null
    private var hoursText: TextView? = null
    private var minutesLayout: LinearLayout? = null
    private var minutesSeparator: TextView? = null
    private var minutesText: TextView? = null
    private var secondsLayout: LinearLayout? = null
    private var secondsText: TextView? = null

    /**
     * Passes bundles whose credits are at least count; findFirst then takes the first passing
     * bundle. For bundle credits 1, 5 and 10 and 3 missing credits, the 5 bundle is chosen. For 20
     * missing credits none pass, and the dialog falls back to the last bundle, 10.
     */
    private class LivesCountFilter internal constructor(private val count: Int) : Predicate<LivesBundleResponseItem> {

        @Throws(Exception::class)
        override fun test(item: LivesBundleResponseItem): Boolean {
            return if (item.credits == count || item.credits > count) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Starts a countdown only for games with an end time. The duration is measured from the
     * current clock at each call.
     */
    private fun startCountdown() {
        if ((game.endDateTime > 0)) {
            // The timer runs for the time left until the game's end time, in milliseconds.
            val countDownTime = game.endDateTime - System.currentTimeMillis()
            if (countDownTimer != null) {
                countDownTimer!!.start()
            }
            // The new timer replaces the stored reference before it starts, so onDestroy cancels
            // this one.
            countDownTimer = this.createCountDownTimer(countDownTime)
            countDownTimer!!.start()
        }
    }

    /**
     * Ticks every 1000 ms and splits the remaining milliseconds into days, hours, minutes and
     * seconds. onFinish does nothing, so the last shown value stays on screen.
     */
    private fun createCountDownTimer(countDownTime: Long): CountDownTimer {
        return object : CountDownTimer(countDownTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each unit is taken whole and its milliseconds are subtracted before the next
                // unit. For example, 90,061,000 ms gives 1 day, leaving 3,661,000; then 1 hour,
                // leaving 61,000; then 1 minute, leaving 1,000; then 1 second. Each value is shown
                // as 01.
                val countDay = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                var tempCount = millisUntilFinished - TimeUnit.DAYS.toMillis(countDay)

                val countHour = TimeUnit.MILLISECONDS.toHours(tempCount)
                tempCount -= TimeUnit.HOURS.toMillis(countHour)

                val countMinute = TimeUnit.MILLISECONDS.toMinutes(tempCount)
                tempCount -= TimeUnit.MINUTES.toMillis(countMinute)


                val countSecond = TimeUnit.MILLISECONDS.toSeconds(tempCount)
                // With a day or more left, the days format and the days block are shown. Under a
                // day, the hours format is used and the days block and its separator are hidden.
                if (countDay > 0) {
                    // The view is looked up on every tick, and the safe call skips it if the
                    // layout lacks it.
                    val gameTimerCountdown = findViewById<TextView>(ResourceIds.textViewGameCompleteGameCountdown)
                    gameTimerCountdown?.text = String.format(getString(R.string.game_timer_countdown_days), pad(countDay), pad(countHour), pad(countMinute), pad(countSecond))

                    daysLayout?.visibility = View.VISIBLE
                    daysSeparator?.visibility = View.VISIBLE

                    hoursLayout?.visibility = View.VISIBLE
                    hoursSeparator?.visibility = View.VISIBLE

                    minutesLayout?.visibility = View.VISIBLE
                    minutesSeparator?.visibility = View.VISIBLE

                    secondsLayout?.visibility = View.VISIBLE

                    // Same two-digit padding as pad, written inline.
                    daysText?.text = if (countDay < 10) "0$countDay" else countDay.toString()
                    hoursText?.text = if (countHour < 10) "0$countHour" else countHour.toString()
                    minutesText?.text = if (countMinute < 10) "0$countMinute" else countMinute.toString()
                    secondsText?.text = if (countSecond < 10) "0$countSecond" else countSecond.toString()
                } else {
                    val gameTimerCountdown = findViewById<TextView>(ResourceIds.textViewGameCompleteGameCountdown)
                    gameTimerCountdown?.text = String.format(getString(R.string.game_timer_countdown_hours),
                            pad(countHour), pad(countMinute), pad(countSecond))

                    daysLayout?.visibility = View.GONE
                    daysSeparator?.visibility = View.GONE

                    hoursLayout?.visibility = View.VISIBLE
                    hoursSeparator?.visibility = View.VISIBLE

                    minutesLayout?.visibility = View.VISIBLE
                    minutesSeparator?.visibility = View.VISIBLE

                    secondsLayout?.visibility = View.VISIBLE

                    hoursText?.text = if (countHour < 10) "0$countHour" else countHour.toString()
                    minutesText?.text = if (countMinute < 10) "0$countMinute" else countMinute.toString()
                    secondsText?.text = if (countSecond < 10) "0$countSecond" else countSecond.toString()
                }
            }

            override fun onFinish() {
            }

        }
    }

    /**
     * Returns the injected presenter; the rating submit handler reaches the presenter through this
     * method.
     */
    fun getPresenter(): GameCompletePresenter {
        return gameCompletePresenter
    }

    /**
     * Must run after setContentView because it reads views straight away; onCreate calls it once.
     */
    fun setupGame() {
        // Fills the @Inject fields; the !! throws if the application instance is null.
        SeltavanGamesApplication.getInstance()!!.getAppComponent().inject(this)
        // attach the view to this activity
        gameCompletePresenter.attachView(this)

        // A missing score or official flag defaults to 0 or false.
        score = intent.getIntExtra("key_game_score", 0)
        officialGame = intent.getBooleanExtra("key_official_game", false)
        // The caller must put a Game under "key_game". If it is absent, casting null to the
        // non-null Game type throws.
        game = intent.getSerializableExtra("key_game") as Game
        // Orientation is locked according to the game's portrait flag.
        requestedOrientation = if (game.portrait) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        startCountdown()

        // Games without an end time hide the countdown row and the official play button.
        if (!(game.endDateTime > 0)) {
            val layoutCountDown = findViewById<LinearLayout>(ResourceIds.layoutCompleteGameCountdown)
            layoutCountDown.visibility = View.GONE
            val btnPlayOfficialGame = findViewById<Button>(ResourceIds.btnPlayOfficialGame)
            btnPlayOfficialGame.visibility = View.GONE

        }

        // Tapping the countdown row opens the game timer dialog, which supplies the digit views
        // the running timer fills.
        findViewById<LinearLayout>(ResourceIds.layoutCompleteGameCountdown).bind {
            showGameTimerDialog()
        }

        val scoreText = findViewById<TextView>(ResourceIds.textViewGameCompleteScore)
        scoreText.text = score.toString()

        // Exactly one of the two button containers is shown: the official one after an official
        // round, the practice one otherwise.
        if (officialGame) {
            val buttonOfficialContainer = findViewById<ConstraintLayout>(ResourceIds.layoutButtonOfficialContainer)
            buttonOfficialContainer.visibility = View.VISIBLE
            val buttonPracticeContainer = findViewById<ConstraintLayout>(ResourceIds.layoutButtonPracticeContainer)
            buttonPracticeContainer.visibility = View.GONE
        } else {
            val buttonOfficialContainer = findViewById<ConstraintLayout>(ResourceIds.layoutButtonOfficialContainer)
            buttonOfficialContainer.visibility = View.GONE
            val buttonPracticeContainer = findViewById<ConstraintLayout>(ResourceIds.layoutButtonPracticeContainer)
            buttonPracticeContainer.visibility = View.VISIBLE
        }

        val closeButton = findViewById<ImageView>(ResourceIds.imageViewToolbarClose)
        closeButton.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        // An official round uses up one free play when any remain; this code never takes the count
        // below zero.
        if (officialGame && AppPreferences.userFreeGamePlays > 0) {
            AppPreferences.userFreeGamePlays = AppPreferences.userFreeGamePlays - 1
        }

        // Returns to the caller with playOfficialGame false, so the next round is a practice
        // round.
        findViewById<Button>(ResourceIds.btnPracticeAgain).bind {
            finishWithResult(false)
            MixpanelTracker.trackFreeGameAttempt(game.name, "Attempt",
                    AppPreferences.isFirstPracticeGame)
        }

        // Both official play buttons go through playGame, which checks credits first.
        findViewById<Button>(ResourceIds.btnPlayOfficialGame).bind {
            playGame()
        }

        findViewById<Button>(ResourceIds.btnPlayAgain).bind {
            playGame()
        }

        findViewById<Button>(ResourceIds.buttonGameCompleteSubmitToLeaderboard).bind {
            showSubmitScoreDialog()
        }

        // Play buttons are disabled here and re-enabled by showGameComplete or showError. When
        // offline they stay enabled, although completeGame is still called for timed games.
        if (ViewUtils.isNetworkConnected() && (game.endDateTime > 0)) {
            setPlayButtonsEnabled(false)
        }

        if ((game.endDateTime > 0)) {
            gameCompletePresenter.completeGame(game.id, score, officialGame)
        }
        // Runs on every opening of the screen, whether the round was official or practice.
        recordPlayCount()
        // Lets the ad SDK follow network changes for this activity.
        IronSource.shouldTrackNetworkState(this, true)
    }

    /**
     * The layout must be set before setupGame; otherwise its findViewById calls return null and
     * fail on non-null view types.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_complete)
        overridePendingTransition(R.anim.zoom_in_full, R.anim.zoom_out_full)
        setupGame()
    }

    /**
     * Enables or disables the practice, official and play-again buttons together.
     */
    private fun setPlayButtonsEnabled(enabled: Boolean) {
        findViewById<Button>(ResourceIds.btnPracticeAgain).isEnabled = enabled
        findViewById<Button>(ResourceIds.btnPlayOfficialGame).isEnabled = enabled
        findViewById<Button>(ResourceIds.btnPlayAgain).isEnabled = enabled
    }

    /**
     * Result 99999 shows a confirmation with the message from the returned intent (an empty string
     * when there is none) and refreshes the lives text. A cancelled result closes this screen as
     * cancelled unless the request code is 1. Result 106 is passed on to this screen's caller and
     * the screen finishes. Any other code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 99999) {
            val message: String =
                    data?.getStringExtra("key_confirmation_message") ?: ""
            navigation.openConfirmation(this, message)
            updateLivesLeft()
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (requestCode != 1) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        } else if (resultCode == 106) {
            setResult(106)
            finish()
        }
    }

    /**
     * Pause and resume are forwarded to IronSource so its ad state follows this activity.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }

    /**
     * The presenter is told first. The timer is then cancelled so its ticks stop writing into
     * views of a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        gameCompletePresenter.onDestroy()

        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
    }

    /**
     * Opens the credit purchase screen with the bundle's id and price, then closes the
     * insufficient-credits dialog if one was shown.
     */
    fun purchaseWithCash(bundle: LivesBundleResponseItem, purchaseType: CashPurchaseType) {
        navigation.openCreditPurchase(this, bundle.id, bundle.price, purchaseType)
        if (insufficientCreditsDialog != null) insufficientCreditsDialog!!.dismiss()
    }

    /**
     * Closes the rate dialog and thanks the user, naming the game.
     */
    override fun onRatingSuccess() {
        rateDialog?.dismiss()
        val message = String.format(getString(R.string.thank_you_for_rating_game), ViewUtils.wrapForBidi(game.name))
        AlertHelper.showWarningToast(this, message)
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.N)
    override fun showLivesBundle(bundle: LivesBundleResponse) {
        // Lives bundles go straight into the insufficient-credits dialog.
        showInsufficientCreditsDialog(bundle)
    }

    /**
     * Shows the coin purchase message as a toast and closes the insufficient-credits dialog.
     */
    override fun showCoinPurchase(bundle: CoinPurchaseResponse) {
        AlertHelper.showWarningToast(this, bundle.message)
        insufficientCreditsDialog?.dismiss()
    }

    /**
     * Every error first re-enables the play buttons that setupGame may have disabled. Code "0205"
     * reloads lives bundles with playForScore false, so the next dialog is the submit-score
     * variant. "0707" shows the error toast as given. Other codes show the toast only when the
     * message is not empty.
     */
    override fun showError(code: String, error: String) {
        setPlayButtonsEnabled(true)
        when (code) {
            "0205" -> {
                playForScore = false
                gameCompletePresenter.loadLivesBundle()
            }
            "0707" -> AlertHelper.showErrorToast(this, error)
            else -> {
                if (!StringUtils.isEmpty(error)) AlertHelper.showErrorToast(this, error)
            }
        }
    }

    /**
     * Switches the loader between visible and gone; gone also frees its layout space.
     */
    override fun showLoading(show: Boolean) {
        findViewById<ProgressBar>(ResourceIds.progressBarLoaderGameComplete).setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun showInsufficientCreditsDialog(bundle: LivesBundleResponse) {
        // With no bundles, a toast is shown and no dialog opens.
        val bundles = bundle.bundles?.takeIf { it.isNotEmpty() } ?: run {
            val string = getString(R.string.alert_insufficient_lives_no_live_bundles)
            AlertHelper.showInfoToast(this, string)
            return
        }
        // The dialog is built from the inflated layout and shown at once, so the views below can
        // be looked up on it. Each !! throws if the layout lacks that id.
        val layoutId = R.layout.dialog_insufficient_credits
        val layout = LayoutInflater.from(this).inflate(layoutId, null)
        val builder = AlertDialog.Builder(this)
        builder.setView(layout)
        // builder.show() creates and displays the dialog. The reference is kept so that
        // purchaseWithCash, showCoinPurchase and the close button can dismiss it.
        insufficientCreditsDialog = builder.show()
        insufficientCreditsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val closeButton = insufficientCreditsDialog!!.findViewById<ImageView>(R.id.imageViewPurchaseDialogClose)!!
        val titleText = insufficientCreditsDialog!!.findViewById<TextView>(R.id.textViewInsufficientTitle)!!
        val descriptionText = insufficientCreditsDialog!!.findViewById<TextView>(R.id.textViewInsufficientDescription)!!

        val coinPurchase = insufficientCreditsDialog!!.findViewById<RelativeLayout>(R.id.relativeLayoutCoinPurchase)!!
        val coinPurchaseTitleText = insufficientCreditsDialog!!.findViewById<TextView>(R.id.textViewCoinPurchaseTitle)!!
        val coinPurchasePrice = insufficientCreditsDialog!!.findViewById<TextView>(R.id.textViewCoinPurchasePrice)!!

        val cashPurchase = insufficientCreditsDialog!!.findViewById<RelativeLayout>(R.id.relativeLayoutCashPurchase)!!
        val cashPurchaseTitleText = insufficientCreditsDialog!!.findViewById<TextView>(R.id.textViewCashPurchaseTitle)!!
        val cashPurchasePrice = insufficientCreditsDialog!!.findViewById<TextView>(R.id.textViewCashPurchasePrice)!!

        // The shortfall depends on the mode: playing needs playCredits, while submitting needs
        // playCredits times the leaderboard multiplier. For playCredits 2, multiplier 3 and 4
        // credits held, submitting lacks 6 - 4 = 2, and playing gives 2 - 4 = -2.
        var missingCredits = 0
        titleText.text = getString(if (playForScore) R.string.play_for_score else R.string.submit_score)
        if (playForScore) {
            missingCredits = game.playCredits - AppPreferences.userCredits
        } else {
            missingCredits = game.playCredits * AppPreferences.leaderboardCreditMultiplier - AppPreferences.userCredits
        }
        val livesPlural = if (playForScore) R.plurals.extra_lives_to_play_for_score else R.plurals.extra_lives_to_submit_score
        // The shortfall picks the plural form and is also shown as the number in the text.
        descriptionText.text = resources.getQuantityString(livesPlural, missingCredits, ViewUtils.wrapForBidi(missingCredits.toString()))
        // Prices use US grouping and exactly two decimals, so 4.5 shows as 4.50 and 1234.5 as
        // 1,234.50.
        val numberFormat = NumberFormat.getNumberInstance(Locale.US)
        numberFormat.setMinimumFractionDigits(2)
        numberFormat.setMaximumFractionDigits(2)
        // first bundle with enough lives, otherwise the last one
        val livesBundle = bundles.stream()
            .filter(LivesCountFilter(missingCredits))
            .findFirst()
            .orElse(bundles.last()) as LivesBundleResponseItem
        // Both purchase options show the title of the same chosen bundle.
        cashPurchaseTitleText.text = livesBundle.title
        coinPurchaseTitleText.text = livesBundle.title
        // The bundle's currency and formatted price fill the prize string.
        cashPurchasePrice.text = run {
            val format = getString(R.string.prize)
            String.format(format,
                ViewUtils.wrapForBidi(livesBundle.currency),
                String.format(ViewUtils.wrapForBidi(numberFormat.format(livesBundle.price))))
        }
        // The coin option shows the bundle's credit cost with the matching plural form.
        coinPurchasePrice.text = resources.getQuantityString(R.plurals.credits_required, livesBundle.credits, ViewUtils.wrapForBidi(livesBundle.credits.toString()))
        // The cash option checks the network inside purchaseLivesBundle before opening the
        // purchase screen.
        cashPurchase.bind {
            purchaseLivesBundle(livesBundle)
        }

        // Coins are spent through the presenter, with the bundle id converted to Int; offline,
        // only a toast is shown.
        coinPurchase.bind {
            if (ViewUtils.isNetworkConnected()) {
                gameCompletePresenter.purchaseCoins(livesBundle.id.toInt(), CoinPurchaseType.LIVES)
            } else {
                val string = resources.getString(R.string.alert_no_network_connectivity)
                AlertHelper.showInfoToast(this, string)
            }
        }

        closeButton.setOnClickListener{
            insufficientCreditsDialog?.dismiss()
        }
        insufficientCreditsDialog?.show()
    }

    /**
     * Opened by recordPlayCount when a practice count reaches the remote threshold. Touching
     * outside does not close it.
     */
    @SuppressLint("InflateParams")
    private fun showRateDialog() {
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_rate_mini_game, null)
        rateDialog = AlertDialog.Builder(this)
                .setView(layout)
                .show()
        rateDialog?.setCanceledOnTouchOutside(false)
        rateDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val radioGroup = rateDialog!!.findViewById<RadioGroup>(R.id.radioGroup)!!
        val sadRadioButton = rateDialog!!.findViewById<RadioButton>(R.id.radioButtonSad)!!
        val okayRadioButton = rateDialog!!.findViewById<RadioButton>(R.id.radioButtonOkay)!!
        val greatRadioButton = rateDialog!!.findViewById<RadioButton>(R.id.radioButtonGreat)!!
        val skipTextView = rateDialog!!.findViewById<TextView>(R.id.textViewSkip)!!
        val closeImageView = rateDialog!!.findViewById<ImageView>(R.id.imageViewRateMiniGameDialogClose)!!
        val submitRatingButton = rateDialog!!.findViewById<Button>(R.id.buttonSubmitRating)!!
        // The listener checks the chosen button and clears the other two by hand. It stores the
        // rating as 1 for sad, 2 for okay and 3 for great, and enables submit. Any other id, such
        // as a cleared group, disables submit.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButtonSad -> {
                    sadRadioButton.isChecked = true
                    okayRadioButton.isChecked = false
                    greatRadioButton.isChecked = false
                    this.requiredLives = 1
                    submitRatingButton.isEnabled = true
                }
                R.id.radioButtonOkay -> {
                    sadRadioButton.isChecked = false
                    okayRadioButton.isChecked = true
                    greatRadioButton.isChecked = false
                    this.requiredLives = 2
                    submitRatingButton.isEnabled = true
                }
                R.id.radioButtonGreat -> {
                    sadRadioButton.isChecked = false
                    okayRadioButton.isChecked = false
                    greatRadioButton.isChecked = true
                    this.requiredLives = 3
                    submitRatingButton.isEnabled = true
                }
                else -> submitRatingButton.isEnabled = false
            }
        }
        // When online, sends the stored rating with the game id and leaves the dialog open for
        // onRatingSuccess to close. Offline, a toast reports the missing connection.
        submitRatingButton.bind {
            if (ViewUtils.isNetworkConnected()) {
                getPresenter().rateGame(this@GameCompleteActivity.requiredLives, game.id)
            } else {
                val string = this@GameCompleteActivity.resources.getString(R.string.alert_no_network_connectivity)
                AlertHelper.showInfoToast(this@GameCompleteActivity, string)
            }
        }
        // Close and skip both dismiss the dialog without rating.
        closeImageView.bind {
            rateDialog?.dismiss()
        }
        skipTextView.bind {
            rateDialog?.dismiss()
        }
    }

    /**
     * The activity registers itself as listener before each attempt. When no rewarded video is
     * available, nothing happens.
     */
    private fun showAd() {
        IronSource.setRewardedVideoListener(this)
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo()
        }
    }

    /**
     * Reuses the rewards layout with ad texts. showGameComplete opens it for official rounds
     * outside the winners' threshold when remote config enables ads.
     */
    @SuppressLint("InflateParams")
    private fun showWatchAdDialog() {
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.dialog_rewards, null)
        val dialog = AlertDialog.Builder(this).setView(layout).show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)

        val closeImageView = dialog.findViewById<ImageView>(R.id.imageViewRewardsDialogClose)
        val titleTextView = dialog.findViewById<TextView>(R.id.textViewRewardsTitle)
        val descriptionTextView = dialog.findViewById<TextView>(R.id.textViewRewardsDescription)
        val okButton = dialog.findViewById<Button>(R.id.buttonRewardsOk)

        titleTextView?.text = resources.getString(R.string.want_to_try_again)
        descriptionTextView?.text = resources.getString(R.string.watch_a_short_ad_for_a_free_life)
        okButton?.text = resources.getString(R.string.watch_ad_now)
        closeImageView?.bind {
            dialog.dismiss()
        }
        // When online, the ad is requested and the dialog closed. Offline, a toast shows and the
        // dialog stays open. The !! throws if the layout lacks the OK button.
        okButton!!.bind {
            if (ViewUtils.isNetworkConnected()) {
                showAd()
                dialog.dismiss()
            } else {
                val string = getString(R.string.alert_no_network_connectivity)
                AlertHelper.showInfoToast(this, string)
            }
        }
    }

    /**
     * Each opening replaces the stored digit views with this dialog's views, so the running timer
     * updates only the latest dialog.
     */
    @SuppressLint("InflateParams")
    private fun showGameTimerDialog() {
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_game_timer, null)
        gameTimerDialog = AlertDialog.Builder(this).setView(dialogView).show()
        gameTimerDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val close = gameTimerDialog?.findViewById<ImageView>(R.id.imageViewGameTimerDialogClose)
        val description = gameTimerDialog?.findViewById<TextView>(R.id.textViewGameTimerDescription)
        val playNow = gameTimerDialog?.findViewById<Button>(R.id.buttonGameTimerPlayNow)
        daysLayout = gameTimerDialog?.findViewById(R.id.layoutGameCountdownDays)
        daysText = gameTimerDialog?.findViewById(R.id.textViewGameCountdownDays)
        daysSeparator = gameTimerDialog?.findViewById(R.id.textViewGameCountdownDaysSeparator)
        hoursLayout = gameTimerDialog?.findViewById(R.id.layoutGameCountdownHours)
        hoursText = gameTimerDialog?.findViewById(R.id.textViewGameCountdownHours)
        hoursSeparator = gameTimerDialog?.findViewById(R.id.textViewGameCountdownHoursSeparator)
        minutesLayout = gameTimerDialog?.findViewById(R.id.layoutGameCountdownMinutes)
        minutesText = gameTimerDialog?.findViewById(R.id.textViewGameCountdownMinutes)
        minutesSeparator = gameTimerDialog?.findViewById(R.id.textViewGameCountdownMinutesSeparator)
        secondsLayout = gameTimerDialog?.findViewById(R.id.layoutGameCountdownSeconds)
        secondsText = gameTimerDialog?.findViewById(R.id.textViewGameCountdownSeconds)

        if (description != null) {
            description.text = String.format(getString(R.string.tournament_will_end_soon), ViewUtils.wrapForBidi(game.name))
        }
        // Close and play now both only dismiss the dialog.
        close?.setOnClickListener { gameTimerDialog?.dismiss() }
        playNow?.setOnClickListener { gameTimerDialog?.dismiss() }
        gameTimerDialog?.show()
    }

    /**
     * Does nothing for a null reward. Otherwise it shows the reward's title and message in a
     * dialog that a touch outside can close.
     */
    @SuppressLint("InflateParams")
    private fun showRewardDialog(reward: GameRewardResponse?) {
        if (reward != null) {
            val layoutId = R.layout.dialog_rewards
            val session = LayoutInflater.from(this).inflate(layoutId, null)
            val builder = AlertDialog.Builder(this)
                .setView(session)
            val rewardsDialog = builder.show()
            rewardsDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            rewardsDialog.setCanceledOnTouchOutside(true)

            val closeButton = rewardsDialog.findViewById<ImageView>(R.id.imageViewRewardsDialogClose)
            val titleText = rewardsDialog.findViewById<TextView>(R.id.textViewRewardsTitle)
            val descriptionText = rewardsDialog.findViewById<TextView>(R.id.textViewRewardsDescription)
            val okButton = rewardsDialog.findViewById<Button>(R.id.buttonRewardsOk)

            closeButton?.bind { rewardsDialog.dismiss() }
            titleText?.text = reward.title
            descriptionText?.text = reward.message
            // When online, sends the reward's game id, amount, type and subtype to claimReward.
            // The dialog closes whether or not the claim was sent.
            okButton?.bind {
                if (ViewUtils.isNetworkConnected()) {
                    gameCompletePresenter.claimReward(reward.gameId, reward.amount, reward.type, reward.subType)
                } else {
                    val string = resources.getString(R.string.alert_no_network_connectivity)
                    AlertHelper.showInfoToast(this, string)
                }
                rewardsDialog.dismiss()
            }
        }
    }

    /**
     * Ends the screen with result code 99990. The returned intent carries whether to play an
     * official round and whether the caller should show an interstitial ad.
     */
    private fun finishWithResult(playOfficialGame: Boolean) {
        var showInterstitialAd: Boolean
        // The interstitial flag is raised when the practice play counter has reached the remote
        // threshold, and the counter then restarts at 0. With threshold 3, a counter of 3 gives
        // true and resets; a counter of 2 gives false and keeps 2.
        if (AppPreferences.practicePlaysForInterstitialAd >= firebaseRemoteConfigRepository.getPracticePlaysForInterstitialAd()) {
            AppPreferences.setPracticePlaysForInterstitialAd(0)
            showInterstitialAd = true
        } else {
            showInterstitialAd = false
        }
        // These extras are written onto this activity's own launching intent, which then goes back
        // as the result data.
        intent.putExtra("key_official_game", playOfficialGame)
        intent.putExtra("key_show_interstitial_ad", showInterstitialAd)
        setResult(99990, intent)
        finish()
    }

    /**
     * Tracks the attempt, then either asks for lives bundles or returns to the caller for an
     * official round.
     */
    private fun playGame() {
        MixpanelTracker.trackPremiumGameAttempt(game.name, "Attempt",
                AppPreferences.isOfficialGameFirstRun)
        // Bundles are loaded only when the round costs credits or is official, the user holds
        // fewer credits than playCredits, and no free plays remain. For playCredits 5, 3 credits
        // and 0 free plays, the dialog opens; with 1 free play left, the round starts.
        if ((game.playCredits > 0 || officialGame)
                && AppPreferences.userCredits < game.playCredits
                && AppPreferences.userFreeGamePlays == 0) {
            playForScore = true
            gameCompletePresenter.loadLivesBundle()
        } else {
            finishWithResult(true)
            // Credits spent are tracked only when no free play covers the round.
            if (AppPreferences.userFreeGamePlays == 0) {
                AnalyticsTracker.trackCreditsSpent(this, game.playCredits, "life")
            }
        }
    }

    /**
     * Two-digit padding: 7 gives "07" and 12 gives "12".
     */
    private fun pad(count: Long): String {
        return if (count < 10) "0$count" else count.toString()
    }

    /**
     * Uses the score heading's text as the position line. submitScore fills the message and is 0
     * until showGameComplete runs; the submit button is only made visible there.
     */
    private fun showSubmitScoreDialog() {
        val position = findViewById<TextView>(ResourceIds.textViewGameCompleteScoreHeading).text.toString()
        val submitScoreMessage = resources.getQuantityString(R.plurals.submit_score, submitScore, ViewUtils.wrapForBidi(submitScore.toString()))
        val buttonLabel = getString(R.string.submit_score)
        // The last flag tells whether the screen is in portrait. Confirming the dialog calls
        // submitScoreToServer.
        AlertHelper.showSubmitScoreDialog(this, position, submitScoreMessage, buttonLabel, true, false, resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            submitScoreToServer()
        }
    }

    /**
     * When online, sends the score to notifyGameSuccess and tracks submitScore credits as spent.
     * Offline, only a toast is shown.
     */
    private fun submitScoreToServer() {
        if (ViewUtils.isNetworkConnected()) {
            gameCompletePresenter.notifyGameSuccess(game.id, score)
            AnalyticsTracker.trackCreditsSpent(this, submitScore, "life")
        } else {
            val string = resources.getString(R.string.alert_no_network_connectivity)
            AlertHelper.showInfoToast(this, string)
        }
    }

    /**
     * After a successful submit, the button is hidden, the submitted screen opens, and result 106
     * is returned as this screen finishes.
     */
    override fun onGameSuccess() {
        val submitToLeaderboard = findViewById<Button>(ResourceIds.buttonGameCompleteSubmitToLeaderboard)
        submitToLeaderboard.visibility = View.GONE
        navigation.openScoreSubmitted(this, game)
        MixpanelTracker.trackLeaderboardSubmit()
        setResult(106)
        finish()
    }

    /**
     * Refreshes the lives text, since the claimed reward may have changed the credits, and shows
     * the reward message when there is one.
     */
    override fun showGameReward(gameReward: GameRewardResponse) {
        updateLivesLeft()
        if (!TextUtils.isEmpty(gameReward.message)) {
            AlertHelper.showWarningToast(this, gameReward.message)
        }
    }

    /**
     * Re-enables the play buttons that setupGame disabled for timed games.
     */
    override fun showGameComplete(gameComplete: GameCompleteResponse) {
        setPlayButtonsEnabled(true)

        val scoreHeading = findViewById<TextView>(ResourceIds.textViewGameCompleteScoreHeading)
        scoreHeading.visibility = View.VISIBLE
        // There are three tiers: within the winners' threshold; otherwise a percentage at or below
        // the remote display threshold; otherwise everything else. With threshold 10, a percentage
        // of 7 shows the top-7 message and "so close". A percentage of 25 shows "you scored" or
        // "keep practising", with "great try".
        val message =
                if (gameComplete.withinPercentageThreshold) {
                    getString(R.string.you_are_in_the_winners_circle)
                } else if (gameComplete.percentage <= firebaseRemoteConfigRepository.getGameScoreDisplayPercentageThreshold()) {
                    String.format(getString(R.string.you_are_in_the_top), ViewUtils.wrapForBidi(gameComplete.percentage.toString()))
                } else {
                    if (officialGame) getString(R.string.you_scored) else getString(R.string.keep_practising)
                }
        scoreHeading.text = message

        val heading = findViewById<TextView>(ResourceIds.textViewGameCompleteHeading)
        heading.visibility = View.VISIBLE
        heading.text = if (gameComplete.withinPercentageThreshold) getString(R.string.awesome) else
            if (gameComplete.percentage <= firebaseRemoteConfigRepository.getGameScoreDisplayPercentageThreshold())
                getString(R.string.so_close) else getString(R.string.great_try)

        // currentGames must be set, or the !! throws.
        submitScore = game.playCredits * AppPreferences.currentGames!!.leaderboardCreditMultiplier
        val submitToLeaderboard = findViewById<Button>(ResourceIds.buttonGameCompleteSubmitToLeaderboard)
        // Submit is offered only after practice rounds whose percentage is at or below the display
        // threshold.
        submitToLeaderboard.visibility = if (!officialGame)
            if (gameComplete.percentage <= firebaseRemoteConfigRepository.getGameScoreDisplayPercentageThreshold()) View.VISIBLE else View.GONE
        else View.GONE

        updateLivesLeft()

        if (gameComplete.reward != null) {
            showRewardDialog(gameComplete.reward)
        }

        // The ad offer appears only for official rounds outside the winners' threshold, and only
        // when remote config enables ads.
        if (firebaseRemoteConfigRepository.isDisplayAdsEnabled() && !gameComplete.withinPercentageThreshold && officialGame) {
            showWatchAdDialog()
        }
    }

    /**
     * When online, tracks the click and opens the cash purchase screen for the bundle. Otherwise,
     * a toast is shown.
     */
    private fun purchaseLivesBundle(bundle: LivesBundleResponseItem) {
        if (ViewUtils.isNetworkConnected()) {
            MixpanelTracker.trackItemClick("Lives", bundle.title, bundle.credits)
            purchaseWithCash(bundle, CashPurchaseType.LIVES)
        } else {
            val string = resources.getString(R.string.alert_no_network_connectivity)
            AlertHelper.showInfoToast(this, string)
        }
    }

    /**
     * Sets a result for the caller before the default back handling. An official game with no play
     * credit cost and no free plays left returns 106 and opens the what-happens-next screen.
     * freePlays - freePlaysRemaining == freePlays holds only when freePlaysRemaining is 0: for
     * freePlays 3, 3 - 0 == 3. Other official rounds return 106, and practice rounds return
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        if (officialGame && !(game.playCredits > 0) && game.freePlays - game.freePlaysRemaining == game.freePlays) {
            setResult(106)
            navigation.openWhatHappensNext(this, game)
        } else {
            if (officialGame) {
                setResult(106)
                finish()
            } else {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        super.onBackPressed()
    }

    /**
     * Raises the interstitial counter that finishWithResult reads, on every call. For practice
     * rounds of timed games, it also keeps a per-game count that triggers the rate dialog.
     */
    private fun recordPlayCount() {
        AppPreferences.setPracticePlaysForInterstitialAd(AppPreferences.practicePlaysForInterstitialAd + 1)
        if ((game.endDateTime > 0) && !officialGame) {
            val practicePlaysMap = AppPreferences.getPracticePlaysMap(this)
            // Keys are the game id as text; a game's first counted play stores 1.
            if (practicePlaysMap.containsKey(game.id.toString())) {
                var count = practicePlaysMap[game.id.toString()]!!
                // The count grows only up to the remote rating threshold. Reaching it while online
                // opens the dialog and pushes the count one past, so later plays neither grow it
                // nor prompt again. With threshold 3, a stored 2 becomes 3, the dialog shows and 4
                // is saved. Offline, the count holds at 3, and the next online play prompts.
                if (count < firebaseRemoteConfigRepository.getPracticePlayForRating()) count++
                if (count == firebaseRemoteConfigRepository.getPracticePlayForRating() && ViewUtils.isNetworkConnected()) {
                    showRateDialog()
                    count++
                }
                practicePlaysMap[game.id.toString()] = count
            } else {
                practicePlaysMap[game.id.toString()] = 1
            }
            // The whole map is written back after each change.
            AppPreferences.savePracticePlaysMap(practicePlaysMap, this)
        }
    }

    /**
     * Shows the stored credits as lives, using the plural form that matches the count.
     */
    private fun updateLivesLeft() {
        val livesLeftText = findViewById<TextView>(ResourceIds.textViewLivesLeft)
        livesLeftText.text = resources.getQuantityString(R.plurals.lives_left, AppPreferences.userCredits, ViewUtils.wrapForBidi(AppPreferences.userCredits.toString()))
    }

    /**
     * All eight rewarded video callbacks are empty, so watching an ad changes nothing on this
     * screen.
     */
    override fun onRewardedVideoAdRewarded(placement: Placement?) {}

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {}

    override fun onRewardedVideoAdShowFailed(error: IronSourceError?) {}

    override fun onRewardedVideoAdClicked(placement: Placement?) {}

    override fun onRewardedVideoAdStarted() {}

    override fun onRewardedVideoAdEnded() {}

    override fun onRewardedVideoAdClosed() {}

    override fun onRewardedVideoAdOpened() {}
}
