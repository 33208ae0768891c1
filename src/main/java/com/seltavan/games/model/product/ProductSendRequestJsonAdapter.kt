/*
 * Converts ProductSendRequest to and from a JSON object with keys credits, deviceId and username.
 * fromJson collects matched values into nullable locals and skips unknown keys. After endObject it
 * requires all three values, so both a missing key and an explicit null raise JsonDataException.
 * toJson always writes the three keys in that order.
 */
package com.seltavan.games.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductSendRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProductSendRequest>() {
  /**
   * selectName returns 0, 1 or 2 in this order and -1 for any other name; the when branches depend
   * on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credits", "deviceId", "username")

  /**
   * Both adapters refuse JSON null, so a null value fails while reading rather than reaching the
   * constructor.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): ProductSendRequest {
    var credits: Int? = null
    var deviceId: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key keeps its last value.
        0 -> credits = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'credits' was null at ${reader.path}")
        1 -> deviceId = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
        2 -> username = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'username' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Values are checked in declaration order: {"deviceId":"d"} fails on credits first, reporting
    // the path of the closed object, such as $ at top level.
    return ProductSendRequest(
        credits = credits
            ?: throw JsonDataException("Required property 'credits' missing at ${reader.path}"),
        deviceId = deviceId
            ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.path}"),
        username = username
            ?: throw JsonDataException("Required property 'username' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductSendRequest?) {
    // A null request cannot be written; callers that need null output must wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credits")
    intAdapter.toJson(writer, value.credits)
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ProductSendRequest").append(')')
  }
}
