/*
 * Converts RavePaymentResponse to and from JSON, handing the nested data object to the
 * RavePaymentResponseData adapter obtained from the same Moshi instance. Reading collects keys
 * into nullable locals and builds the response after the object closes. Writing emits status,
 * message and data in that order.
 */
package com.seltavan.games.model.creditpurchase.rave

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RavePaymentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RavePaymentResponse>() {

  /**
   * Indices 0, 1 and 2 from selectName map to status, message and data in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  /**
   * Resolved through Moshi, so whichever adapter is registered for RavePaymentResponseData handles
   * the nested object.
   */
  private val ravePaymentResponseDataAdapter: JsonAdapter<RavePaymentResponseData> =
      moshi.adapter(RavePaymentResponseData::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(RavePaymentResponse)"

  override fun fromJson(reader: JsonReader): RavePaymentResponse {
    var status: String? = null
    var message: String? = null
    var data: RavePaymentResponseData? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at ${reader.path}")
        1 -> message = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'message' was null at ${reader.path}")
        2 -> data = ravePaymentResponseDataAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'data' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike data, a missing status or message is not an error: each becomes an empty string,
    // matching the constructor defaults, so {"data":{...}} yields status "" and message "". A JSON
    // null for either still throws in the loop.
    return RavePaymentResponse(
        status = status ?: "",
        message = message ?: "",
        data = data ?: throw JsonDataException("Required property 'data' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RavePaymentResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("data")
    ravePaymentResponseDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
