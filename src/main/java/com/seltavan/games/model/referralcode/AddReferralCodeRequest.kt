/*
 * Referral-code request for a device; both strings default to empty.
 */
package com.seltavan.games.model.referralcode

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddReferralCodeRequest(
    val deviceId: String = "",
    val referralCode: String = "",
)
