/*
 * Converts LivesBundleResponse to and from a JSON object with a "bundles" key. The array elements
 * go through the LivesBundleResponseItem adapter from the supplied Moshi. Unlike the other
 * adapters here, the list is nullable: an explicit JSON null is accepted, and a flag tells a null
 * value apart from a missing key. toJson writes the key even when the list is null, emitting null.
 */
package com.seltavan.games.model.livesbundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LivesBundleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LivesBundleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bundles")

    /**
     * nullSafe reads a JSON null as null and writes null for a null list instead of failing.
     */
    private val nullableMutableListOfLivesBundleResponseItemAdapter =
        moshi.adapter<MutableList<LivesBundleResponseItem>?>(
            Types.newParameterizedType(
            MutableList::class.java, LivesBundleResponseItem::class.java)).nullSafe()

    override fun fromJson(reader: JsonReader): LivesBundleResponse {
        // Records whether the key was seen. {"bundles":null} keeps the null read from the JSON,
        // while {} takes the model's default. Both currently end as null because the default is
        // null.
        var bundlesSet = false
        var bundles:MutableList<LivesBundleResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bundles =
                            nullableMutableListOfLivesBundleResponseItemAdapter.fromJson(reader)
                    bundlesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val defaults = LivesBundleResponse()
        // The flag, not the list's nullness, decides between the read value and the default.
        return defaults.copy(bundles = if (bundlesSet) bundles else defaults.bundles)
    }

    override fun toJson(writer: JsonWriter, value_: LivesBundleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bundles")
        // The safe call passes a null list through so the adapter writes JSON null. Otherwise
        // toMutableList makes a new list matching the adapter's MutableList type.
        nullableMutableListOfLivesBundleResponseItemAdapter.toJson(writer, value_.bundles?.toMutableList())
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(").append("LivesBundleResponse").append(')').toString()
}
