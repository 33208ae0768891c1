/*
 * Version check result: a required status and an upgrade message that defaults to an empty string.
 */
package com.seltavan.games.model.appversion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionResponse(
    val status: AppVersionStatus,
    val upgradeMessage: String = ""
)
