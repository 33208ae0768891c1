/*
 * Converts LivesBundleResponseItem to and from a flat JSON object of eleven keys. It uses one
 * Moshi adapter per value type (Long, String, Int, Double), each wrapped with nonNull. fromJson
 * reads keys in any order into nullable locals and skips unrecognised ones. It then copies a
 * default instance and replaces only the fields that appeared, so absent keys keep 0, 0.0 or "". A
 * key present with a JSON null fails the read instead of falling back to the default. toJson
 * writes all eleven keys in a fixed order.
 */
package com.seltavan.games.model.livesbundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LivesBundleResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<LivesBundleResponseItem>() {
    /**
     * Each name's position is its branch number in fromJson: "id" is 0 and "localCurrency" is 10.
     * Reordering this list without reordering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "credits",
        "description", "type", "status", "priceCoins", "price", "convertedPrice", "currency",
        "localCurrency")

    /**
     * Shared by every field of its type. nonNull turns a JSON null into a JsonDataException.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java).nonNull()

    private val stringAdapter = moshi.adapter<String>(String::class.java).nonNull()

    private val intAdapter = moshi.adapter<Int>(Int::class.java).nonNull()

    private val doubleAdapter = moshi.adapter<Double>(Double::class.java).nonNull()

    override fun fromJson(reader: JsonReader): LivesBundleResponseItem {
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent and the default applies.
        var id:Long? = null
        var title:String? = null
        var credits:Int? = null
        var description:String? = null
        var type:String? = null
        var status:String? = null
        var priceCoins:Int? = null
        var price:Double? = null
        var convertedPrice:Double? = null
        var currency:String? = null
        var localCurrency:String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that occurs twice is read twice, and the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'id' was null at " + reader.path)
                1 -> title = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'title' was null at " + reader.path)
                // credits and priceCoins share this Int adapter, and price and convertedPrice
                // share the Double adapter.
                2 -> credits = intAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'credits' was null at " + reader.path)
                3 -> description = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'description' was null at " + reader.path)
                4 -> type = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'type' was null at " + reader.path)
                5 -> status = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'status' was null at " + reader.path)
                6 -> priceCoins = intAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'priceCoins' was null at " + reader.path)
                7 -> price = doubleAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'price' was null at " + reader.path)
                8 -> convertedPrice = doubleAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'convertedPrice' was null at " +
                        reader.path)
                9 -> currency = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'currency' was null at " + reader.path)
                10 -> localCurrency = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'localCurrency' was null at " + reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including a nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject needs the reader to be at the closing brace, which the loop guarantees by
        // consuming every key and value.
        reader.endObject()
        // Calling copy on a default instance keeps absent fields at their defaults. For example,
        // {"id":5,"credits":3} yields id 5, credits 3, title "" and price 0.0.
        val defaults = LivesBundleResponseItem()
        return defaults.copy(id = id ?: defaults.id, title = title ?: defaults.title,
                credits = credits ?: defaults.credits, description = description ?: defaults.description,
                type = type ?: defaults.type, status = status ?: defaults.status,
                priceCoins = priceCoins ?: defaults.priceCoins, price = price ?: defaults.price,
                convertedPrice = convertedPrice ?: defaults.convertedPrice, currency =
                currency ?: defaults.currency, localCurrency =
                localCurrency ?: defaults.localCurrency)
    }

    override fun toJson(writer: JsonWriter, value_: LivesBundleResponseItem?) {
        // This adapter never writes null itself; callers that need null output must wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it holds its default, so the output always carries all
        // eleven keys in the options-list order.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("credits")
        intAdapter.toJson(writer, value_.credits)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("priceCoins")
        intAdapter.toJson(writer, value_.priceCoins)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("convertedPrice")
        doubleAdapter.toJson(writer, value_.convertedPrice)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("localCurrency")
        stringAdapter.toJson(writer, value_.localCurrency)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(47)
        .append("GeneratedJsonAdapter(").append("LivesBundleResponseItem").append(')').toString()
}
