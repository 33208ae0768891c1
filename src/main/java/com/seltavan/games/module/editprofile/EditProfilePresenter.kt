/*
 * Presenter contract whose save takes a username, a delete flag and an optional image file.
 */
package com.seltavan.games.module.editprofile

import com.seltavan.games.mvp.MvpPresenter
import java.io.File

interface EditProfilePresenter : MvpPresenter<EditProfileView> {
  fun saveProfile(username: String, deleteImage: Boolean, imageFile: File?)
}
