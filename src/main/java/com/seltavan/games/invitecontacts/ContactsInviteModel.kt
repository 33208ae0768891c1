/*
 * Implements the empty InviteContactsModel interface, taking a ContactsManager when constructed.
 */
package com.seltavan.games.invitecontacts

import com.seltavan.games.data.contacts.ContactsManager

class ContactsInviteModel(contactsManager: ContactsManager): InviteContactsModel {


}
