/*
 * Shows a game's cover and description before an official run and lets the player start either a
 * counted attempt or a practice game. The Game arrives serialized in the launching intent and is
 * read in onCreate before setupViews binds it to the views. Both buttons go through launchGame,
 * which records a life spend for attempts with no play credits and then opens gameplay through
 * navigation. A cancel or the custom code 106 coming back from gameplay is passed on to this
 * screen's caller, and the screen closes.
 */
package com.seltavan.games.module.gameplay

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.analytics.MixpanelTracker
import com.seltavan.games.analytics.LifeManager
import com.seltavan.games.model.game.Game
import com.seltavan.games.prefs.AppPreferences
import com.seltavan.games.view.click.ViewClickBinder
import de.hdodenhof.circleimageview.CircleImageView

class OfficialRunSplashActivity : BaseActivity() {

    private lateinit var game: Game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_official_game_splash)

        // The caller must put a Game under "key_game"; the cast throws if the extra is absent or
        // of another type.
        game = intent.getSerializableExtra("key_game") as Game

        setupViews()
    }

    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as RESULT_OK, leaves this screen open so the player can
        // start again.
        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            // Pass the custom result code back to the caller
            106 -> {
                setResult(106)
                finish()
            }
        }
    }

    private fun setupViews() {

        SeltavanGamesApplication.getInstance()!!.appComponent.inject(this)

        Glide.with(this)
            .load(game.coverImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(findViewById<CircleImageView>(R.id.imageViewCover))

        findViewById<TextView>(R.id.textViewGameDescription)
            .text = game.description

        findViewById<ImageView>(R.id.imageViewToolbarClose).apply {
            setOnClickListener { _ ->
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }

        findViewById<Button>(R.id.buttonNext).also {
            ViewClickBinder.onClick(it) {
                // Records the attempt, with whether this is the first official run, before the
                // game is opened.
                MixpanelTracker.trackPremiumGameAttempt(
                    game.name,
                    ANALYTICS_EVENT_CONTEXT_ATTEMPT,
                    AppPreferences.isOfficialGameFirstRun
                )
                launchGame(true)
            }
        }

        findViewById<TextView>(R.id.textViewPlayPracticeGame)
            .also {
               ViewClickBinder.onClick(it) {
                   // Practice runs skip both analytics and life tracking.
                   launchGame(false)
               }
            }
    }

    private fun launchGame(attempt: Boolean) {

        if (attempt) {

            game.apply {
                // A spend is logged only when no play credits remain; with playCredits of 1 the
                // attempt goes ahead with nothing tracked.
                if(playCredits == 0) {
                    LifeManager.trackSpend(
                        this@OfficialRunSplashActivity,
                        name,
                        "life"
                    )
                }
            }
        }

        navigation.openGamePlay(this, game, attempt)
    }
 companion object {
  private const val ANALYTICS_EVENT_CONTEXT_ATTEMPT = "Attempt"
 }
}
