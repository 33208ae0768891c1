/*
 * Moshi adapter for InviteContactsRequest, whose two properties have no defaults. Reading collects
 * contacts and deviceId and skips unknown keys. Only after the object closes does it check that
 * both were present. Writing emits contacts, then deviceId.
 */
package com.seltavan.games.model.invitecontacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class InviteContactsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteContactsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contacts",
      "deviceId")

  /**
   * Uses the parameterized List<InviteContacts> type, so each element is handled by the adapter
   * Moshi resolves for InviteContacts; an empty array gives an empty list.
   */
  private val contactsAdapter: JsonAdapter<List<InviteContacts>> =
      moshi.adapter<List<InviteContacts>>(Types.newParameterizedType(List::class.java,
      InviteContacts::class.java)).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InviteContactsRequest").append(')') }

  override fun fromJson(reader: JsonReader): InviteContactsRequest {
    var contacts: List<InviteContacts>? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key fails here during reading, while a missing key fails only in
        // the constructor call below.
        0 -> contacts = contactsAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'contacts' was null at ${reader.path}")
        1 -> deviceId = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no fallback value: an object lacking deviceId throws a Required property
    // JsonDataException that reports the reader path.
    return InviteContactsRequest (
        contacts = contacts ?: throw JsonDataException("Required property 'contacts' missing at ${reader.path}"),
        deviceId = deviceId ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: InviteContactsRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contacts")
    contactsAdapter.toJson(writer, value.contacts)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.endObject()
  }
}
