/*
 * Shows a message passed in the launching intent under key_confirmation_message, and closes when
 * the done button is tapped. onCreate sets the layout and the push-up transition before initViews
 * looks up the views. If the extra is missing, the !! in initViews throws, so every launcher must
 * supply the string.
 */
package com.seltavan.games.module.confirmation

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.seltavan.games.R
import com.seltavan.games.ResourceIds
import com.seltavan.games.activity.BaseActivity

class ConfirmationActivity : BaseActivity() {

    // region Private Properties

    private lateinit var message: String

    // endregion

    // region Private Methods

    private fun initViews() {
        message = intent.getStringExtra("key_confirmation_message")!!
        val messageTextView = findViewById<TextView>(ResourceIds.textViewConfirmationMessage)
        messageTextView.text = message
        val doneButton = findViewById<Button>(ResourceIds.btnConfirmationDone)
        doneButton.setOnClickListener {
            finish()
        }
    }

    // endregion

    // region Activity Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirmation)
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
        initViews()
    }

    // endregion
}
