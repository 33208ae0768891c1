/*
 * Converts FriendsLeaderboardItem to and from a JSON object with eight keys. fromJson reads each
 * known key into a nullable local through a type-matched non-null adapter and skips unknown keys.
 * It then builds the item, throwing for a missing challenged, userId or username and filling the
 * other five from the same defaults the class declares. toJson writes all eight keys in
 * declaration order, so default values are written out rather than omitted. msisdn, profileImage
 * and username share the string adapter, and score and rank share the int adapter.
 */
package com.seltavan.games.model.friends

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FriendsLeaderboardItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FriendsLeaderboardItem>() {
  /**
   * Each name's position is its index in the when branches of fromJson, from 0 for challenged
   * through 7 for rank.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("challenged", "medal", "msisdn",
      "userId", "profileImage", "username", "score", "rank")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

  /**
   * Medal values are decoded by whatever adapter the Moshi instance supplies for
   * FriendsPrizeMedal.
   */
  private val friendsPrizeMedalAdapter: JsonAdapter<FriendsPrizeMedal> =
      moshi.adapter(FriendsPrizeMedal::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  override fun fromJson(reader: JsonReader): FriendsLeaderboardItem {
    var challenged: Boolean? = null
    var medal: FriendsPrizeMedal? = null
    var msisdn: String? = null
    var userId: Long? = null
    var profileImage: String? = null
    var username: String? = null
    var score: Int? = null
    var rank: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here even for fields that have defaults; only an
        // absent key gets the default.
        0 -> challenged = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'challenged' was null at ${reader.path}")
        1 -> medal = friendsPrizeMedalAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'medal' was null at ${reader.path}")
        2 -> msisdn = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'msisdn' was null at ${reader.path}")
        3 -> userId = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'userId' was null at ${reader.path}")
        4 -> profileImage = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'profileImage' was null at ${reader.path}")
        5 -> username = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'username' was null at ${reader.path}")
        6 -> score = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'score' was null at ${reader.path}")
        7 -> rank = intAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'rank' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed because selectName leaves an unmatched name unconsumed, so the
          // name and then its value are skipped before the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Traced example: {"challenged":true,"userId":5,"username":"x"} gives medal NO_MEDAL, empty
    // msisdn and profileImage, score 0 and rank -1.
    return FriendsLeaderboardItem(
        challenged = challenged ?: throw JsonDataException(
            "Required property 'challenged' missing at ${reader.path}"),
        medal = medal ?: FriendsPrizeMedal.NO_MEDAL,
        msisdn = msisdn ?: "",
        userId = userId ?: throw JsonDataException(
            "Required property 'userId' missing at ${reader.path}"),
        profileImage = profileImage ?: "",
        username = username ?: throw JsonDataException(
            "Required property 'username' missing at ${reader.path}"),
        score = score ?: 0,
        rank = rank ?: -1
    )
  }

  /**
   * A null item is refused; callers that need nulls wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: FriendsLeaderboardItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("challenged")
    booleanAdapter.toJson(writer, value.challenged)
    writer.name("medal")
    friendsPrizeMedalAdapter.toJson(writer, value.medal)
    writer.name("msisdn")
    stringAdapter.toJson(writer, value.msisdn)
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
    writer.endObject()
  }

  /**
   * Returns a fixed label for the adapter that does not depend on any item.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FriendsLeaderboardItem").append(')')
    }
}
