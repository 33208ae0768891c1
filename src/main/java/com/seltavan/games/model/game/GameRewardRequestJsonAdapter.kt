/*
 * Converts GameRewardRequest to and from JSON with Moshi. Reading gathers each known key into a
 * nullable local through a non-null typed adapter and skips unknown keys. Once the object closes
 * it calls the constructor directly, failing when deviceId or gameId never appeared and filling
 * the other three with literal defaults. Writing always emits all five keys in a fixed order.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NAME_SHADOWING")
class GameRewardRequestJsonAdapter(
    moshi: Moshi
): JsonAdapter<GameRewardRequest>()  {
    /**
     * Positions here are the case numbers in fromJson, deviceId at 0 through subType at 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "gameId", "amount", "type", "subType")

    /**
     * Used for deviceId, type and subType alike, so a JSON null in any of them is rejected.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java).nonNull()
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java).nonNull()
    override fun toString(): String = "GeneratedJsonAdapter(GameRewardRequest)"
    override fun fromJson(reader: JsonReader): GameRewardRequest {
        var deviceId: String? = null
        var gameId: Long? = null
        var amount: Int? = null
        var type: String? = null
        var subType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deviceId = this.stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                1 -> gameId = this.longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'gameId' was null at ${reader.path}")
                2 -> amount = this.intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'amount' was null at ${reader.path}")
                3 -> type = this.stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
                4 -> subType = this.stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'subType' was null at ${reader.path}")
            }
        }

        // There is no default instance to copy from because deviceId and gameId have no
        // constructor defaults, so the literals 0 and empty string below repeat the class defaults
        // and must change with them; {"deviceId":"d","gameId":7} gives amount 0 and empty type and
        // subType, while {"gameId":7} throws for the missing deviceId.
        reader.endObject()
        return GameRewardRequest(
            deviceId = deviceId ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.path}"),
            gameId = gameId ?: throw JsonDataException("Required property 'gameId' missing at ${reader.path}"),
            amount = amount ?: 0,
            type = type ?: "",
            subType = subType ?: ""
        )
    }

    override fun toJson(writer: JsonWriter, gamesRewardRequest: GameRewardRequest?) {
        if (gamesRewardRequest == null) {
            // A null root value is refused here; nullable output needs a nullSafe wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("deviceId")
            this.stringAdapter.toJson(writer, gamesRewardRequest.deviceId)
            writer.name("gameId")
            this.longAdapter.toJson(writer, gamesRewardRequest.gameId)
            writer.name("amount")
            this.intAdapter.toJson(writer, gamesRewardRequest.amount)
            writer.name("type")
            this.stringAdapter.toJson(writer, gamesRewardRequest.type)
            writer.name("subType")
            this.stringAdapter.toJson(writer, gamesRewardRequest.subType)
            writer.endObject()
        }
    }
}
