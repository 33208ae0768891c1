/*
 * Response carrying a required list of contacts; the constructor gives it no default.
 */
package com.seltavan.games.model.invitecontacts

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteContactsResponse(
    val contacts: List<InviteContacts>,
): ApiBaseSuccessResponse
