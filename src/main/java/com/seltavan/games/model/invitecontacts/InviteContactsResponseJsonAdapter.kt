/*
 * Converts InviteContactsResponse to and from a JSON object with a single "contacts" array. Each
 * array element goes through the InviteContacts adapter that the supplied Moshi provides. fromJson
 * walks the object's keys, keeps the "contacts" value and skips every other key with its value,
 * then builds the response. toJson writes the same single key. Both directions reject null rather
 * than substituting a default.
 */
package com.seltavan.games.model.invitecontacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InviteContactsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InviteContactsResponse>() {
    /**
     * Index 0 of this options list is the branch that selectName picks in fromJson, so a name
     * added here needs a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    /**
     * Wrapped with nonNull, so a JSON null for the list is rejected instead of being read as null.
     */
    private val mutableListOfInviteContactsAdapter = moshi.adapter<MutableList<InviteContacts>>(
        Types.newParameterizedType(
            MutableList::class.java,
            InviteContacts::class.java))
        .nonNull()

    override fun fromJson(reader: JsonReader): InviteContactsResponse {
        var contacts:MutableList<InviteContacts>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "contacts" is repeated, each occurrence overwrites the earlier value, so the
                // last one wins.
                0 -> contacts = mutableListOfInviteContactsAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'contacts' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the other models in this package, contacts has no default. An object such as {}
        // fails here, after the whole object has been consumed.
        val requiredContacts = contacts ?: throw JsonDataException(
            "Required property 'contacts' missing at " + reader.path)

        return InviteContactsResponse(
            contacts = requiredContacts)
    }

    override fun toJson(writer: JsonWriter, value_: InviteContactsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        // toMutableList makes a new list whose type fits the adapter's MutableList type parameter.
        mutableListOfInviteContactsAdapter.toJson(writer, value_.contacts.toMutableList())
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(49)
        .append("GeneratedJsonAdapter(").append("InviteContactsResponse").append(')')
        .toString()
}
