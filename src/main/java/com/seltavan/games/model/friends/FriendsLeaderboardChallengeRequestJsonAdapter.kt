/*
 * Converts FriendsLeaderboardChallengeRequest to and from JSON objects with the keys deviceId,
 * gameId and username. Reading walks the object once and matches each key against a prebuilt
 * options table. It decodes each value with a shared non-null string or long adapter into a local
 * slot. Keys outside the table are skipped. After the object closes, every slot must be filled, or
 * a JsonDataException names the missing property. Writing emits all three keys in a fixed order
 * and rejects a null value outright.
 */
package com.seltavan.games.model.friends

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FriendsLeaderboardChallengeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FriendsLeaderboardChallengeRequest>() {
  /**
   * The index of each name here is the number matched in fromJson, so reordering these names means
   * reordering its branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "gameId", "username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

  override fun fromJson(reader: JsonReader): FriendsLeaderboardChallengeRequest {
    var deviceId: String? = null
    var gameId: Long? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so the last one read wins.
        0 -> deviceId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'deviceId' was null at ${reader.path}")
        1 -> gameId = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'gameId' was null at ${reader.path}")
        2 -> username = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'username' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // None of the properties has a default, so an input like {"deviceId":"a","username":"b"} fails
    // here on gameId.
    return FriendsLeaderboardChallengeRequest(
        deviceId = deviceId ?: throw JsonDataException(
            "Required property 'deviceId' missing at ${reader.path}"),
        gameId = gameId ?: throw JsonDataException(
            "Required property 'gameId' missing at ${reader.path}"),
        username = username ?: throw JsonDataException(
            "Required property 'username' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: FriendsLeaderboardChallengeRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceId")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("gameId")
    longAdapter.toJson(writer, value.gameId)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FriendsLeaderboardChallengeRequest").append(')')
    }
}
