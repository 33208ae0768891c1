/*
 * Converts RecipientUsernameSuccessResponse to and from a JSON object. fromJson reads known keys
 * into nullable locals and skips the rest. After endObject it requires credits and username, while
 * a missing profileImage falls back to an empty string. An explicit null is rejected for every
 * key, the optional one included. toJson writes all three keys, profileImage included even when
 * empty.
 */
package com.seltavan.games.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecipientUsernameSuccessResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipientUsernameSuccessResponse>() {
  /**
   * Index order here matches the when branches: 0 credits, 1 profileImage, 2 username.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("credits", "profileImage",
      "username")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  override fun fromJson(reader: JsonReader): RecipientUsernameSuccessResponse {
    var credits: Int? = null
    var profileImage: String? = null
    var username: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> credits = intAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'credits' was null at ${reader.path}")
        1 -> profileImage = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'profileImage' was null at ${reader.path}")
        2 -> username = stringAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'username' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards an unrecognised value whole, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments let profileImage come last here without affecting the constructor. Example:
    // {"credits":3,"username":"u"} gives profileImage "", while {"credits":3} fails on username.
    return RecipientUsernameSuccessResponse(
        credits = credits
            ?: throw JsonDataException("Required property 'credits' missing at ${reader.path}"),
        username = username
            ?: throw JsonDataException("Required property 'username' missing at ${reader.path}"),
        profileImage = profileImage ?: "",
    )
  }

  override fun toJson(writer: JsonWriter, value: RecipientUsernameSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credits")
    intAdapter.toJson(writer, value.credits)
    writer.name("profileImage")
    stringAdapter.toJson(writer, value.profileImage)
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.endObject()
  }

  /**
   * The buffer size is only a starting capacity; the builder grows if the text needs more.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RecipientUsernameSuccessResponse").append(')')
  }
}
