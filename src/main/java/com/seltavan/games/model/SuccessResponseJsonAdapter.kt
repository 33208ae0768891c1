/*
 * Reads and writes SuccessResponse as a one-field JSON object under the key "success", using
 * Moshi's streaming reader and writer. fromJson walks the object's names, keeps the last string
 * seen for "success" and skips every other name and value. It then fills an absent field from a
 * default-constructed SuccessResponse.
 */
package com.seltavan.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SuccessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(SuccessResponse)"

    override fun fromJson(reader: JsonReader): SuccessResponse {
        var success: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name within options, or -1 for any name not
            // listed, so the branch numbers must follow the order given to Options.of.
            when (reader.selectName(options)) {
                0 ->
                    success = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'success' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuccessResponse().copy(
            success = success ?: SuccessResponse().success
        )
    }

    override fun toJson(writer: JsonWriter, value: SuccessResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        stringAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}
