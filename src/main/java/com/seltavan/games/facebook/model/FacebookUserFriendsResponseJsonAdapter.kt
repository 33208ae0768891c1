/*
 * Converts FacebookUserFriendsResponse to and from a JSON object whose one known key is data, a
 * nullable array of friend items. The array elements are handled by the adapter that Moshi
 * supplies for FacebookUserFriendsItem. Any other keys are skipped on reading.
 */
package com.seltavan.games.facebook.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
  "UnusedImport",
)
public class FacebookUserFriendsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookUserFriendsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * nullSafe lets a JSON null or a Kotlin null list pass through instead of throwing.
   */
  private val nullableListOfFacebookUserFriendsItemAdapter:
      JsonAdapter<List<FacebookUserFriendsItem>?> =
      moshi.adapter<List<FacebookUserFriendsItem>>(Types.newParameterizedType(List::class.java,
      FacebookUserFriendsItem::class.java)).nullSafe()

  public override fun fromJson(reader: JsonReader): FacebookUserFriendsResponse {
    var data: List<FacebookUserFriendsItem>? = null
    // Records whether the key appeared, which separates an explicit null from an absent key.
    var data_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfFacebookUserFriendsItemAdapter.fromJson(reader)
          data_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The default here is null, so {"data":null} and {} both give a null data list, while
    // {"data":[]} gives an empty list.
    return FacebookUserFriendsResponse(
        data = if (data_set) data else FacebookUserFriendsResponse().data
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: FacebookUserFriendsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Writes "data": null for a null list, because the delegate is null-safe.
    nullableListOfFacebookUserFriendsItemAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(").append("FacebookUserFriendsResponse").append(')') }
}
