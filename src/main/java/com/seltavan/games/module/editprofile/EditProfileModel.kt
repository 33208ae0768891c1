/*
 * Declares the profile update call: username, delete flag and optional image, returning the
 * updated user.
 */
package com.seltavan.games.module.editprofile

import com.seltavan.games.model.user.UserResponse
import io.reactivex.Single
import java.io.File

interface EditProfileModel {
  fun performUpdateProfile(
    username: String,
    deleteImage: Boolean,
    imageFile: File?
  ): Single<UserResponse>
}
