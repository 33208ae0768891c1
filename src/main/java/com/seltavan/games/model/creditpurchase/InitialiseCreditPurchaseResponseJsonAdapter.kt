/*
 * Reads and writes InitialiseCreditPurchaseResponse as a JSON object with Moshi. fromJson collects
 * each of the ten known keys into a nullable local and skips unknown keys. It then copies the
 * found values over a default-built instance, so absent keys keep the data class defaults rather
 * than failing. A key that is present with a JSON null still fails, because every field adapter is
 * non-null, and toJson writes all ten keys in a fixed order, including those still holding
 * defaults.
 */
package com.seltavan.games.model.creditpurchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InitialiseCreditPurchaseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitialiseCreditPurchaseResponse>() {
  /**
   * The when branches in fromJson depend on this order, where index 0 is amount and index 9 is
   * encryptionKey.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "countryCode",
      "currencyCode", "firstName", "lastName", "email", "narration", "transactionReference",
      "publicKey", "encryptionKey")

  /**
   * Used only for amount, while the string adapter serves the other nine fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): InitialiseCreditPurchaseResponse {
    // A local left null means its key never appeared in the input.
    var amount: Double? = null
    var countryCode: String? = null
    var currencyCode: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var narration: String? = null
    var transactionReference: String? = null
    var publicKey: String? = null
    var encryptionKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last value read replaces the earlier ones.
      when (reader.selectName(options)) {
        // An explicit null is an error here, unlike an absent key, which is accepted.
        0 -> amount = doubleAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'amount' was null at ${reader.path}")
        1 -> countryCode = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'countryCode' was null at ${reader.path}")
        2 -> currencyCode = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'currencyCode' was null at ${reader.path}")
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'firstName' was null at ${reader.path}")
        4 -> lastName = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'lastName' was null at ${reader.path}")
        5 -> email = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'email' was null at ${reader.path}")
        6 -> narration = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'narration' was null at ${reader.path}")
        7 -> transactionReference = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'transactionReference' was null at ${reader.path}")
        8 -> publicKey = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'publicKey' was null at ${reader.path}")
        9 -> encryptionKey = stringAdapter.fromJson(reader) ?:
            throw JsonDataException("Non-null value 'encryptionKey' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value keeps the reader aligned on the next name even when the
          // unknown value is an object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The default-built instance supplies the fallback for every absent key: input {"amount":
    // 12.5} gives amount 12.5 with the other nine fields at their declared defaults, and {} yields
    // the default instance itself.
    val result = InitialiseCreditPurchaseResponse()
    return result.copy(
        amount = amount ?: result.amount, 
        countryCode = countryCode ?: result.countryCode,
        currencyCode = currencyCode ?: result.currencyCode,
        firstName = firstName ?: result.firstName, 
        lastName = lastName ?: result.lastName, 
        email = email ?: result.email, 
        narration = narration ?: result.narration,
        transactionReference = transactionReference ?:
            result.transactionReference, 
        publicKey = publicKey ?: result.publicKey, 
        encryptionKey = encryptionKey ?: result.encryptionKey)
  }

  override fun toJson(writer: JsonWriter, value: InitialiseCreditPurchaseResponse?) {
    if (value == null) {
      // Null values are rejected, so wrap this adapter with nullSafe to allow writing a JSON null.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("countryCode")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value.currencyCode)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("narration")
    stringAdapter.toJson(writer, value.narration)
    writer.name("transactionReference")
    stringAdapter.toJson(writer, value.transactionReference)
    writer.name("publicKey")
    stringAdapter.toJson(writer, value.publicKey)
    writer.name("encryptionKey")
    stringAdapter.toJson(writer, value.encryptionKey)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type, and the argument only sets the builder's
   * starting capacity.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("InitialiseCreditPurchaseResponse").append(')') }
}
