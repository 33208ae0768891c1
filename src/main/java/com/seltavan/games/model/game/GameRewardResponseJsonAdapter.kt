/*
 * Converts GameRewardResponse to and from JSON with Moshi. Reading matches keys against an
 * eight-name table, reads each value through a non-null long, string or int adapter into a
 * nullable local and skips unknown keys. Because every property has a default, the result is the
 * no-argument GameRewardResponse() with only the fields that arrived copied over, so a sparse or
 * even empty object still decodes. Writing emits all eight keys in declaration order.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING")
class GameRewardResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<GameRewardResponse>() {
    /**
     * Index order is the case numbering in fromJson, gameId at 0 through coins at 7, so editing
     * this list means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gameId", "title", "message", "amount", "type", "subType", "credits", "coins")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java).nonNull()
    /**
     * Shared by title, message, type and subType; nonNull turns a JSON null in any of them into a
     * JsonDataException instead of a fallback to the default.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(GameRewardResponse)"
    override fun fromJson(reader: JsonReader): GameRewardResponse {
        // A null local after the loop means the key was absent; no set flags are needed because no
        // property here accepts null.
        var gameId: Long? = null
        var title: String? = null
        var message: String? = null
        var amount: Int? = null
        var type: String? = null
        var subType: String? = null
        var credits: Int? = null
        var coins: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> gameId = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'gameId' was null at ${reader.path}")
                1 -> title = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'title' was null at ${reader.path}")
                2 -> message = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'message' was null at ${reader.path}")
                3 -> amount = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
                4 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                5 -> subType = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'subType' was null at ${reader.path}")
                6 -> credits = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'credits' was null at ${reader.path}")
                7 -> coins = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'coins' was null at ${reader.path}")
            }
        }

        reader.endObject()
        // For example {"gameId":12,"coins":30,"extra":true} decodes to gameId 12 and coins 30,
        // with empty title, message, type and subType and zero amount and credits, while extra is
        // skipped.
        val defaultConstructorCallResult = GameRewardResponse()
        return defaultConstructorCallResult.copy(
            gameId = gameId ?: defaultConstructorCallResult.gameId,
            title = title ?: defaultConstructorCallResult.title,
            message = message ?: defaultConstructorCallResult.message,
            amount = amount ?: defaultConstructorCallResult.amount,
            type = type ?: defaultConstructorCallResult.type,
            subType = subType ?: defaultConstructorCallResult.subType,
            credits = credits ?: defaultConstructorCallResult.credits,
            coins = coins ?: defaultConstructorCallResult.coins
        )
    }

    override fun toJson(writer: JsonWriter, gamesRewardResponse: GameRewardResponse?) {
        if (gamesRewardResponse == null) {
            // A null root value is refused here; nullable output needs a nullSafe wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Key names are written as literals rather than taken from options, so renaming a key
            // means updating both places.
            writer.beginObject()
            writer.name("gameId")
            longAdapter.toJson(writer, gamesRewardResponse.gameId)
            writer.name("title")
            stringAdapter.toJson(writer, gamesRewardResponse.title)
            writer.name("message")
            stringAdapter.toJson(writer, gamesRewardResponse.message)
            writer.name("amount")
            intAdapter.toJson(writer, gamesRewardResponse.amount)
            writer.name("type")
            stringAdapter.toJson(writer, gamesRewardResponse.type)
            writer.name("subType")
            stringAdapter.toJson(writer, gamesRewardResponse.subType)
            writer.name("credits")
            intAdapter.toJson(writer, gamesRewardResponse.credits)
            writer.name("coins")
            intAdapter.toJson(writer, gamesRewardResponse.coins)
            writer.endObject()
        }
    }
}
