/*
 * Converts FinaliseLivesPurchaseResponse to and from JSON through Moshi. Unlike the request
 * adapters, it treats every key as optional: any field absent from the input takes the data class
 * default. A key that is present with a JSON null value is still rejected. toJson always writes
 * all four keys, so defaulted values appear explicitly in the output.
 */
package com.seltavan.games.model.creditpurchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class FinaliseLivesPurchaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinaliseLivesPurchaseResponse>() {
    /**
     * Indices 0 to 3 map to success, message, credits and coins in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "message", "credits", "coins")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java).nonNull()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FinaliseLivesPurchaseResponse {
        reader.beginObject()

        // A null local means the key never appeared, which is the signal to use the default when
        // the object is built.
        var success: Boolean? = null
        var message: String? = null
        var credits: Int? = null
        var coins: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'success' was null at ${reader.path}")
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                2 -> credits = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'credits' was null at ${reader.path}")
                3 -> coins = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'coins' was null at ${reader.path}")
                -1 -> {
                    // Unrecognised keys, name and value together, are dropped so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent field falls back to the constructor default; for example,
        // {"success":true,"credits":5} yields success true, message "", credits 5 and coins 0.
        // Because the defaults are read from a new instance, changing a default in the data class
        // changes the result here.
        return FinaliseLivesPurchaseResponse().copy(
            success = success ?: FinaliseLivesPurchaseResponse().success,
            message = message ?: FinaliseLivesPurchaseResponse().message,
            credits = credits ?: FinaliseLivesPurchaseResponse().credits,
            coins = coins ?: FinaliseLivesPurchaseResponse().coins,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FinaliseLivesPurchaseResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Defaulted fields are written like real ones, so a response parsed from {} is written
        // back as all four keys.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("credits")
        intAdapter.toJson(writer, value.credits)

        writer.name("coins")
        intAdapter.toJson(writer, value.coins)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinaliseLivesPurchaseResponse)"
}
