/*
 * Converts UpdatePhoneNumberRequest to and from a JSON object with four string keys. fromJson
 * reads the object once and matches each name against options by index. It keeps matched values in
 * local variables and builds the request only after endObject, so an absent key becomes an empty
 * string while an explicit JSON null is rejected. toJson writes all four keys in one fixed order.
 */
package com.seltavan.games.model.phonenumber

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePhoneNumberRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePhoneNumberRequest>() {
  /**
   * selectName returns indices 0 to 3 in this order, so reordering these names requires
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "accessToken",
      "cellNumber", "dialCode")

  /**
   * nonNull makes a JSON null fail instead of yielding null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): UpdatePhoneNumberRequest {
    var deviceId: String? = null
    var accessToken: String? = null
    var cellNumber: String? = null
    var dialCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        0 -> deviceId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
        1 -> accessToken = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'accessToken' was null at ${reader.path}")
        2 -> cellNumber = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'cellNumber' was null at ${reader.path}")
        3 -> dialCode = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'dialCode' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"dialCode":"+1"} yields three empty strings and dialCode "+1".
    return UpdatePhoneNumberRequest(
        deviceId = deviceId ?: "",
        accessToken = accessToken ?: "",
        cellNumber = cellNumber ?: "",
        dialCode = dialCode ?: ""
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdatePhoneNumberRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("accessToken")
    stringAdapter.toJson(writer, value.accessToken)
    writer.name("cellNumber")
    stringAdapter.toJson(writer, value.cellNumber)
    writer.name("dialCode")
    stringAdapter.toJson(writer, value.dialCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdatePhoneNumberRequest").append(')')
  }
}
