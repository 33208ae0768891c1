/*
 * Converts GameLeaderboardResponse to and from JSON, delegating nested leaderboard entries to the
 * adapter Moshi supplies for GameLeaderboardItem. Reading collects each known key into a local,
 * then copies the seen values onto a default-constructed response, so every key is optional. The
 * two nullable fields track presence with flags, which record whether the key appeared separately
 * from whether its value is null. Writing emits all nine keys in a fixed order.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GameLeaderboardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameLeaderboardResponse>() {
  /**
   * The index order must match the numbered branches in fromJson; a mismatch would send values to
   * the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "leaderboard", "userLeaderboard",
      "cutOffScore", "currentPage", "totalPages", "totalResults", "hasNext", "currency")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

  /**
   * The list type is built with Types.newParameterizedType because a class literal cannot carry
   * the element type; nullSafe turns a JSON null into a null list instead of an error.
   */
  private val nullableMutableListOfNullableGameLeaderboardItemAdapter:
      JsonAdapter<List<GameLeaderboardItem>?> =
      moshi.adapter<List<GameLeaderboardItem>?>(Types.newParameterizedType(MutableList::class.java,
      GameLeaderboardItem::class.java)).nullSafe()

  /**
   * This adapter is nullSafe, unlike the primitive ones, so "userLeaderboard": null reads as no
   * entry rather than failing.
   */
  private val nullableGameLeaderboardItemAdapter: JsonAdapter<GameLeaderboardItem?> =
      moshi.adapter(GameLeaderboardItem::class.java).nullSafe()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(${"GameLeaderboardResponse"})"

  override fun fromJson(reader: JsonReader): GameLeaderboardResponse {
    var gameId: Long? = null
    var leaderboard: List<GameLeaderboardItem>? = null
    // These flags record that the key appeared at all, since its value may legitimately be null.
    var leaderboardSet = false
    var userLeaderboard: GameLeaderboardItem? = null
    var userLeaderboardSet = false
    var cutOffScore: Int? = null
    var currentPage: Int? = null
    var totalPages: Int? = null
    var totalResults: Int? = null
    var hasNext: Boolean? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          gameId = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'gameId' was null at ${reader.path}")
        }
        1 -> {
          leaderboard = nullableMutableListOfNullableGameLeaderboardItemAdapter.fromJson(reader)
          leaderboardSet = true
        }
        2 -> {
          userLeaderboard = nullableGameLeaderboardItemAdapter.fromJson(reader)
          userLeaderboardSet = true
        }
        3 -> {
          // The primitive fields reject JSON null through nonNull, so {"cutOffScore": null} throws
          // instead of falling back to 0.
          cutOffScore = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'cutOffScore' was null at ${reader.path}")
        }
        4 -> {
          currentPage = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'currentPage' was null at ${reader.path}")
        }
        5 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'totalPages' was null at ${reader.path}")
        }
        6 -> {
          totalResults = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'totalResults' was null at ${reader.path}")
        }
        7 -> {
          hasNext = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'hasNext' was null at ${reader.path}")
        }
        8 -> {
          currency = stringAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'currency' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every constructor parameter has a default, so ret supplies the fallback for each absent key;
    // for example, {"gameId":7,"totalPages":3} yields gameId 7, totalPages 3, currentPage 0,
    // hasNext false and currency "$".
    val ret = GameLeaderboardResponse()
    return ret.copy(
        gameId = gameId ?: ret.gameId,
        leaderboard = if (leaderboardSet) leaderboard else ret.leaderboard,
        userLeaderboard = if (userLeaderboardSet) userLeaderboard else ret.userLeaderboard,
        cutOffScore = cutOffScore ?: ret.cutOffScore,
        currentPage = currentPage ?: ret.currentPage,
        totalPages = totalPages ?: ret.totalPages,
        totalResults = totalResults ?: ret.totalResults,
        hasNext = hasNext ?: ret.hasNext,
        currency = currency ?: ret.currency
    )
  }

  /**
   * A null leaderboard or userLeaderboard is written as JSON null by its nullSafe adapter, while a
   * null response itself is refused.
   */
  override fun toJson(writer: JsonWriter, value: GameLeaderboardResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    longAdapter.toJson(writer, value.gameId)
    writer.name("leaderboard")
    nullableMutableListOfNullableGameLeaderboardItemAdapter.toJson(writer, value.leaderboard)
    writer.name("userLeaderboard")
    nullableGameLeaderboardItemAdapter.toJson(writer, value.userLeaderboard)
    writer.name("cutOffScore")
    intAdapter.toJson(writer, value.cutOffScore)
    writer.name("currentPage")
    intAdapter.toJson(writer, value.currentPage)
    writer.name("totalPages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("totalResults")
    intAdapter.toJson(writer, value.totalResults)
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
