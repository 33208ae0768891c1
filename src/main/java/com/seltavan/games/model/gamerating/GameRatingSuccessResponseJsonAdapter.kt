/*
 * Reads and writes GameRatingSuccessResponse as a JSON object with a single success key. Unknown
 * keys are skipped, and an absent success falls back to the data class default of false instead of
 * failing.
 */
package com.seltavan.games.model.gamerating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameRatingSuccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GameRatingSuccessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    /**
     * Because of nonNull, a JSON null for success throws instead of falling through to the
     * default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(GameRatingSuccessResponse)"

    override fun fromJson(reader: JsonReader): GameRatingSuccessResponse {
        var success: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> success = booleanAdapter.fromJson(
                    reader
                ) ?: throw JsonDataException(
                    "Non-null value 'success' was null at " + reader.path
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The fallback comes from a freshly built instance, so changing the constructor default
        // changes parsing; {} gives success false, and {"success":true} gives true.
        return GameRatingSuccessResponse(
            success = success ?: GameRatingSuccessResponse().success
        )
    }

    override fun toJson(writer: JsonWriter, response: GameRatingSuccessResponse?) {
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // success is always written, even when it is false, so the output is never an empty
        // object.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, response.success)

        writer.endObject()
    }
}
