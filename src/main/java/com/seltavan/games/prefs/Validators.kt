/*
 * Holds the app's input checks; the email check uses Android's built-in address pattern.
 */
package com.seltavan.games.prefs

import android.util.Patterns

object Validators {

    /**
     * True when the text is a well-formed email address; empty or null text is not.
     */
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
