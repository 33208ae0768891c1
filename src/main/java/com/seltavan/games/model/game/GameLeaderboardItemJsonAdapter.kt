/*
 * Converts GameLeaderboardItem to and from a JSON object by hand, using one Moshi adapter per
 * primitive type that is obtained once at construction. Reading fills nullable locals key by key,
 * then builds the item from the four required values (userId, username, score, rank). It then
 * copies in any of the five optional values that appeared and leaves the rest at the constructor's
 * defaults. Writing always emits all nine keys in a fixed order.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameLeaderboardItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameLeaderboardItem>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; reordering or inserting a name would send values to the wrong
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "profileImage", "username", "score", "rank",
      "prize", "prizeCredits", "prizeCoins", "withinPercentageThreshold")

  /**
   * Each primitive adapter is wrapped with nonNull, so a JSON null for any field fails with
   * JsonDataException instead of being stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java).nonNull()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

  override fun toString(): String = "GeneratedJsonAdapter(${"GameLeaderboardItem"})"

  override fun fromJson(reader: JsonReader): GameLeaderboardItem {
    // A null local means the key has not been seen yet; if a key repeats, the later value
    // overwrites the earlier one.
    var userId: Long? = null
    var profileImage: String? = null
    var username: String? = null
    var score: Int? = null
    var rank: Int? = null
    var prize: Double? = null
    var prizeCredits: Int? = null
    var prizeCoins: Int? = null
    var withinPercentageThreshold: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = longAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'userId' was null at ${reader.path}")
        }
        1 -> {
          profileImage = stringAdapter.fromJson(reader) ?: throw
              JsonDataException("Non-null value 'profileImage' was null at ${reader.path}")
        }
        2 -> {
          username = stringAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'username' was null at ${reader.path}")
        }
        // Moshi's Int reading rejects numbers with a fraction or outside Int range, so a score
        // like 2.5 fails rather than being truncated.
        3 -> {
          score = intAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'score' was null at ${reader.path}")
        }
        4 -> {
          rank = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'rank' was null at ${reader.path}")
        }
        5 -> {
          prize = doubleAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'prize' was null at ${reader.path}")
        }
        6 -> {
          prizeCredits = intAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'prizeCredits' was null at ${reader.path}")
        }
        7 -> {
          prizeCoins = intAdapter.fromJson(reader) ?: throw JsonDataException(
              "Non-null value 'prizeCoins' was null at ${reader.path}")
        }
        8 -> {
          withinPercentageThreshold = booleanAdapter.fromJson(reader) ?:
              throw JsonDataException("Non-null value 'withinPercentageThreshold' was null at ${reader.path}")
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue the whole value,
          // including nested objects or arrays, so the loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // Required checks run only after the whole object is read, so {"userId":5,"score":10,"rank":1}
    // is consumed fully and then fails for the missing username.
    reader.endObject()
    val result = GameLeaderboardItem(
        userId = userId ?: throw JsonDataException("Required property 'userId' missing at ${reader.path}"),
        username = username ?: throw JsonDataException("Required property 'username' missing at ${reader.path}"),
        score = score ?: throw JsonDataException("Required property 'score' missing at ${reader.path}"),
        rank = rank ?: throw JsonDataException("Required property 'rank' missing at ${reader.path}")
    )
    // Optional fields absent from the JSON keep whatever the constructor assigned; for example,
    // with no prize key the copy passes result.prize back unchanged.
    return result.copy(
        profileImage = profileImage ?: result.profileImage,
        prize = prize ?: result.prize,
        prizeCredits = prizeCredits ?: result.prizeCredits,
        prizeCoins = prizeCoins ?: result.prizeCoins,
        withinPercentageThreshold = withinPercentageThreshold ?: result.withinPercentageThreshold
    )
  }

  /**
   * Every key is written even when its value equals the default, so reading the output back
   * restores the same item; a null item is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: GameLeaderboardItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("profileImage")
    stringAdapter.toJson(writer, value.profileImage)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("score")
    intAdapter.toJson(writer, value.score)
    writer.name("rank")
    intAdapter.toJson(writer, value.rank)
    writer.name("prize")
    doubleAdapter.toJson(writer, value.prize)
    writer.name("prizeCredits")
    intAdapter.toJson(writer, value.prizeCredits)
    writer.name("prizeCoins")
    intAdapter.toJson(writer, value.prizeCoins)
    writer.name("withinPercentageThreshold")
    booleanAdapter.toJson(writer, value.withinPercentageThreshold)
    writer.endObject()
  }
}
