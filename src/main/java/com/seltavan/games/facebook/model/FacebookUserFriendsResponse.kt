/*
 * Friends response read by Moshi, whose data list stays null when absent.
 */
package com.seltavan.games.facebook.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookUserFriendsResponse(
  val data: List<FacebookUserFriendsItem>? = null
)
