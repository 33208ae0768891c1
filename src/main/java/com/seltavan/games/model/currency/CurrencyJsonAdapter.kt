/*
 * Reads and writes Currency as a JSON object with the keys code, name, symbol and isSelected.
 * Reading matches each key by its index in a fixed option list, rejects explicit nulls and skips
 * unknown keys. It then builds the object and sets the selection flag afterwards, because the flag
 * is not a constructor parameter. Writing emits all four keys in a fixed order, and a null value
 * is refused rather than written as JSON null.
 */
package com.seltavan.games.model.currency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {
    /**
     * The order of these names fixes the indices 0 to 3 that fromJson dispatches on, so adding or
     * reordering a name must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "name",
        "symbol",
        "isSelected",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Currency {
        var code: String? = null
        var name: String? = null
        var symbol: String? = null
        var selected: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1, and skipName then skipValue discard that pair so the loop
            // moves on to the next key.
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")

                2 -> symbol = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'symbol' was null at ${reader.path}")

                3 -> selected = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isSelected' was null at ${reader.path}")

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing properties fall back to the defaults of a fresh instance
        val defaults = Currency()
        val currency = Currency(
            code ?: defaults.code,
            name ?: defaults.name,
            symbol ?: defaults.symbol,
        )
        // An absent isSelected key leaves the flag at false, the value a new instance starts with;
        // for example {"code":"EUR"} gives an empty name and symbol and isSelected false.
        currency.setIsSelected(selected ?: currency.isSelected)
        return currency
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Currency?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)

        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Currency)"
}
