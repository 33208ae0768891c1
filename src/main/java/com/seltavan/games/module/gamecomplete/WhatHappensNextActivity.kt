/*
 * Shows an explanation screen for the Game passed in the intent, putting its id, wrapped for
 * bidirectional text, into the what-happens-next message. Both the OK button and back navigation
 * finish it with result code 106, as ScoreSubmittedActivity does.
 */
package com.seltavan.games.module.gamecomplete

import android.os.Bundle
import com.seltavan.games.SeltavanGamesApplication
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity
import com.seltavan.games.model.game.Game
import com.seltavan.games.prefs.ViewUtils
import com.seltavan.games.view.click.bind
import kotlinx.android.synthetic.main.activity_what_happens_next.*

class WhatHappensNextActivity : BaseActivity() {
    private lateinit var game: Game

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_what_happens_next)

        // A missing key_game extra, or one that is not a Game, makes this cast throw and ends
        // onCreate.
        game = intent.getSerializableExtra("key_game") as Game

        setupViews()
    }

    private fun setupViews() {
        val app = SeltavanGamesApplication.getInstance()!!
        app.appComponent.inject(this)

        textViewWhatHappensNextInfo.text =
                String.format(getString(R.string.what_happens_next_info), ViewUtils.wrapForBidi(game.id.toString()))
        btnWhatHappensNextOk.bind {
            setResult(106)
            finish()
        }
    }

    override fun onBackPressed() {
        setResult(106)
        finish()
        super.onBackPressed()
    }
}
