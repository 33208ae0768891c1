/*
 * Converts GameCompleteRequest to and from a JSON object with the keys deviceId, gameId, score and
 * officialGame. fromJson reads each key into a nullable local, ignores unknown keys, and builds
 * the request only if all four keys appeared. toJson writes the four keys in a fixed order. Both
 * directions use the same nonNull delegate adapters, so a JSON null in any field fails with
 * JsonDataException.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [GameCompleteRequest].
 */
class GameCompleteRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GameCompleteRequest>() {
    /**
     * selectName returns a key's position in this list, so the order must match the when branches
     * 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "gameId", "score", "officialGame")

    /**
     * nonNull makes each delegate throw on a JSON null instead of returning null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): GameCompleteRequest {
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var result1: String? = null
        var result2: Long? = null
        var result3: Int? = null
        var result4: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options yields -1, so its name and value are skipped, e.g. {"extra":1}
            // is ignored.
            when (reader.selectName(options)) {
                0 -> result1 = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                1 -> result2 = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'gameId' was null at ${reader.path}")
                2 -> result3 = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'score' was null at ${reader.path}")
                3 -> result4 = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'officialGame' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key missing from the object leaves its local null, which throws with the reader path.
        return GameCompleteRequest(
            deviceId = result1 ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.path}"),
            gameId = result2 ?: throw JsonDataException("Required property 'gameId' missing at ${reader.path}"),
            score = result3 ?: throw JsonDataException("Required property 'score' missing at ${reader.path}"),
            officialGame = result4 ?: throw JsonDataException("Required property 'officialGame' missing at ${reader.path}")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GameCompleteRequest?
    ) {
        // A null request throws here; wrapping the adapter in nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("gameId")
        longAdapter.toJson(writer, value.gameId)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("officialGame")
        booleanAdapter.toJson(writer, value.officialGame)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${GameCompleteRequest::class.java.simpleName})"
}
