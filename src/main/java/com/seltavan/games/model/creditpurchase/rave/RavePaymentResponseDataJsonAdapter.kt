/*
 * Converts RavePaymentResponseData to and from JSON through Moshi. fromJson walks the object key
 * by key and matches each name against a fixed option list by index. Each value goes into a
 * nullable local, and the data class is built only after the object closes, so a missing key is
 * caught there rather than inside the loop. toJson writes the same seven keys in a fixed order.
 * Both directions share the string and double adapters, which are fetched once from the Moshi
 * instance.
 */
package com.seltavan.games.model.creditpurchase.rave

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RavePaymentResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RavePaymentResponseData>() {

  /**
   * Order matters: selectName returns the index of the matched name, so the when branches below
   * rely on txRef being 0 through amount being 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("txRef",
      "orderRef", "flwRef", "paymentType", "status", "currency", "amount")

  /**
   * nonNull makes the adapter throw on a JSON null instead of returning it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(RavePaymentResponseData)"

  override fun fromJson(reader: JsonReader): RavePaymentResponseData {
    var txRef: String? = null
    var orderRef: String? = null
    var flwRef: String? = null
    var paymentType: String? = null
    var status: String? = null
    var currency: String? = null
    var amount: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> txRef = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'txRef' was null at ${reader.path}")
        1 -> orderRef = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'orderRef' was null at ${reader.path}")
        2 -> flwRef = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'flwRef' was null at ${reader.path}")
        3 -> paymentType = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'paymentType' was null at ${reader.path}")
        4 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'status' was null at ${reader.path}")
        5 -> currency = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'currency' was null at ${reader.path}")
        6 -> amount = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'amount' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked here, after endObject, so a key absent from the JSON raises
    // JsonDataException naming that property; for example, an object lacking amount fails even if
    // the other six keys are present.
    return RavePaymentResponseData(
        txRef = txRef ?: throw JsonDataException("Required property 'txRef' missing at ${reader.path}"),
        orderRef = orderRef ?: throw JsonDataException("Required property 'orderRef' missing at ${reader.path}"),
        flwRef = flwRef ?: throw JsonDataException("Required property 'flwRef' missing at ${reader.path}"),
        paymentType = paymentType ?: throw JsonDataException("Required property 'paymentType' missing at ${reader.path}"),
        status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
        currency = currency ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}"),
        amount = amount ?: throw JsonDataException("Required property 'amount' missing at ${reader.path}")
    )
  }

  /**
   * Writing rejects a null value outright; to allow nulls, callers must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: RavePaymentResponseData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("txRef")
    stringAdapter.toJson(writer, value.txRef)
    writer.name("orderRef")
    stringAdapter.toJson(writer, value.orderRef)
    writer.name("flwRef")
    stringAdapter.toJson(writer, value.flwRef)
    writer.name("paymentType")
    stringAdapter.toJson(writer, value.paymentType)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
