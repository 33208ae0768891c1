/*
 * Reads and writes FeedbackRequest as a JSON object with comment and deviceId. fromJson gathers
 * both fields into nullable locals in one pass and skips unknown keys. It requires deviceId only
 * after the object closes, while comment may be null or absent. toJson writes comment and then
 * deviceId, and refuses a null request.
 */
package com.seltavan.games.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

internal class FeedbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRequest>() {
    /**
     * Index 0 maps to comment and 1 maps to deviceId in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): FeedbackRequest {
        reader.beginObject()
        var comment: String? = null
        var deviceId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing comment and an explicit null comment both end up as null, and nothing
                // distinguishes them afterwards.
                0 -> comment = nullableStringAdapter.fromJson(reader)
                // Non-null w/o default -> required
                1 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.getPath()}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"comment":"hi"} reaches this point with deviceId still null and throws the
        // missing-property error.
        return FeedbackRequest(
            comment = comment,
            deviceId = deviceId
                ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.getPath()}")
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FeedbackRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedbackRequest)"
}
