/*
 * Reads and writes ReviewSuccessResponse as a JSON object holding a single boolean under the key
 * success. fromJson skips every other key and fails with JsonDataException on an explicit null.
 * When the key is missing, it takes false from a default instance, so {"other":1} gives success =
 * false. toJson writes the flag unconditionally and rejects a null response.
 */
package com.seltavan.games.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReviewSuccessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReviewSuccessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ReviewSuccessResponse {
        // Stays null unless the key appears; for example {"success":true} sets it to true, and a
        // repeated key keeps the last value.
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'success' was null at ${reader.path}")
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An absent property falls back to the constructor default
        return ReviewSuccessResponse(
            success = success ?: ReviewSuccessResponse().success,
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewSuccessResponse?) {
        // Only a non-null response is written; callers wrap with nullSafe() to handle null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReviewSuccessResponse)"
}
