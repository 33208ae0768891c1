/*
 * Converts leaderboard score-submission requests between JSON objects and
 * GameSubmitScoreToLeaderboardRequest values, using Moshi's streaming reader and writer. fromJson
 * gathers the three fields into nullable locals and then requires all of them before it builds the
 * request, so a missing or null field fails with JsonDataException. toJson writes the same three
 * names in a fixed order.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameSubmitScoreToLeaderboardRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GameSubmitScoreToLeaderboardRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0,
     * 1 and 2 must keep this same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "gameId", "score")

    /**
     * Each value adapter is wrapped with nonNull, so a JSON null for its field is rejected rather
     * than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(GameSubmitScoreToLeaderboardRequest)"

    override fun fromJson(reader: JsonReader): GameSubmitScoreToLeaderboardRequest {
        var deviceId: String? = null
        var gameId: Long? = null
        var score: Int? = null

        reader.beginObject()
        // If a name repeats, the later value overwrites the earlier one; for example, score 5
        // followed by score 9 yields 9.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(
                    reader
                ) ?: throw JsonDataException(
                    "Non-null value 'deviceId' was null at " + reader.path
                )

                1 -> gameId = longAdapter.fromJson(
                    reader
                ) ?: throw JsonDataException(
                    "Non-null value 'gameId' was null at " + reader.path
                )

                2 -> score = intAdapter.fromJson(
                    reader
                ) ?: throw JsonDataException(
                    "Non-null value 'score' was null at " + reader.path
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No field has a fallback, so {"deviceId":"a","gameId":3} without score throws 'Required
        // property' only after the whole object has been read.
        return GameSubmitScoreToLeaderboardRequest(
            deviceId = deviceId ?: throw JsonDataException(
                "Required property 'deviceId' missing at " + reader.path
            ),
            gameId = gameId ?: throw JsonDataException(
                "Required property 'gameId' missing at " + reader.path
            ),
            score = score ?: throw JsonDataException(
                "Required property 'score' missing at " + reader.path
            )
        )
    }

    override fun toJson(writer: JsonWriter, request: GameSubmitScoreToLeaderboardRequest?) {
        if (request == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is always written, so the output object holds exactly these three names in
        // this order.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, request.deviceId)

        writer.name("gameId")
        longAdapter.toJson(writer, request.gameId)

        writer.name("score")
        intAdapter.toJson(writer, request.score)

        writer.endObject()
    }
}
