/*
 * Serves as an RxJava predicate that passes a response only when its result code is RESULT_OK;
 * PhotoPicker applies it to camera captures.
 */
package com.seltavan.games.view

import android.app.Activity
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import io.reactivex.functions.Predicate

object GalleryResultFilter : Predicate<Response<Activity, FileData>> {
  override fun test(it: Response<Activity, FileData>): Boolean {
    return it.resultCode() == Activity.RESULT_OK
  }
}
