/*
 * Uploads a profile change as a multipart request: device id, username and the image-removed flag
 * become plain-text parts and an optional image file a form-data part, built by two private
 * extensions; the updated user returns as a Single observed on the main-thread scheduler.
 */
package com.seltavan.games.api.request

import com.seltavan.games.model.user.UserResponse
import com.seltavan.games.provider.network.ApiClient
import com.seltavan.games.scheduler.SchedulerProvider
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class UserUpdateService(
    private val apiRepository: ApiClient,
    private val rxSchedulers: SchedulerProvider
) {
    companion object {
        private const val MEDIA_TYPE_MULTIPART_FORM_DATA = "image/*; boundary=----"
    }

    /**
     * Text fields go as plain-text multipart parts, and the profileImageRemoved flag is sent as "true" or
     * "false". With a null file the image part is left out.
     */
    fun updateUser(
        deviceId: String,
        username: String,
        profileImageRemoved: Boolean,
        profileImagePath: File?
    ): Single<UserResponse> =
        apiRepository.api.updateProfile(
            deviceId = deviceId.createPartFromString(),
            username = username.createPartFromString(),
            profileImageRemoved = profileImageRemoved.toString().createPartFromString(),
            profileImage = profileImagePath?.createFormData("profileImage")
        )
            .observeOn(rxSchedulers.mainThread())
            .doOnError { throwable ->
                apiRepository.checkIsFatalUserAuthError(throwable)
            }
            .map {
                it
            }

    /**
     * The filename sent is the file's own name, not its path; if the type string fails to parse,
     * the body carries no media type.
     */
    private fun File.createFormData(
        keyName: String
    ): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            keyName,
            name,
            asRequestBody("$MEDIA_TYPE_MULTIPART_FORM_DATA${System.currentTimeMillis()}".toMediaTypeOrNull())
        )

    private fun String.createPartFromString(): RequestBody =
        toRequestBody("text/plain".toMediaTypeOrNull())
}
