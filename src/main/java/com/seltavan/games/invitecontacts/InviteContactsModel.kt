/*
 * Declares an interface with no members for the invite-contacts model.
 */
package com.seltavan.games.invitecontacts

interface InviteContactsModel
