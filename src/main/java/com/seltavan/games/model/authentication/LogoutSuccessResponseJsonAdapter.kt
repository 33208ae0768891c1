/*
 * Converts a LogoutSuccessResponse to and from a JSON object whose only recognised key is
 * "success". Other keys are skipped on reading, and an absent key leaves the default that
 * LogoutSuccessResponse() supplies.
 */
package com.seltavan.games.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LogoutSuccessResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogoutSuccessResponse>() {
    /**
     * selectName returns 0 for "success" because of its position here, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): LogoutSuccessResponse {
        var success: Boolean? = null
        reader.beginObject()

        while (true) {
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    // An explicit JSON null throws here, unlike an absent key, which falls back to
                    // the default.
                    0 -> success = this.booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                                "Non-null value 'success' was null at ${reader.path}"
                            )
                }
            }

            reader.endObject()
            val response = LogoutSuccessResponse()
            // The result is built from a no-argument instance, so success keeps its declared
            // default when the key never appeared.
            return response.copy(success = success ?: response.success)
        }
    }

    override fun toJson(writer: JsonWriter, value: LogoutSuccessResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("success")
            this.booleanAdapter.toJson(writer, value.success)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LogoutSuccessResponse)"
    }
}
