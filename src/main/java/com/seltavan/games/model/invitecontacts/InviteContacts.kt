/*
 * Contact with optional name, msisdn and status.
 */
package com.seltavan.games.model.invitecontacts

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InviteContacts(
    val name: String? = null,
    val msisdn: String? = null,
    val status: ContactStatus? = null,
): Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore selected.
     */
    var selected: Boolean = false
}
