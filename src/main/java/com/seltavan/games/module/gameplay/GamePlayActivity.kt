/*
 * Hosts one game in a WebView, loading either bundled asset files or a remote URL taken from the
 * launching intent, and wraps play with IronSource ads and analytics. onCreate sets the layout,
 * finds the banner container and calls initGamePlay, which injects dependencies, reads the game
 * extras, starts ads, fixes orientation, configures the WebView and loads the game. Page events
 * show a loading dialog, and the GamePlayView callbacks update its progress, dismiss it, record
 * results and open the completion screen. onActivityResult then closes the game or re-enables
 * touches and may show an interstitial. A shared reloadTimer reloads the page ten seconds after an
 * in-host navigation unless load completion, game over, back press or destroy cancels it first.
 */
package com.seltavan.games.module.gameplay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.di.injector2.LoadingDialogFragment
import com.seltavan.games.firebase.RemoteConfigManager
import com.seltavan.games.model.game.Game
import com.seltavan.games.module.gameplay.js.GameJsInterface
import com.seltavan.games.prefs.AlertHelper
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.analytics.AnalyticsTracker
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.BannerListener
import com.ironsource.mediationsdk.sdk.InterstitialListener
import org.apache.commons.lang3.StringUtils
import javax.inject.Inject

/**
 * Implements InterstitialListener so IronSource reports interstitial events here; of those
 * callbacks only onInterstitialAdClosed acts, by loading the next interstitial.
 */
class GamePlayActivity : BaseActivity(), GamePlayView, InterstitialListener {

    /**
     * Field-injected inside initGamePlay, so it must not be read before that call; loadBannerAd
     * and showInterstitialAdIfReady both gate on its isDisplayAdsEnabled.
     */
    @Inject
    lateinit var firebaseRemoteConfigRepository: RemoteConfigManager

    /**
     * Refreshed by tag on every WebChromeClient progress change, so it stays null until the first
     * progress event after showGameFragment, and onLoadPercent has no effect until then.
     */
    private var gameFragment: LoadingDialogFragment? = null
    private lateinit var game: Game
    /**
     * Read from key_official_game at start; it chooses premium or free analytics in onGameOver and
     * onBackPressed, and onActivityResult overwrites it from the result data.
     */
    private var officialGame = false
    private var showInterstitialAd = false
    /**
     * Stays null for landscape games or when remote config disables ads, since loadBannerAd
     * creates it only in the portrait branch.
     */
    private var bannerAd: IronSourceBannerLayout? = null
    /**
     * Assigned in onCreate before initGamePlay runs; loadBannerAd dereferences it with !!, so that
     * order in onCreate must be kept.
     */
    private var bannerContainer: FrameLayout? = null

    /**
     * Single-shot timer of 10 s with 1 s ticks that do nothing; if nothing cancels it within ten
     * seconds of start, onFinish reloads the game view.
     */
    @Suppress("MagicNumber")
    val reloadTimer: CountDownTimer = object : CountDownTimer(10_000L, 1_000L) {
        override fun onFinish() {
            findViewById<WebView>(R.id.webViewGamePlay).reload()
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    @Suppress("MaxLineLength")
    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun initGamePlay() {
        // Must run before initAds below, because loadBannerAd reads the injected remote config
        // repository.
        SeltavanGamesApplication.getInstance()!!
            .appComponent
            .inject(this)
        // The intent must carry a Game under key_game; game is lateinit and every later step reads
        // it, so this is the first assignment after injection.
        game = intent.getSerializableExtra("key_game") as Game
        officialGame = intent.getBooleanExtra("key_official_game", false)

        // Called after game is set because loadBannerAd branches on game.portrait.
        initAds()

        IronSource.shouldTrackNetworkState(this, true)

        requestedOrientation = if (game.portrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // Configure Game WebView
        val webView = findViewById<WebView>(R.id.webViewGamePlay)
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowContentAccess = true
        webSettings.databaseEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.mediaPlaybackRequiresUserGesture = false
        val localGame = game.assetFolder.isNotEmpty()
        webSettings.allowFileAccessFromFileURLs = localGame
        webSettings.allowUniversalAccessFromFileURLs = localGame
        webSettings.allowFileAccess = localGame

        webView.isHapticFeedbackEnabled = false
        webView.isSoundEffectsEnabled = true
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        WebView.setWebContentsDebuggingEnabled(true)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The loading dialog is shown only for remote games, so for bundled games
                // gameFragment stays null and progress updates have no dialog to reach.
                if (game.assetFolder.isEmpty()) {
                    showGameFragment()
                }
                super.onPageStarted(view, url, favicon)
            }

            // Any load error shows a toast, telling a disconnected device apart by the error
            // description text, and then closes the game.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {

                if (StringUtils.equalsIgnoreCase("net::ERR_INTERNET_DISCONNECTED", description)) {
                    AlertHelper.showInfoToast(
                        this@GamePlayActivity,
                        resources.getString(R.string.alert_no_network_connectivity)
                    )
                } else {
                    AlertHelper.showInfoToast(
                        this@GamePlayActivity,
                        resources.getString(R.string.alert_cannot_load_game)
                    )
                }

                // The one-second delay lets the toast appear before the activity finishes.
                Handler().postDelayed({
                    finish()
                }, 1000L)
            }

            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                val message = "request intercept ${request?.url}"
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                // A page of another host opens outside the app, away from the game's JavaScript
                // interface; a local game stays on its own files.
                if (request.url.host != (if (localGame) null else Uri.parse(game.url).host)) {
                    navigation.openUrl(this@GamePlayActivity, request.url)
                    return true
                }
                // In-host navigation arms the reload timer, which onLoadComplete cancels;
                // returning true below means the view loads the URL only through this explicit
                // loadUrl.
                reloadTimer.start()
                view?.loadUrl(request.url.toString())

                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Looking the dialog up by tag on each progress change keeps gameFragment pointing
                // at the instance showGameFragment last showed, or null once it is gone.
                gameFragment = supportFragmentManager.findFragmentByTag(LoadingDialogFragment::class.java.name)
                        as LoadingDialogFragment?
            }
        }

        // Exposes a GameJsInterface built on this activity to the page's scripts under the given
        // name.
        webView.addJavascriptInterface(
            GameJsInterface(this), "Carry1stGames"
        )

        loadGameUrl()

        // Assigned last, yet onResume reads it; onCreate runs initGamePlay before the first
        // onResume, so it is set by then.
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private lateinit var audioManager: AudioManager

    /**
     * Loads an interstitial ahead of time so showInterstitialAdIfReady can find one ready later;
     * the listener set here routes its events to this activity.
     */
    private fun initAds() {
        IronSource.loadInterstitial()
        IronSource.setInterstitialListener(this)
        loadBannerAd()
    }

    /**
     * Acts only when remote config enables ads: portrait games get a banner inserted at index 0 of
     * the container, which becomes visible once the banner loads, and landscape games hide the
     * container. With ads disabled the container is left as the layout set it. Exceptions from
     * creating or loading the banner are logged and not rethrown.
     */
    private fun loadBannerAd() {
        if (firebaseRemoteConfigRepository.isDisplayAdsEnabled()) {
            if (game.portrait) {
                try {
                    val bannerLayoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    bannerAd = IronSource.createBanner(this, ISBannerSize.BANNER)
                    bannerContainer!!.addView(
                        bannerAd,
                        0,
                        bannerLayoutParams
                    )
                    if (bannerAd != null) {
                        with(bannerAd!!) {
                            setBannerListener(object : BannerListener {

                                override fun onBannerAdClicked() {
                                }

                                override fun onBannerAdLoadFailed(error: IronSourceError) {
                                    val message = "Banner Ad Load Failed $error"
                                }

                                override fun onBannerAdScreenPresented() {
                                }

                                override fun onBannerAdScreenDismissed() {
                                }

                                override fun onBannerAdLeftApplication() {
                                }

                                override fun onBannerAdLoaded() {
                                    bannerContainer!!.visibility = View.VISIBLE
                                }
                            })
                            IronSource.loadBanner(this)
                        }
                    } else {
                        Toast.makeText(this, "IronSource.createBanner returned null", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Log.e("IronSource", "Failed to initialise ad", e)
                }
            } else {
                bannerContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Stops any pending reload, then keeps the loading dialog up another 1.2 s before dismissing
     * it.
     */
    override fun onLoadComplete() {
        reloadTimer.cancel()
        Handler().postDelayed({
            dismissGameFragment()
        }, 1200L)
    }

    /**
     * Looks the dialog up by tag instead of using the cached field, so it works even before any
     * progress event; dismiss throws IllegalStateException when state is already saved, and that
     * is logged.
     */
    private fun dismissGameFragment() {
        val gameFragment =
            supportFragmentManager.findFragmentByTag(LoadingDialogFragment::class.java.name)
        if (gameFragment != null) {
            try {
                (gameFragment as LoadingDialogFragment).dismiss()
            } catch (e: IllegalStateException) {
                Log.e(GamePlayActivity::class.java.canonicalName, e.message, e)
            }
        }
    }

    override fun onTerminationChanged(isGameTerminated: Boolean) {
        val message = "isGameTerminated() value = $isGameTerminated"
    }

    override fun onGameRestart() {}

    /**
     * Cancels the reload, records completion analytics, blocks touches, then opens the completion
     * screen after one second with the result passed through.
     */
    override fun onGameOver(result: Int) {
        reloadTimer.cancel()
        if (officialGame) {
            AnalyticsTracker.logOfficialCompleted(this)
            // First-run flag for official games: false becomes true on a completion; when already
            // true it resets to false only if isOfficialGameStatusReviewed is set. Example:
            // (false, any) gives true; (true, true) gives false; (true, false) stays true. The
            // value left here goes to Mixpanel.
            if (!AppPreferences.instance.isOfficialGameFirstRun) {
                AppPreferences.instance.isOfficialGameFirstRun = true
            } else if (AppPreferences.instance.isOfficialGameStatusReviewed) {
                AppPreferences.instance.isOfficialGameFirstRun = false
            }

            MixpanelTracker.trackPremiumGamePlay(
                game.id, "Completed", AppPreferences.instance.isOfficialGameFirstRun
            )
        } else {
            // Only the first practice completion counts as first. Example: count 0 sets the flag
            // true and count to 1; the next call sees count 1 and sets the flag false, as does
            // every later one.
            if (AppPreferences.instance.firstPracticeGameCount < 1) {
                AppPreferences.instance.isFirstPracticeGame = true
                AppPreferences.instance.firstPracticeGameCount = 1
            } else {
                AppPreferences.instance.isFirstPracticeGame = false
            }
            AnalyticsTracker.logPracticeCompleted(this)
            MixpanelTracker.trackFreeGamePlay(
                game.id, "Completed", AppPreferences.instance.isFirstPracticeGame
            )
        }

        // Consuming touches keeps the finished game from being played during the delay and while
        // the completion screen is open; onActivityResult restores pass-through in its continue
        // branch.
        findViewById<WebView>(R.id.webViewGamePlay).setOnTouchListener(ConsumeTouchListener)
        Handler().postDelayed({
            navigation.openGameComplete(this, game, officialGame, result)
        }, 1_000L)
    }

    private fun loadGameUrl() {
        if (game.assetFolder.isNotEmpty()) {
            findViewById<WebView>(R.id.webViewGamePlay)
                .loadUrl("file:///android_asset/games/${game.assetFolder}/index.html")
        } else {
            findViewById<WebView>(R.id.webViewGamePlay).loadUrl(game.url)
        }
    }

    override fun showLoading(isLoading: Boolean) {}

    /**
     * Progress is applied 200 ms later to whatever dialog is cached then; if none is cached, the
     * value is dropped.
     */
    override fun onLoadPercent(percent: Int) {
        Handler().postDelayed({
            gameFragment?.setProgress(percent)
        }, 200L)
    }

    /**
     * Removes any dialog already shown under the same tag in the same transaction before showing
     * the new one. Showing after state is saved throws IllegalStateException, and the activity
     * then finishes.
     */
    private fun showGameFragment() {
        try {
            val dialog = LoadingDialogFragment.newInstance(game.thumbImageUrl)
            val ft = supportFragmentManager.beginTransaction()
            val prev = supportFragmentManager.findFragmentByTag(LoadingDialogFragment::class.java.name)
            if (prev != null) {
                ft.remove(prev)
                ft.addToBackStack(null)
            }
            dialog.show(ft, LoadingDialogFragment::class.java.name)
        } catch (e: IllegalStateException) {
            finish()
        }
    }

    /**
     * Shows an interstitial only when ads are enabled and one is loaded; otherwise it does
     * nothing, and no retry is made here.
     */
    private fun showInterstitialAdIfReady() {
        if (firebaseRemoteConfigRepository.isDisplayAdsEnabled() && IronSource.isInterstitialReady()) {
            IronSource.showInterstitial()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 is handled. Result 106 and RESULT_CANCELED are passed on to the
        // caller and close the game; any other result keeps the game, restores touches, rereads
        // officialGame and may show an interstitial after 100 ms.
        if (requestCode == 101) {
            when (resultCode) {
                106 -> {
                    setResult(106)
                    finish()
                }
                Activity.RESULT_CANCELED -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                else -> {
                    findViewById<WebView>(R.id.webViewGamePlay).setOnTouchListener(PassThroughTouchListener)

                    // Results other than those two must carry data, since the !! throws on null.
                    officialGame = data?.getBooleanExtra("key_official_game", false)!!
                    showInterstitialAd = data.getBooleanExtra("key_show_interstitial_ad", false)

                    if (showInterstitialAd) {
                        Handler().postDelayed({
                            showInterstitialAdIfReady()
                        }, 100L)
                    }
                }
            }
        }
    }

    fun on3CHeartsInitial() {

    }

    override fun onInterstitialAdOpened() {}

    override fun onInterstitialAdReady() {}

    /**
     * Loading the next interstitial as soon as one closes lets a later showInterstitialAdIfReady
     * find one ready.
     */
    override fun onInterstitialAdClosed() {
        IronSource.loadInterstitial()
    }

    override fun onInterstitialAdShowSucceeded() {

    }

    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
        val message = "Interstitial Ad Show Failed $ironSourceError"
    }

    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
        val message = "Interstitial Ad Load Failed $ironSourceError"
    }

    override fun onInterstitialAdClicked() {}

    override fun onDestroy() {
        findViewById<WebView>(R.id.webViewGamePlay).destroy()
        super.onDestroy()
        IronSource.destroyBanner(bannerAd)
        // Cancelling here stops a pending onFinish from calling reload on the destroyed view.
        reloadTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
        // Each resume restores the user's saved music-stream volume, with flags 0 so no volume UI
        // is shown.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            AppPreferences.instance.userVolumeLevel, 0
        )
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * The free-game abandon event is sent for every game and the premium one in addition for
     * official games; the caller gets RESULT_CANCELED, and the timer is cancelled so no reload
     * follows leaving.
     */
    override fun onBackPressed() {
        if (officialGame) {
            MixpanelTracker.trackPremiumGamePlay(
                game.id, "Abandoned", AppPreferences.instance.isOfficialGameFirstRun
            )
        }
        MixpanelTracker.trackFreeGamePlay(
            game.id, "Abandoned", AppPreferences.instance.isFirstPracticeGame
        )
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        reloadTimer.cancel()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_play)
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        // Found before initGamePlay because loadBannerAd adds the banner to this container.
        bannerContainer = findViewById<View>(R.id.bannerContainer) as FrameLayout
        initGamePlay()
    }

    /** Lets touches reach the game web view. */
    private object PassThroughTouchListener : View.OnTouchListener {

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returning false leaves the event unhandled, so the WebView processes it as usual.
            return false
        }
    }

    /** Swallows all touches on the game web view. */
    private object ConsumeTouchListener : View.OnTouchListener {

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            // Returning true marks the event handled, so the WebView never receives it.
            return true
        }
    }
}
