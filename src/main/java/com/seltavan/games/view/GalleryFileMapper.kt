package com.seltavan.games.view

import android.app.Activity
import f.f.a.a.b.f_2
import j.a.z.e_2
import java.io.File

/**
 * Pulls the File out of an accepted result.
 */
object GalleryFileMapper : e_2<f_2<Activity, f.f.a.a.b.b>, File> {
  override fun a(it: f_2<Activity, f.f.a.a.b.b>): File {
    return it.a().a()
  }
}
