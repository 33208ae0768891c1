/*
 * Converts ErrorResponse to and from JSON with Moshi, matching errorCode and errorMessage by name
 * and reading both through one non-null String adapter. Neither key is required: an absent key
 * keeps the data class default, while an explicit null is rejected. Writing emits both fields in a
 * fixed order.
 */
package com.seltavan.games.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var errorCode: String? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is errorCode and 1 is errorMessage, following the options order; -1 marks an
            // unrecognised key, and its name and value are skipped.
            when(reader.selectName(this.options)) {
                0 -> errorCode = stringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'errorCode' was null at ${reader.getPath()}")
                1 -> errorMessage = stringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'errorMessage' was null at ${reader.getPath()}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A default instance supplies fallbacks for keys that never appeared; for example,
        // {"errorMessage":"x"} yields errorCode "0000" with message "x".
        val result = ErrorResponse()
        return result.copy(errorCode = errorCode ?: result.errorCode,
                errorMessage = errorMessage ?: result.errorMessage)
    }

    override fun toJson(writer: JsonWriter, response: ErrorResponse?) {
        // Null cannot be written; wrap the adapter with nullSafe() for nullable output.
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorCode")
        stringAdapter.toJson(writer, response.errorCode)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, response.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("ErrorResponse")
        append(')')
    }
}
