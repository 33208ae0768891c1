/*
 * Request body holding a contact list and a device id string, both required with no defaults.
 */
package com.seltavan.games.model.invitecontacts

import com.seltavan.games.model.ApiBaseSuccessResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteContactsRequest(
    val contacts: List<InviteContacts>,
    val deviceId: String,
): ApiBaseSuccessResponse
