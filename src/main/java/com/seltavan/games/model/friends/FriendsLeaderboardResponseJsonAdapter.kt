/*
 * Converts FriendsLeaderboardResponse to and from JSON objects with Moshi. The constructor sets up
 * one delegate adapter per field type. fromJson reads keys in any order into local holders, then
 * lays them over a default-constructed instance. toJson writes every field back in a fixed order.
 * The name list in options and the when branches must stay in the same order, because selectName
 * returns a position in that list.
 */
package com.seltavan.games.model.friends

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FriendsLeaderboardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FriendsLeaderboardResponse>() {
    /**
     * Names are matched by position, from index 0 for gameId to index 7 for hasNext, and the when
     * branches in fromJson rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId",
        "leaderboard", "userLeaderboard", "winningScore", "currentPage", "totalPages",
        "totalResults", "hasNext")

    /**
     * The nonNull wrapper makes the delegate raise a JsonDataException on a JSON null, so
     * primitive fields never receive null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

    private val nullableMutableListOfNullableFriendsLeaderboardItemAdapter:
            JsonAdapter<MutableList<FriendsLeaderboardItem?>?>

    private val nullableFriendsLeaderboardItemAdapter: JsonAdapter<FriendsLeaderboardItem?>

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FriendsLeaderboardResponse")
        append(')')
    }

    init {
        // The raw type is List with a boxed element type. The nullSafe wrapper lets a JSON null
        // leaderboard decode to null without reaching the list delegate.
        val type = Types.newParameterizedType(List::class.java,
            FriendsLeaderboardItem::class.javaObjectType)
        nullableMutableListOfNullableFriendsLeaderboardItemAdapter =
            moshi.adapter<MutableList<FriendsLeaderboardItem?>?>(type).nullSafe()

        nullableFriendsLeaderboardItemAdapter =
            moshi.adapter<FriendsLeaderboardItem?>(FriendsLeaderboardItem::class.java).nullSafe()
    }

    override fun fromJson(reader: JsonReader): FriendsLeaderboardResponse {
        reader.beginObject()
        // Primitive fields start as null so that a missing key can be told apart from a present
        // one. When a key is absent, the value falls back to the class default further down.
        var gameId: Long? = null
        var leaderboard: MutableList<FriendsLeaderboardItem?>? = null
        // The nullable fields need a separate flag because null is a legal decoded value; the flag
        // records only that the key appeared.
        var leaderboard_set = false
        var userLeaderboard: FriendsLeaderboardItem? = null
        var userLeaderboard_set = false
        var winningScore: Int? = null
        var currentPage: Int? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        var hasNext: Boolean? = null

        while (reader.hasNext()) {
            // If a key repeats, each later value overwrites the earlier one, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> gameId = longAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'gameId' was null at ${reader.path}")

                1 -> {
                    leaderboard = nullableMutableListOfNullableFriendsLeaderboardItemAdapter.fromJson(reader)
                    leaderboard_set = true
                }

                2 -> {
                    userLeaderboard = nullableFriendsLeaderboardItemAdapter.fromJson(reader)
                    userLeaderboard_set = true
                }

                3 -> winningScore = intAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'winningScore' was null at ${reader.path}")

                4 -> currentPage = intAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'currentPage' was null at ${reader.path}")

                5 -> totalPages = intAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'totalPages' was null at ${reader.path}")

                6 -> totalResults = intAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'totalResults' was null at ${reader.path}")

                7 -> hasNext = booleanAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'hasNext' was null at ${reader.path}")
            }
        }

        reader.endObject()
        // Defaults come from a no-argument instance, so changing a default in the data class
        // changes how missing keys decode. For example, {"gameId":5} gives gameId 5, leaderboard
        // null, userLeaderboard null, winningScore 0 and hasNext false.
        val result = FriendsLeaderboardResponse()
        val gameId2 = gameId ?: result.gameId
        val leaderboard2 = if (leaderboard_set) leaderboard else result.leaderboard
        val userLeaderboard2 = if (userLeaderboard_set) userLeaderboard else result.userLeaderboard
        val winningScore2 = winningScore ?: result.winningScore
        val currentPage2 = currentPage ?: result.currentPage
        val totalPages2 = totalPages ?: result.totalPages
        val totalResults2 = totalResults ?: result.totalResults
        val hasNext2 = hasNext ?: result.hasNext

        return result.copy(
            gameId = gameId2,
            leaderboard = leaderboard2,
            userLeaderboard = userLeaderboard2,
            winningScore = winningScore2,
            currentPage = currentPage2,
            totalPages = totalPages2,
            totalResults = totalResults2,
            hasNext = hasNext2)
    }

    override fun toJson(writer: JsonWriter, value: FriendsLeaderboardResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All eight keys are written on every call, in the same order as options. This
            // includes a null leaderboard or userLeaderboard, whose nullSafe wrappers emit a JSON
            // null for the writer to handle.
            writer.beginObject()
            writer.name("gameId")
            longAdapter.toJson(writer, value.gameId)
            writer.name("leaderboard")
            nullableMutableListOfNullableFriendsLeaderboardItemAdapter.toJson(writer, value.leaderboard)
            writer.name("userLeaderboard")
            nullableFriendsLeaderboardItemAdapter.toJson(writer, value.userLeaderboard)
            writer.name("winningScore")
            intAdapter.toJson(writer, value.winningScore)
            writer.name("currentPage")
            intAdapter.toJson(writer, value.currentPage)
            writer.name("totalPages")
            intAdapter.toJson(writer, value.totalPages)
            writer.name("totalResults")
            intAdapter.toJson(writer, value.totalResults)
            writer.name("hasNext")
            booleanAdapter.toJson(writer, value.hasNext)
            writer.endObject()
        }
    }
}
