/*
 * Friend entry read by Moshi, where a missing name or id becomes an empty string.
 */
package com.seltavan.games.facebook.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FacebookUserFriendsItem(
  val name: String = "",
  val id: String = ""
)
