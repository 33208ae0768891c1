/*
 * Three contact states, each tagged with a private display label string.
 */
package com.seltavan.games.model.invitecontacts

enum class ContactStatus(private val displayName: String) {
    NEW("New"),
    INVITED("Invited"),
    REGISTERED("Registered");
}
