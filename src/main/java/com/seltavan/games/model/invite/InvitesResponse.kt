/*
 * Serializable Moshi model holding start and end dates, current and next levels with thresholds,
 * an invite count, earnings with currency and a referral code; every property has a default.
 */
package com.seltavan.games.model.invite

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InvitesResponse(
    val startDate: String = "",
    val endDate: String = "",
    val currentLevel: InvitesLevelType? = null,
    val nextLevel: InvitesLevelType? = null,
    val invites: Int = 0,
    val currentLevelThreshold: Int = 0,
    val nextLevelThreshold: Int = 0,
    val earnings: Double = 0.0,
    val currency: String = "",
    val referralCode: String = "",
): ApiBaseSuccessResponse, Serializable
