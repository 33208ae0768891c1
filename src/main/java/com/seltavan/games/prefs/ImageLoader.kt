/*
 * Loads images into ImageViews through Glide. Each load first checks that the hosting context,
 * activity or fragment is still alive and that the view exists. Profile pictures fall back to a
 * round letter avatar when there is no image URL, and the method shows exactly one of the two
 * views. It also rasterizes a drawable resource into a bitmap.
 */
package com.seltavan.games.prefs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageLoader {

    /**
     * This Material palette is shared by every letter avatar.
     */
    private val colorGenerator = ColorGenerator.MATERIAL

    fun loadImage(context: Context, view: ImageView?, imageUrl: String) {
        if (ViewUtils.isContextGone(context)) return
        if (view == null) return
        // Clearing cancels any earlier load bound to this view, so a reused view does not show a
        // stale image over the new one.
        Glide.clear(view)
        // DiskCacheStrategy.ALL caches both the original download and the resized result on disk.
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    fun loadImage(activity: AppCompatActivity, view: ImageView?, imageUrl: String) {
        if (ViewUtils.isActivityGone(activity)) return
        if (view == null) return
        Glide.clear(view)
        Glide.with(activity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    fun loadImage(fragment: Fragment, view: ImageView?, imageUrl: String) {
        if (ViewUtils.isFragmentGone(fragment)) return
        if (view == null) return
        Glide.clear(view)
        Glide.with(fragment.activity).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
    }

    fun loadProfileImage(
        activity: AppCompatActivity,
        profileImage: String,
        imageView: ImageView?,
        letterView: ImageView?,
        username: String
    ) {
        // An empty URL picks the letter avatar; both views are null-tolerant, so either may be
        // absent.
        if (!TextUtils.isEmpty(profileImage)) {
            imageView?.visibility = View.VISIBLE
            letterView?.visibility = View.GONE
            loadImage(activity, imageView, profileImage)
        } else {
            imageView?.visibility = View.GONE
            letterView?.visibility = View.VISIBLE
            setLetterAvatar(username, letterView)
        }
    }

    private fun setLetterAvatar(s: String, view: ImageView?) {
        val builder = TextDrawable.builder()
        // Throws on an empty username, since index 0 does not exist.
        // Each call picks a random color, so the same user may get a different color each time;
        // radius 500 makes it round.
        val drawable = builder.buildRoundRect(s[0].toString().toUpperCase(), colorGenerator.randomColor, 500)
        view?.setImageDrawable(drawable)
    }

    fun toBitmap(context: Context, drawableId: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, drawableId)!!
        // Drawables without an intrinsic size, such as a plain color, report -1, and createBitmap
        // rejects sizes below 1, so -1 becomes a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(drawable.intrinsicWidth, 1), maxOf(drawable.intrinsicHeight, 1), Bitmap.Config.ARGB_8888)
        // Setting the bounds to the bitmap size makes the drawable fill the whole canvas when it
        // is drawn.
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
