/*
 * Wraps an AlertDialog as a (View) -> Unit function that dismisses it, for use with bind.
 */
package com.seltavan.games.module.home

import android.app.AlertDialog
import android.view.View

/**
 * Dismiss dialog action
 */
internal class DismissDialogAction(private val dialog: AlertDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
