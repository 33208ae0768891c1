/*
 * Reads and writes FriendsLeaderboardChallengeResponse as a JSON object with a single success key.
 * Unknown keys are skipped while reading. A missing success falls back to false, which matches the
 * class default.
 */
package com.seltavan.games.model.friends

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FriendsLeaderboardChallengeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FriendsLeaderboardChallengeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

  override fun fromJson(reader: JsonReader): FriendsLeaderboardChallengeResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for success is an error, unlike an absent key, which is allowed.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'success' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an empty object {} yields success = false rather than throwing.
    return FriendsLeaderboardChallengeResponse(
        success = success ?: false
    )
  }

  /**
   * Always writes the success key, even when it holds false.
   */
  override fun toJson(writer: JsonWriter, value: FriendsLeaderboardChallengeResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("FriendsLeaderboardChallengeResponse").append(')')
    }
}
