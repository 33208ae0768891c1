/*
 * Binds a list of games to RecyclerView cards, each showing a name, a prize, a countdown, an
 * embedded web page and a cover image. addGames appends current games, then upcoming games marked
 * inactive, and rebinds everything. onBindViewHolder picks the card's layout from the game's
 * active flag and prize type and routes clicks to homeView through ViewClickBinder. Each holder
 * owns one CountDownTimer, replaced on every bind. Its ticks rewrite the timer text, and when it
 * finishes it asks homeView to show games again for this adapter's pageIndex.
 */
package com.seltavan.games.module.home.pager

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.seltavan.games.R
import com.seltavan.games.config.MixpanelTweaks
import com.seltavan.games.model.game.Game
import com.seltavan.games.model.game.GamePrizeType
import com.seltavan.games.model.game.GameResponse
import com.seltavan.games.module.home.HomeView
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.ViewClickBinder

import com.google.android.gms.common.util.CollectionUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import androidx.appcompat.content.res.AppCompatResources

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class HomePagerAdapter(private val activity: Activity, private val pageIndex: Int, private val homeView: HomeView) :
        RecyclerView.Adapter<HomePagerAdapter.GameViewHolder>() {

    /**
     * Backing list in append order, so positions index straight into it. Only addGames changes it,
     * and it is never cleared, so each call adds to what is already there.
     */
    private val games: MutableList<Game> = mutableListOf()

    override fun getItemCount(): Int = games.size

    /**
     * The id comes from Game.hashCode, so two games with the same hash get the same id.
     */
    override fun getItemId(position: Int): Long = games[position].hashCode().toLong()

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val game = games[position]

        // Holders are reused, so views that one bind may change are set again before the branches
        // below.
        holder.nameText.visibility = View.VISIBLE
        holder.prizeCreditsText.visibility = View.VISIBLE
        holder.nameText.text = game.name

        // Inactive games, which come from nextGames, show only the practice layout with a plain
        // play label and the padlocked sneak-peek text. The timer layout hidden here is shown
        // again after the branches.
        if (!game.isActive) {
            holder.officialLayout.visibility = View.GONE

            holder.practiceLayout.visibility = View.VISIBLE
            holder.noLimitText.visibility = View.GONE
            holder.playText.text = activity.getString(R.string.play)
            holder.timerLayout.visibility = View.GONE
            holder.prizeCreditsText.text = activity.getString(R.string.sneak_peek)
            holder.prizeCreditsIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_padlock_locked))
        } else {
            // Tags 1, 3 and, when the practice button is shown, 2 are set on these layouts; this
            // adapter never reads them back.
            holder.timerLayout.visibility = View.VISIBLE
            holder.timerLayout.tag = 1
            holder.officialLayout.visibility = View.VISIBLE
            holder.officialLayout.tag = 3

            // The practice button appears only when this remote flag's get() returns true.
            if (!MixpanelTweaks.practiceGameButtonTweak.get()) {
                holder.practiceLayout.visibility = View.GONE
            } else {
                holder.practiceLayout.visibility = View.VISIBLE
                holder.practiceLayout.tag = 2
            }

            // The prize type selects one of three displays. A type matching none of them leaves
            // the prize views as the previous bind of this holder left them.
            if (GamePrizeType.CASH == game.prizeType) {
                holder.prizeCreditsLayout.visibility = View.GONE
                if (game.prize > 0) {
                    // The prize is cut to an Int and grouped with US separators whatever the
                    // device locale, so 1500.7 becomes "1,500". It is then wrapped for bidi and
                    // put with the currency into the game_prize format.
                    holder.prizeText.text = String.format(
                            activity.getString(R.string.game_prize),
                            ViewUtils.wrapForBidi(game.currency),
                            ViewUtils.wrapForBidi(NumberFormat.getNumberInstance(Locale.US).format(game.prize.toInt())))
                    holder.prizeText.visibility = View.VISIBLE
                } else {
                    holder.prizeText.visibility = View.GONE
                }
            } else if (GamePrizeType.LIVES == game.prizeType) {
                holder.prizeText.visibility = View.GONE
                holder.prizeCreditsLayout.visibility = View.VISIBLE
                holder.prizeCreditsIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_lives_store_offer))
                // The lives count is filled in by getString itself; the outer String.format gets
                // no further arguments.
                holder.prizeCreditsText.text = String.format(
                        activity.getString(R.string.game_lives_prize, ViewUtils.wrapForBidi(game.prizeCredits.toString())))
            } else if (GamePrizeType.CREDITS == game.prizeType) {
                holder.prizeText.visibility = View.GONE
                holder.prizeCreditsLayout.visibility = View.VISIBLE
                holder.prizeCreditsIcon.setImageDrawable(AppCompatResources.getDrawable(activity, R.drawable.ic_coin))
                holder.prizeCreditsText.text = String.format(
                        activity.getString(R.string.game_credits_prize, ViewUtils.wrapForBidi(game.prizeCoins.toString())))
            }
        }

        // The old timer must be cancelled first, or a recycled holder would keep writing another
        // game's countdown into this timerText.
        holder.timer?.cancel()
        // Active games count down to endDateTime and inactive ones to startDateTime, both measured
        // from currentServerTime. Example: end 10,000,000 and server time 6,400,000 give 3,600,000
        // ms, so the first tick shows 01, 00, 00 in the hours format.
        holder.timer = createCountdownTimer(if (game.isActive) game.endDateTime - game.currentServerTime else game.startDateTime - game.currentServerTime, holder.timerText)
        holder.timer?.start()
        // This makes the timer visible for every game, inactive ones included.
        holder.timerLayout.visibility = View.VISIBLE

        // The WebView is set up again and the game URL reloaded on every bind.
        loadGameWebView(holder.webView, game)

        ViewClickBinder.bind(holder.coverImage) { homeView.showGame(game) }
        ViewClickBinder.bind(holder.practiceLayout) { homeView.showGame(game) }
        // When playCredits is positive and pageIndex is below it, an error is shown. Example:
        // playCredits 2 with pageIndex 1 calls showError, while pageIndex 2 calls
        // showGameState(true, game). With playCredits 0, showGameState is always called.
        ViewClickBinder.bind(holder.officialLayout) {
            if (game.playCredits > 0 && pageIndex < game.playCredits) {
                homeView.showError()
            } else {
                homeView.showGameState(true, game)
            }
        }

        // The cover is loaded with the ALL disk cache strategy, so later binds of the same URL can
        // be served from disk.
        val requestBuilder = Glide.with(activity).load(game.coverImageUrl)
        requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestBuilder.into(holder.coverImage)
        holder.coverImage.visibility = View.VISIBLE

        // The pluralised label counts lives when playCredits is positive; otherwise it counts
        // freePlays.
        holder.livesRequiredText.text = if (game.playCredits > 0)
            activity.resources.getQuantityString(R.plurals.lives_required, game.playCredits, ViewUtils.wrapForBidi(game.playCredits.toString()))
        else
            activity.resources.getQuantityString(R.plurals.free_plays, game.freePlays, ViewUtils.wrapForBidi(game.freePlays.toString()))

        // The item view's tag holds the position it was last bound to.
        holder.itemView.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewpager_game_item, parent, false)
        return GameViewHolder(view)
    }

    /**
     * A null response adds nothing but still triggers a full rebind. Upcoming games are changed in
     * place to isActive = false before being appended after the current games.
     */
    fun addGames(response: GameResponse?) {
        if (response != null) {
            if (!CollectionUtils.isEmpty(response.games)) {
                response.games?.let { games.addAll(it) }
            }

            if (!CollectionUtils.isEmpty(response.nextGames)) {
                response.nextGames?.forEach { game ->
                    game.isActive = false
                    games.add(game)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Looks up each card view once, so binds don't search the hierarchy again.
     */
    class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val coverImage: ImageView = itemView.findViewById(R.id.imageViewCover)
        val nameText: TextView = itemView.findViewById(R.id.textViewGameName)
        val prizeCreditsLayout: RelativeLayout = itemView.findViewById(R.id.layoutPrizeCredits)
        val prizeText: TextView = itemView.findViewById(R.id.textViewPrize)
        val prizeCreditsIcon: ImageView = itemView.findViewById(R.id.imageViewPrizeCredits)
        val prizeCreditsText: TextView = itemView.findViewById(R.id.textViewPrizeCredits)
        val practiceLayout: RelativeLayout = itemView.findViewById(R.id.layoutPracticeGame)
        val officialLayout: RelativeLayout = itemView.findViewById(R.id.layoutOfficialGame)
        val playText: TextView = itemView.findViewById(R.id.textViewPlayGame)
        val noLimitText: TextView = itemView.findViewById(R.id.textViewNoLimit)
        val livesRequiredText: TextView = itemView.findViewById(R.id.textViewPlayForScoreLivesRequired)
        val timerText: TextView = itemView.findViewById(R.id.textViewGameTimer)
        val timerLayout: RelativeLayout = itemView.findViewById(R.id.layoutGameTimer)
        val webView: WebView = itemView.findViewById(R.id.webviewGameItem)

        /**
         * Null until the first bind. It is cancelled and replaced by each later bind of this
         * holder.
         */
        var timer: CountDownTimer? = null
    }

    /**
     * Sets up the given WebView for the game page and loads game.url. It runs on every bind, so
     * every setting is applied again each time.
     */
    private fun loadGameWebView(webView: WebView, game: Game) {
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.allowContentAccess = true
        webView.settings.databaseEnabled = true
        webView.settings.loadsImagesAutomatically = true

        // Mixed content is never allowed, so HTTP resources on an HTTPS page are not loaded.
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        webView.settings.mediaPlaybackRequiresUserGesture = false

        // Pages loaded from file URLs can't read other files or other origins, although file
        // access as such stays on.
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.allowUniversalAccessFromFileURLs = false
        webView.settings.setAllowFileAccess(true)

        webView.isHapticFeedbackEnabled = false
        webView.isSoundEffectsEnabled = true

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // CookieManager is a process-wide singleton, so accepting cookies here applies to every
        // WebView in the app. Third-party cookies are enabled only for this view.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // Webview debugging
        WebView.setWebContentsDebuggingEnabled((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // Errors are only logged, using one of two alert strings; the page itself is left as the
        // WebView shows it.
        webView.webViewClient = object : WebViewClient() {
            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                // Only this exact Chromium description picks the no-network message; every other
                // error logs the cannot-load message.
                if (TextUtils.equals("net::ERR_INTERNET_DISCONNECTED", description)) {
                    Log.e(TAG, activity.getString(R.string.alert_no_network_connectivity))
                } else {
                    Log.e(TAG, activity.getString(R.string.alert_cannot_load_game))
                }
            }

            // Every navigation is loaded into the same view, and returning true stops the WebView
            // from handling it a second time.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                view?.loadUrl(request.url.toString())
                return true
            }
        }

        webView.loadUrl(game.url)
    }

    /**
     * The countdown ticks once per second for the given duration.
     */
    private fun createCountdownTimer(timeLeftInMilliseconds: Long, timerText: TextView): CountDownTimer {
        return object : CountDownTimer(timeLeftInMilliseconds, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Days, hours, minutes and seconds are taken off in turn. Example: 90,061,000 ms
                // gives 1 day, 1 hour, 1 minute and 1 second, shown as 01, 01, 01, 01 in the days
                // format.
                var timeMils = millisUntilFinished

                val days = TimeUnit.MILLISECONDS.toDays(timeMils)
                timeMils -= TimeUnit.DAYS.toMillis(days)

                val hours = TimeUnit.MILLISECONDS.toHours(timeMils)
                timeMils -= TimeUnit.HOURS.toMillis(hours)

                val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMils)
                timeMils -= TimeUnit.MINUTES.toMillis(minutes)

                val seconds = TimeUnit.MILLISECONDS.toSeconds(timeMils)

                // Values under 10 are passed as zero-padded strings and the rest as numbers, so
                // the format strings must accept both.
                if (days > 0) {
                    timerText.text = String.format(activity.getString(R.string.game_timer_countdown_days), if (days < 10) "0$days" else days,
                            if (hours < 10) "0$hours" else hours, if (minutes < 10) "0$minutes" else minutes,
                            if (seconds < 10) "0$seconds" else seconds)
                } else {
                    timerText.text = String.format(activity.getString(R.string.game_timer_countdown_hours),
                            if (hours < 10) "0$hours" else hours, if (minutes < 10) "0$minutes" else minutes,
                            if (seconds < 10) "0$seconds" else seconds)
                }
            }

            /**
             * When the countdown ends, homeView is asked to show games with null data for this
             * pageIndex.
             */
            override fun onFinish() {
                homeView.showGames(null, pageIndex)
            }
        }
    }

    companion object {
        /**
         * The class's simple name, used as the log tag for WebView errors.
         */
        private val TAG = HomePagerAdapter::class.java.simpleName
    }
}
