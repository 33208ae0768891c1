package com.seltavan.games.module.editprofile

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.network.api.UserService
import io.reactivex.Single
import java.io.File

/**
 * Source responsible for communication with the back end.
 * Delegates to the profile manager.
 */

class EditProfileModelImpl internal constructor(private val profileManager: UserService) :
  EditProfileModel {

  /**
   * Update user details to the backend.
   * @param deleteImage deletes the image if true
   * @param imageFile image File to be uploaded to the backend
   */
  override fun performUpdateProfile(
    username: String,
    deleteImage: Boolean,
    imageFile: File?
  ): Single<UserResponse> {
    // Passes all three values unchanged; deleteImage and imageFile are sent independently, so the
    // service decides if both are set.
    return profileManager.updateUser(username, deleteImage, imageFile)
  }
}
