/*
 * Moshi adapter for InviteContacts that maps the JSON key isSelected to the body property
 * selected. Name, msisdn and status are optional and nullable. selected is not a constructor
 * parameter, so it is applied to the copied instance after construction. Unknown keys are skipped,
 * and all four keys are always written.
 */
package com.seltavan.games.model.invitecontacts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InviteContactsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InviteContacts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "msisdn",
      "status", "isSelected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

  private val nullableContactStatusAdapter: JsonAdapter<ContactStatus?> =
      moshi.adapter(ContactStatus::class.java).nullSafe()

  /**
   * nonNull rejects a JSON null for isSelected with JsonDataException; only a missing key falls
   * back to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InviteContacts").append(')') }

  override fun fromJson(reader: JsonReader): InviteContacts {
    var name: String? = null
    // The Set flags tell an explicit JSON null apart from an absent key for the nullable fields.
    var nameSet = false
    var msisdn: String? = null
    var msisdnSet = false
    var status: ContactStatus? = null
    var statusSet = false
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        1 -> {
          msisdn = nullableStringAdapter.fromJson(reader)
          msisdnSet = true
        }
        2 -> {
          status = nullableContactStatusAdapter.fromJson(reader)
          statusSet = true
        }
        3 -> isSelected = booleanAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'isSelected' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = InviteContacts()
    // copy never carries selected, so the new instance starts at false and apply then stores the
    // parsed flag. For example, name A with isSelected true gives name A, null msisdn and status,
    // and selected true.
    return result.copy(
        name = if (nameSet) name else result.name,
        msisdn = if (msisdnSet) msisdn else result.msisdn,
        status = if (statusSet) status else result.status
    ) .apply { selected = isSelected ?: selected }
  }

  override fun toJson(writer: JsonWriter, value: InviteContacts?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value.msisdn)
    writer.name("status")
    nullableContactStatusAdapter.toJson(writer, value.status)
    writer.name("isSelected")
    // The body property selected is written under the key isSelected, matching what fromJson
    // reads.
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }
}
