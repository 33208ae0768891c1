/*
 * Converts SendGameRatingGameRequest to and from a JSON object with deviceId, rating and gameId
 * keys. fromJson reads the known keys into nullable locals and skips any others. After the object
 * closes, it fills each absent key from the data class defaults, so a partial body still parses.
 * toJson always writes all three keys in a fixed order.
 */
package com.seltavan.games.model.gamerating

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SendGameRatingGameRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendGameRatingGameRequest>() {
    /**
     * The name order fixes the selectName indices matched below: deviceId is 0, rating is 1 and
     * gameId is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "rating", "gameId")

    /**
     * With nonNull, an explicit JSON null for any field throws, whereas an omitted field takes its
     * default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(SendGameRatingGameRequest)"

    override fun fromJson(reader: JsonReader): SendGameRatingGameRequest {
        var deviceId: String? = null
        var rating: Int? = null
        var gameId: Long? = null

        reader.beginObject()
        // A repeated key keeps its last value, so rating 2 followed by rating 4 gives 4.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'deviceId' was null at " + reader.path
                )
                1 -> rating = intAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'rating' was null at " + reader.path
                )
                2 -> gameId = longAdapter.fromJson(reader) ?: throw JsonDataException(
                    "Non-null value 'gameId' was null at " + reader.path
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each missing field gets its default from a new instance; for example, {"rating":5} keeps
        // rating 5 and takes the constructor defaults for deviceId and for gameId, which is 0.
        return SendGameRatingGameRequest(
            deviceId = deviceId ?: SendGameRatingGameRequest().deviceId,
            rating = rating ?: SendGameRatingGameRequest().rating,
            gameId = gameId ?: SendGameRatingGameRequest().gameId
        )
    }

    /**
     * The rating is written exactly as given, and no range is checked on either read or write.
     */
    override fun toJson(writer: JsonWriter, request: SendGameRatingGameRequest?) {
        if (request == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, request.deviceId)

        writer.name("rating")
        intAdapter.toJson(writer, request.rating)

        writer.name("gameId")
        longAdapter.toJson(writer, request.gameId)

        writer.endObject()
    }
}
