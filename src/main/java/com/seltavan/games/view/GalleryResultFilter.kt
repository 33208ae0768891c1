package com.seltavan.games.view

import android.app.Activity
import j.a.z.f_2

/**
 * Keeps only results whose result code is RESULT_OK.
 */
object GalleryResultFilter : f_2<f.f.a.a.b.f_2<Activity, f.f.a.a.b.b>> {
  override fun a(it: f.f.a.a.b.f_2<Activity, f.f.a.a.b.b>): Boolean {
    return it.b() == Activity.RESULT_OK
  }
}
