/*
 * Reads and writes a CreditBundleResponseItem as a JSON object through Moshi. fromJson matches
 * each key to its index in the options table and decodes the value with one of four non-null
 * primitive adapters taken from the Moshi instance. Each value is kept in a nullable local, and
 * the result is a default item copied with only the fields that were read. A JSON null for any
 * known key throws JsonDataException rather than falling back to the default. toJson writes all
 * eleven keys in the same order as the options table.
 */
package com.seltavan.games.model.creditbundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreditBundleResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditBundleResponseItem>() {
    /**
     * selectName returns a name's position in this list, so the order must match the when branches
     * 0 to 10 in fromJson. Reordering or inserting a name without renumbering those branches would
     * store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "coins",
            "description",
            "type",
            "status",
            "priceCoins",
            "price",
            "convertedPrice",
            "currency",
            "localCurrency",
        )

    /**
     * With nonNull, a JSON null for a Long field fails with JsonDataException instead of yielding
     * null. The other three adapters below behave the same way.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java).nonNull()

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(CreditBundleResponseItem)"

    override fun fromJson(reader: JsonReader): CreditBundleResponseItem {
        // Each local stays null until its key is seen, which lets the final copy tell a missing
        // key from one that was present.
        var id: Long? = null
        var title: String? = null
        var coins: Int? = null
        var description: String? = null
        var type: String? = null
        var status: String? = null
        var priceCoins: Int? = null
        var price: Double? = null
        var convertedPrice: Double? = null
        var currency: String? = null
        var localCurrency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, so for {"id":5,"extra":1} only id is set and the extra pair
            // is skipped.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> coins = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'coins' was null at ${reader.path}")
                3 -> description = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                4 -> type = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                5 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                6 -> priceCoins = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'priceCoins' was null at ${reader.path}")
                7 -> price = doubleAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'price' was null at ${reader.path}")
                8 -> convertedPrice = doubleAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'convertedPrice' was null at ${reader.path}")
                9 -> currency = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'currency' was null at ${reader.path}")
                10 -> localCurrency = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'localCurrency' was null at ${reader.path}")
                -1 -> {
                    // Both calls are needed to consume the unmatched name and its value. Without
                    // skipValue, the loop would next try to read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Copying from a default instance makes missing keys take the constructor defaults. For
        // {"id":7,"coins":50}, id becomes 7 and coins becomes 50, while price stays 0.0 and the
        // strings keep their defaults.
        val defaults = CreditBundleResponseItem()
        return defaults.copy(
            id = id ?: defaults.id,
            title = title ?: defaults.title,
            coins = coins ?: defaults.coins,
            description = description ?: defaults.description,
            type = type ?: defaults.type,
            status = status ?: defaults.status,
            priceCoins = priceCoins ?: defaults.priceCoins,
            price = price ?: defaults.price,
            convertedPrice = convertedPrice ?: defaults.convertedPrice,
            currency = currency ?: defaults.currency,
            localCurrency = localCurrency ?: defaults.localCurrency,
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditBundleResponseItem?) {
        // A null item cannot be written here, so callers with nullable values must wrap this
        // adapter with nullSafe.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written, defaults included, so an item read from {"id":7} is written back
        // with all eleven keys.
        writer.beginObject()
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("coins"); intAdapter.toJson(writer, value.coins)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.name("type"); stringAdapter.toJson(writer, value.type)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("priceCoins"); intAdapter.toJson(writer, value.priceCoins)
        writer.name("price"); doubleAdapter.toJson(writer, value.price)
        writer.name("convertedPrice"); doubleAdapter.toJson(writer, value.convertedPrice)
        writer.name("currency"); stringAdapter.toJson(writer, value.currency)
        writer.name("localCurrency"); stringAdapter.toJson(writer, value.localCurrency)
        writer.endObject()
    }
}
