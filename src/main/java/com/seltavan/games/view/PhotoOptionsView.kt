/*
 * Popup layout that lets the user take a photo, pick one from the gallery or, when allowed, choose
 * remove. bind stores the activity and wires each button so the MediaOptionsListener hears the
 * choice before the activity's popup closes. Tapping the background or the close icon only closes
 * the popup.
 */
package com.seltavan.games.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.seltavan.games.R
import com.seltavan.games.activity.BaseActivity

class PhotoOptionsView : RelativeLayout {
  private var activity: BaseActivity? = null

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  /**
   * Must run before any click can arrive, because dismiss reads the activity stored here.
   */
  fun bind(activity: BaseActivity,
           mediaOptionsView: MediaOptionsListener,
           showRemove: Boolean) {
    this.activity = activity
    setOnClickListener { dismiss() }
    findViewById<Button>(R.id.btnPhotoOptionCamera)
        .setOnClickListener {
          mediaOptionsView.onCameraSelected()
          dismiss()
        }
    findViewById<Button>(R.id.btnPhotoOptionGallery)
        .setOnClickListener {
          mediaOptionsView.onGallerySelected()
          dismiss()
        }
    val btnPhotoOptionRemove = findViewById<Button>(R.id.btnPhotoOptionRemove)
    // When showRemove is false the remove button is GONE and takes no layout space, though its
    // click listener is still set below.
    btnPhotoOptionRemove.visibility = when {
      showRemove -> View.VISIBLE
      else -> View.GONE
    }
    btnPhotoOptionRemove.setOnClickListener {
          mediaOptionsView.onRemoveSelected()
          dismiss()
        }
    findViewById<ImageView>(R.id.imageViewPhotoOptionClose)
        .setOnClickListener { dismiss() }
  }

  private fun dismiss() {
    // Needs bind to have run first; before that activity is null and the !! throws.
    if (activity!!.popupWindow != null) activity!!.dismissPopup()
  }
}
