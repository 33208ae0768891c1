/*
 * Serves as an RxJava map step that turns an RxPaparazzo response into the File held in its data;
 * PhotoPicker applies it to camera captures.
 */
package com.seltavan.games.view

import android.app.Activity
import com.miguelbcr.ui.rx_paparazzo2.entities.FileData
import com.miguelbcr.ui.rx_paparazzo2.entities.Response
import io.reactivex.functions.Function
import java.io.File

object GalleryFileMapper : Function<Response<Activity, FileData>, File> {
  override fun apply(it: Response<Activity, FileData>): File {
    return it.data().file
  }
}
