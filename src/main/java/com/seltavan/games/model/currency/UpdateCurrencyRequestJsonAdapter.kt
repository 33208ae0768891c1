/*
 * Converts UpdateCurrencyRequest to and from a JSON object with the keys deviceId and
 * currencyCode. Reading rejects explicit nulls, skips unknown keys and fills any absent key from a
 * default instance, so a read can succeed when either key is missing. Writing always emits both
 * keys and refuses a null request.
 */
package com.seltavan.games.model.currency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class UpdateCurrencyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCurrencyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "currencyCode",
    )

    /**
     * Because of nonNull(), a JSON null for either key fails while it is being read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): UpdateCurrencyRequest {
        var deviceId: String? = null
        var currencyCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")

                1 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'currencyCode' was null at ${reader.path}")

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Copying a default instance gives the same result as calling the constructor; for example
        // {"currencyCode":"USD"} yields an empty deviceId and a currencyCode of USD.
        val defaults = UpdateCurrencyRequest()
        return defaults.copy(
            deviceId = deviceId ?: defaults.deviceId,
            currencyCode = currencyCode ?: defaults.currencyCode,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: UpdateCurrencyRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The order of keys in the output follows these calls, not the options list.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)

        writer.name("currencyCode")
        stringAdapter.toJson(writer, value.currencyCode)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateCurrencyRequest)"
}
