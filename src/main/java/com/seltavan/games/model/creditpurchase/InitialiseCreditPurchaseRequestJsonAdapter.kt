/*
 * Converts InitialiseCreditPurchaseRequest to and from a JSON object with Moshi. fromJson reads
 * keys in any order and matches each one by its position in options. It passes each value to a
 * non-null adapter for that field's type, and builds the request only after all seven keys have
 * been seen. toJson writes the same seven keys in a fixed order through the same adapters, which
 * are built once from the given Moshi and reused on every call.
 */
package com.seltavan.games.model.creditpurchase

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InitialiseCreditPurchaseRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitialiseCreditPurchaseRequest>() {
  /**
   * Keys are matched by index, so the order here must stay in step with the numbered when branches
   * in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("deviceId", "purchaseItemId", "amount", "firstName", "lastName",
      "email", "purchaseType")

  /**
   * nonNull makes the adapter reject a JSON null, so a key that is present but null fails instead
   * of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()

  /**
   * purchaseType is read and written through whatever adapter Moshi supplies for CashPurchaseType.
   */
  private val cashPurchaseTypeAdapter: JsonAdapter<CashPurchaseType> =
      moshi.adapter(CashPurchaseType::class.java).nonNull()

  override fun fromJson(reader: JsonReader): InitialiseCreditPurchaseRequest {
    // Each local stays null until its key is read, so a null left at the end means the key was
    // absent.
    var deviceId: String? = null
    var purchaseItemId: Long? = null
    var amount: Double? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var purchaseType: CashPurchaseType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key; if a key repeats,
      // it is read again and the later value wins.
      when (reader.selectName(options)) {
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'deviceId' was null at ${reader.path}")
        1 -> purchaseItemId = longAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'purchaseItemId' was null at ${reader.path}")
        2 -> amount = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'amount' was null at ${reader.path}")
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'firstName' was null at ${reader.path}")
        4 -> lastName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lastName' was null at ${reader.path}")
        5 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        6 -> purchaseType = cashPurchaseTypeAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'purchaseType' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including a nested object or array, so reading
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only here, after the object is closed: an object lacking email fails
    // with "Required property 'email' missing" even if the other six fields parsed.
    return InitialiseCreditPurchaseRequest(
        deviceId = deviceId ?: throw JsonDataException(
            "Required property 'deviceId' missing at ${reader.path}"),
        purchaseItemId = purchaseItemId ?: throw JsonDataException(
            "Required property 'purchaseItemId' missing at ${reader.path}"),
        amount = amount ?: throw JsonDataException(
            "Required property 'amount' missing at ${reader.path}"),
        firstName = firstName ?: throw JsonDataException(
            "Required property 'firstName' missing at ${reader.path}"),
        lastName = lastName ?: throw JsonDataException(
            "Required property 'lastName' missing at ${reader.path}"),
        email = email ?: throw JsonDataException(
            "Required property 'email' missing at ${reader.path}"),
        purchaseType = purchaseType ?: throw JsonDataException(
            "Required property 'purchaseType' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: InitialiseCreditPurchaseRequest?) {
    if (value == null) {
      // A null request is refused, so callers that need null output must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("purchaseItemId")
    longAdapter.toJson(writer, value.purchaseItemId)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("purchaseType")
    cashPurchaseTypeAdapter.toJson(writer, value.purchaseType)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type, and the argument only presizes the builder.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("InitialiseCreditPurchaseRequest").append(')') }
}
