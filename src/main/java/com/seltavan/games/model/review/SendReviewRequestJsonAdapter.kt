/*
 * Converts SendReviewRequest to and from JSON with the keys deviceId, comment and rating. Unlike
 * the defaulted models, a missing deviceId or rating makes fromJson throw JsonDataException once
 * the whole object has been read. comment accepts null and stays null when absent, and unknown
 * keys are skipped. toJson writes the three keys in fixed order, sending comment through the
 * null-tolerant adapter.
 */
package com.seltavan.games.model.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendReviewRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendReviewRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "comment", "rating")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()
    /**
     * nullSafe lets comment read and write JSON null, unlike the nonNull adapters used for
     * deviceId and rating.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java).nullSafe()
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java).nonNull()

    override fun fromJson(reader: JsonReader): SendReviewRequest {
        var deviceId: String? = null
        var comment: String? = null
        var rating: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                // No null check here: an explicit null and a missing key both leave comment null.
                1 -> comment = nullableStringAdapter.fromJson(reader)
                2 -> rating = floatAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'rating' was null at ${reader.path}")
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so {"deviceId":"x"} is fully consumed
        // and then fails on the missing rating.
        return SendReviewRequest(
            deviceId = deviceId ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.path}"),
            comment = comment,
            rating = rating ?: throw JsonDataException("Required property 'rating' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value: SendReviewRequest?) {
        // A null request is refused; null output needs this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("rating")
        floatAdapter.toJson(writer, value.rating)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SendReviewRequest)"
}
