/*
 * Maps CoinPurchaseResponse to and from a JSON object with keys success, message, credits and
 * coins. fromJson skips unknown keys, collects the recognised ones into nullable locals and
 * overlays them on a default-constructed response, so any key may be missing. toJson writes all
 * four keys in a fixed order.
 */
package com.seltavan.games.model.coinpurchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoinPurchaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoinPurchaseResponse>() {

    /**
     * Branch numbers 0 to 3 in fromJson follow this order, so reordering the names without the
     * branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "message", "credits", "coins")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    /**
     * This one Int adapter serves both credits and coins.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java).nonNull()



    override fun fromJson(reader: JsonReader): CoinPurchaseResponse {
        var success: Boolean? = null
        var message: String? = null
        var credits: Int? = null
        var coins: Int? = null
        reader.beginObject()

        // This outer loop runs its body once, since the body always returns.
        while (true) {
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Both calls are needed because selectName does not consume a name it
                        // fails to match.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> success = this.booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'success' was null at ${reader.path}"
                            )
                    1 -> message = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'message' was null at ${reader.path}"
                            )
                    // A JSON null for credits throws, while a missing credits key yields the
                    // default 0.
                    2 -> credits = this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'credits' was null at ${reader.path}"
                            )
                    3 -> coins = this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'coins' was null at ${reader.path}"
                            )
                }
            }

            reader.endObject()
            val response = CoinPurchaseResponse()
            // For example, {"success":true,"coins":5} gives success true, coins 5, credits 0 and
            // the default message.
            return response.copy(
                success = success ?: response.success, message = message ?: response.message, credits = credits ?: response.credits,
                coins = coins ?: response.coins
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CoinPurchaseResponse?) {
        // Writing null is refused, so nullSafe() is needed for nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("success")
            this.booleanAdapter.toJson(writer, value.success)
            writer.name("message")
            this.stringAdapter.toJson(writer, value.message)
            writer.name("credits")
            this.intAdapter.toJson(writer, value.credits)
            writer.name("coins")
            this.intAdapter.toJson(writer, value.coins)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CoinPurchaseResponse)"
    }
}
