/*
 * Reads and writes FeedbackResponse as a JSON object holding one boolean, success. fromJson
 * records the flag only if the key is present, then applies it onto a default instance. An absent
 * key therefore yields false rather than an error, while an explicit null still fails.
 */
package com.seltavan.games.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

internal class FeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    /**
     * javaPrimitiveType selects the primitive boolean adapter, and nonNull rejects a JSON null for
     * success.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!).nonNull()

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        reader.beginObject()
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'success' was null at ${reader.getPath()}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A default instance supplies the fallback: {} gives success=false, and {"success":true}
        // gives true.
        val result = FeedbackResponse()
        return result.copy(
            success = success ?: result.success,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FeedbackResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // success is a non-null Boolean, so it is written on every call.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackResponse)"
}
