/*
 * Converts CurrencyResponse to and from a JSON object whose single known key, currencies, holds an
 * array of Currency objects. The list adapter comes from the shared Moshi instance with a
 * parameterized List type, so each element goes through whatever adapter Moshi resolves for
 * Currency. Unlike the Currency and request adapters, a missing list is an error rather than a
 * default.
 */
package com.seltavan.games.model.currency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class CurrencyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CurrencyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currencies")
    private val listOfCurrencyAdapter: JsonAdapter<List<Currency>> = moshi.adapter<List<Currency>>(
        Types.newParameterizedType(
            List::class.java,
            Currency::class.java,
        ),
    ).nonNull()

    override fun fromJson(reader: JsonReader): CurrencyResponse {
        var currencies: List<Currency>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currencies = listOfCurrencyAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'currencies' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A JSON null fails while the value is read and an absent key fails here, so input such as
        // {} never produces a response.
        return CurrencyResponse(
            currencies ?: throw JsonDataException("Required property 'currencies' missing at ${reader.path}"),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CurrencyResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currencies")
        listOfCurrencyAdapter.toJson(writer, value.currencies)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CurrencyResponse)"
}
