/*
 * Shows a confirmation after a score is submitted. It reads the Game passed in the intent and
 * fills an info text with the game id and the weekday of the game's end date. Both the OK button
 * and back navigation close the screen with result code 106.
 */
package com.seltavan.games.module.gamecomplete

import android.os.Bundle
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.model.game.Game
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.bind
import kotlinx.android.synthetic.main.activity_score_submitted.*
import java.text.SimpleDateFormat
import java.util.Locale

class ScoreSubmittedActivity : BaseActivity() {
    private lateinit var game: Game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_score_submitted)

        // The intent must carry a Game under key_game; without one the cast fails and onCreate
        // throws.
        game = intent.getSerializableExtra("key_game") as Game

        setupViews()
    }

    private fun setupViews() {
        val app = SeltavanGamesApplication.getInstance()!!
        app.appComponent.inject(this)

        // The pattern only accepts dates like 2024-03-09; parse throws if game.endDate has another
        // shape.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val gameDate = dateFormat.parse(game.endDate)

        // second argument is the weekday name of the game date
        textViewScoreSubmittedInfo.text =
                String.format(getString(R.string.score_submitted_info), ViewUtils.wrapForBidi(game.id.toString()), SimpleDateFormat("EEEE", Locale.getDefault()).format(gameDate))

        btnScoreSubmittedOk.bind {
            setResult(106)
            finish()
        }
    }

    override fun onBackPressed() {
        // Uses the same result code as the OK button, so the caller cannot tell the two exits
        // apart.
        setResult(106)
        finish()
        super.onBackPressed()
    }
}
