package com.seltavan.games.view

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.seltavan.games.R
import f.f.a.a.b.d_2
import j.a.i_2
import java.io.File

/**
 * setActivity() must be called before either pick method, otherwise the lateinit activity is
 * unset.
 */
class PhotoPicker {
  private lateinit var activity: Activity

  private fun buildConfig(): d_2 {
    val config = d_2()
    // Square aspect ratio with a 1024 by 1024 result size.
    config.a(1f, 1f)
    config.a(1024, 1024)
    val colorPrimary: Int = ContextCompat.getColor(activity, R.color.colorPrimary)
    val colorWhite: Int = ContextCompat.getColor(activity, R.color.colorWhite)
    val colorPrimaryDark: Int = ContextCompat.getColor(activity, R.color.colorPrimary)
    // Output is saved as PNG.
    config.a(Bitmap.CompressFormat.PNG)
    config.c(colorPrimary)
    config.b(colorPrimary)
    config.d(colorWhite)
    config.a(colorPrimaryDark)
    return config
  }

  fun setActivity(activity: Activity) {
    this.activity = activity
  }

  /**
   * Result is filtered to successful results and mapped to the chosen File.
   */
  fun pickFromGallery(): i_2<File> {
    return f.f.a.a.a
        .a(activity)
        .a(buildConfig())
        .c()
        .d()
        .b(j.a.d0.a.b())
        .a(j.a.w.b.a.a())
        .a(CameraResultFilter)
        .d(CameraFileMapper)
        .c()
  }

  /**
   * Same configuration and pipeline shape as pickFromGallery.
   */
  fun takePhoto(): i_2<File> {
    return f.f.a.a.a
        .a(activity)
        .a(buildConfig())
        .f()
        .b(j.a.d0.a.b())
        .a(j.a.w.b.a.a())
        .a(GalleryResultFilter)
        .d(GalleryFileMapper)
        .c()
  }
}
