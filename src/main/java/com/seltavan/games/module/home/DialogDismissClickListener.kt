/*
 * Closes the AlertDialog it wraps whenever the view it is attached to is clicked.
 */
package com.seltavan.games.module.home

import android.app.AlertDialog
import android.view.View

internal class DialogDismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
