/*
 * Converts EarningCreditPurchaseRequest to and from a JSON object through Moshi. fromJson walks
 * the object's keys in whatever order they arrive and matches each against options by index. It
 * stores each matched value in a nullable local, then, once the object is closed, rejects the
 * input if any of the three fields never appeared. toJson writes the same three keys in a fixed
 * order. A JSON null for any field is rejected with JsonDataException, because every delegate
 * adapter is wrapped with nonNull.
 */
package com.seltavan.games.model.creditpurchase

import com.seltavan.games.model.cashpurchase.CashPurchaseType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class EarningCreditPurchaseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EarningCreditPurchaseRequest>() {
    /**
     * Positions in this list are the indices that selectName returns, so 0 is deviceId, 1 is
     * purchaseItemId and 2 is purchaseType; reordering these names without reordering the when
     * branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "purchaseItemId", "purchaseType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java).nonNull()

    /**
     * The CashPurchaseType adapter is looked up on the Moshi instance passed in, so how that value
     * is spelled in JSON depends on that instance's configuration.
     */
    private val cashPurchaseTypeAdapter: JsonAdapter<CashPurchaseType> =
        moshi.adapter(CashPurchaseType::class.java).nonNull()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EarningCreditPurchaseRequest {
        reader.beginObject()

        var deviceId: String? = null
        var purchaseItemId: Long? = null
        var purchaseType: CashPurchaseType? = null

        // Keys may appear in any order; if a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                1 -> purchaseItemId = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'purchaseItemId' was null at ${reader.path}")
                2 -> purchaseType = cashPurchaseTypeAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'purchaseType' was null at ${reader.path}")
                -1 -> {
                    // Unknown keys are ignored, and both the name and its value must be skipped so
                    // the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence can only be checked after the loop because keys arrive unordered; for example,
        // {"deviceId":"a","purchaseType":…} with no purchaseItemId passes this check and fails at
        // the next one.
        if (deviceId == null) {
            throw JsonDataException("Required property 'deviceId' missing at ${reader.path}")
        }
        if (purchaseItemId == null) {
            throw JsonDataException("Required property 'purchaseItemId' missing at ${reader.path}")
        }
        if (purchaseType == null) {
            throw JsonDataException("Required property 'purchaseType' missing at ${reader.path}")
        }

        return EarningCreditPurchaseRequest(
            deviceId = deviceId,
            purchaseItemId = purchaseItemId,
            purchaseType = purchaseType,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EarningCreditPurchaseRequest?) {
        // A null request cannot be written directly, so callers that need nullable output must use
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output always holds exactly these three keys in this order, whatever order the input
        // had.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)

        writer.name("purchaseItemId")
        longAdapter.toJson(writer, value.purchaseItemId)

        writer.name("purchaseType")
        cashPurchaseTypeAdapter.toJson(writer, value.purchaseType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EarningCreditPurchaseRequest)"
}
