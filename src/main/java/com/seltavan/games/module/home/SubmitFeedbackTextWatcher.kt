/*
 * Enables a button only while the watched text is non-empty, rechecked on every change. The
 * before-change and after-change hooks do nothing.
 */
package com.seltavan.games.module.home

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

/**
 * Submit feedback text watcher
 */
class SubmitFeedbackTextWatcher(private val button: Button) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        // do nothing
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        // Null or empty text disables the button, so clearing the comment turns Submit off again.
        button.isEnabled = charSequence != null && charSequence.isNotEmpty()
    }

    override fun afterTextChanged(editable: Editable) {
        // do nothing
    }
}
