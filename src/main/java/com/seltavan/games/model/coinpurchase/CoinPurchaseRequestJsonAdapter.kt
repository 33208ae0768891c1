/*
 * Reads and writes CoinPurchaseRequest as a JSON object with keys deviceId, purchaseItemId and
 * purchaseType, passing each value to a non-null Moshi adapter for its type. fromJson gathers the
 * keys into nullable locals, skipping unknown ones, then builds the object. purchaseType must be
 * present, while the other two fall back to constructor defaults. toJson writes all three keys in
 * this fixed order.
 */
package com.seltavan.games.model.coinpurchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoinPurchaseRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoinPurchaseRequest>() {
    /**
     * selectName returns the position in this list, so the when branches 0, 1 and 2 depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "purchaseItemId", "purchaseType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java).nonNull()

    /**
     * Enum values go through Moshi's adapter for CoinPurchaseType, which by default matches
     * constant names such as "LIVES".
     */
    private val coinPurchaseTypeAdapter = moshi.adapter(
        CoinPurchaseType::class.java
    ).nonNull()

    override fun fromJson(reader: JsonReader): CoinPurchaseRequest {
        var deviceId: String? = null
        var purchaseItemId: Int? = null
        var purchaseType: CoinPurchaseType? = null
        reader.beginObject()

        while (true) {
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    // A present but null value throws, whereas a missing key only keeps the
                    // default.
                    0 -> deviceId = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'deviceId' was null at ${reader.path}"
                            )

                    1 -> purchaseItemId = this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'purchaseItemId' was null at ${reader.path}"
                            )
                    2 -> purchaseType = this.coinPurchaseTypeAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'purchaseType' was null at ${reader.path}"
                            )
                }
            }

            reader.endObject()
            // purchaseType has no constructor default, so its absence is an error; for example,
            // {"deviceId":"a"} throws here.
            val request = if (purchaseType == null) {
                throw JsonDataException("Required property 'purchaseType' missing at ${reader.path}")
            } else CoinPurchaseRequest(purchaseType = purchaseType)
            // The copy keeps the constructor defaults for deviceId and purchaseItemId when their
            // keys were missing.
            return request.copy(deviceId = deviceId ?: request.deviceId,
                purchaseItemId = purchaseItemId ?: request.purchaseItemId)
        }
    }

    override fun toJson(writer: JsonWriter, value: CoinPurchaseRequest?) {
        if (value == null) {
            // Nulls are rejected, so callers that need them wrap this adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("deviceId")
            this.stringAdapter.toJson(writer, value.deviceId)
            writer.name("purchaseItemId")
            this.intAdapter.toJson(writer, value.purchaseItemId)
            writer.name("purchaseType")
            this.coinPurchaseTypeAdapter.toJson(writer, value.purchaseType)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoinPurchaseRequest)"
    }
}
