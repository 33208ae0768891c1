/*
 * Shows user feedback in two forms: colored toasts and dialogs. Each toast helper drops the call
 * when the context is null and posts the toast to the main looper, so it can be called from a
 * background thread. The confirm dialog is a standard AlertDialog that only shows the parts whose
 * text is non-empty. The score dialog inflates a custom layout, fills in and toggles its views,
 * and opens with a zoom animation.
 */
package com.seltavan.games.prefs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import com.seltavan.games.R
import com.seltavan.games.listener.Callback
import es.dmoral.toasty.Toasty

object AlertHelper {

    fun showErrorToast(context: Context?, message: String) {
        if (context == null) return
        Handler(Looper.getMainLooper()).post { Toasty.error(context, message, Toast.LENGTH_LONG).show() }
    }

    fun showSuccessToast(context: Context?, message: String) {
        if (context == null) return
        Handler(Looper.getMainLooper()).post { Toasty.success(context, message, Toast.LENGTH_LONG).show() }
    }

    fun showWarningToast(context: Context?, message: String) {
        if (context == null) return
        Handler(Looper.getMainLooper()).post { Toasty.warning(context, message, Toast.LENGTH_LONG).show() }
    }

    fun showInfoToast(context: Context?, message: String) {
        if (context == null) return
        Handler(Looper.getMainLooper()).post { Toasty.info(context, message, Toast.LENGTH_LONG).show() }
    }

    fun showConfirmDialog(
        activity: Activity?,
        title: String?,
        message: String?,
        dialogClickListener: Callback,
        positiveText: String?,
        negativeText: String?,
        cancelable: Boolean
    ) {
        if (activity == null) return
        val builder = AlertDialog.Builder(activity)
        // Null and empty strings both count as absent, so a call with only a message gives a
        // dialog with no title.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message)
        }
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }
        // A button is added only when its label is non-empty, and each click runs the listener
        // before dismissing the dialog.
        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(
                positiveText
            ) { dialog, _ ->
                dialogClickListener.onDismiss()
                dialog.dismiss()
            }
        }
        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(
                negativeText
            ) { dialog, _ ->
                dialogClickListener.onConfirm()
                dialog.dismiss()
            }
        }
        // When false, back presses do not close the dialog, so the buttons are the only way out.
        builder.setCancelable(cancelable)
        val dialog = builder.create()
        dialog.show()
    }

    fun showSubmitScoreDialog(
        context: Context,
        title: String? = null,
        message: String = "",
        buttonText: String = "",
        cancelable: Boolean = false,
        showClose: Boolean = true,
        showImage: Boolean = false,
        onSubmit: (() -> Unit)? = null
    ) {
        val dialog = Dialog(context)
        // This must run before setContentView, because Android rejects window feature requests
        // once content has been added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_submit_your_score)
        dialog.setCancelable(false)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background means only the layout's own drawing shows, not the
        // default dialog frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)

        val buttonSubmit = dialog.findViewById<Button>(R.id.buttonSubmitScore)
        val textViewTitle = dialog.findViewById<TextView>(R.id.textViewSubmitScoreTitle)
        val textViewMessage = dialog.findViewById<TextView>(R.id.textViewSubmitScoreDescription)
        val imageViewClose = dialog.findViewById<ImageView>(R.id.headerImageSubmitScoreDialogClose)
        val imageViewSubmitScore = dialog.findViewById<ImageView>(R.id.imageViewSubmitScore)

        // The message is read as HTML, so tags such as bold render as styling, and the default
        // empty string leaves the view blank.
        textViewMessage.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
        buttonSubmit.text = buttonText

        // When false, the close icon keeps whatever visibility the layout gives it and gets no
        // click handler.
        if (showClose) {
            imageViewClose.visibility = View.VISIBLE
            imageViewClose.setOnClickListener { dialog.dismiss() }
        }
        // A null, empty or whitespace-only title leaves the text as the layout sets it and only
        // removes the padding beside the title's drawable.
        if (title == null || title.trim().isEmpty())
            textViewTitle.compoundDrawablePadding = 0
        else
            textViewTitle.text = title
        imageViewSubmitScore.visibility = if (showImage) View.VISIBLE else View.GONE
        // The submit callback runs before the dismiss, and a null callback makes the button just
        // close the dialog.
        buttonSubmit.setOnClickListener {
            onSubmit?.invoke()
            dialog.dismiss()
        }
        dialog.window!!.attributes.windowAnimations = R.style.DialogAnimationZoom
        dialog.show()
    }
}
