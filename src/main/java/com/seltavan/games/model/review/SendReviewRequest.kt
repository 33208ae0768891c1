/*
 * Review payload: deviceId and rating are required, comment may be null.
 */
package com.seltavan.games.model.review

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendReviewRequest(
    val deviceId: String,
    val comment: String?,
    val rating: Float,
)
