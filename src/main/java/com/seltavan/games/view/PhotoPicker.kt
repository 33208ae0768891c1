/*
 * Opens RxPaparazzo to take a photo or pick one from the gallery, crops it square to at most 1024
 * by 1024 pixels, saves it as PNG and delivers the File as a Maybe. setActivity must be called
 * before either picker method, because buildConfig and RxPaparazzo.single both read the activity.
 * Work runs on the io scheduler and results arrive on the main thread. A response that is not
 * RESULT_OK is filtered out, so a cancelled pick completes the Maybe empty.
 */
package com.seltavan.games.view

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.seltavan.games.R
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miguelbcr.ui.rx_paparazzo2.entities.Options
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class PhotoPicker {
  /**
   * Unset until setActivity runs; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var activity: Activity

  private fun buildConfig(): Options {
    val config = Options()
    // A 1:1 aspect ratio forces a square crop; the result is then capped at 1024 by 1024 pixels.
    config.setAspectRatio(1f, 1f)
    config.setMaxResultSize(1024, 1024)
    val colorPrimary: Int = ContextCompat.getColor(activity, R.color.colorPrimary)
    val colorWhite: Int = ContextCompat.getColor(activity, R.color.colorWhite)
    val colorPrimaryDark: Int = ContextCompat.getColor(activity, R.color.colorPrimary)
    config.setCompressionFormat(Bitmap.CompressFormat.PNG)
    config.setToolbarColor(colorPrimary)
    config.setStatusBarColor(colorPrimary)
    config.setToolbarWidgetColor(colorWhite)
    config.setActiveWidgetColor(colorPrimaryDark)
    return config
  }

  fun setActivity(activity: Activity) {
    this.activity = activity
  }

  /**
   * Stores the picked file in internal storage; only the first OK response is mapped, and the
   * Maybe then completes.
   */
  fun pickFromGallery(): Maybe<File> {
    return RxPaparazzo
        .single(activity)
        .crop(buildConfig())
        .useInternalStorage()
        .usingGallery()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(CameraResultFilter)
        .map(CameraFileMapper)
        .firstElement()
  }

  /**
   * Unlike pickFromGallery, this does not call useInternalStorage, so RxPaparazzo's default
   * storage location applies.
   */
  fun takePhoto(): Maybe<File> {
    return RxPaparazzo
        .single(activity)
        .crop(buildConfig())
        .usingCamera()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .filter(GalleryResultFilter)
        .map(GalleryFileMapper)
        .firstElement()
  }
}
