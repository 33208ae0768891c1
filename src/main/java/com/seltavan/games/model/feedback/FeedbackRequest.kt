/*
 * Carries an optional feedback comment and the sending device's id.
 */
package com.seltavan.games.model.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedbackRequest(
    val comment: String?,
    val deviceId: String
)
