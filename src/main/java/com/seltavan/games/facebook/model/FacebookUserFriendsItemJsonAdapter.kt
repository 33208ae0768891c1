/*
 * Converts FacebookUserFriendsItem to and from a JSON object with the string fields name and id.
 * fromJson walks the object once and matches keys through a prebuilt options table. Missing keys
 * fall back to the data class defaults, while explicit nulls are rejected.
 */
package com.seltavan.games.facebook.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
  "UnusedImport",
)
public class FacebookUserFriendsItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<FacebookUserFriendsItem>() {
  /**
   * The order of names here fixes the 0 and 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  /**
   * nonNull makes this delegate reject a JSON null for either field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
  public override fun fromJson(reader: JsonReader): FacebookUserFriendsItem {
    var name: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'name' was null at ${reader.path}")
        1 -> id = stringAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'id' was null at ${reader.path}")
        -1 -> {
          // Unknown keys are skipped together with their values. For example, the x in
          // {"name":"A","id":"1","x":2} is ignored and parsing continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields take values from a default instance, so {"id":"7"} yields name "" and id "7".
    return FacebookUserFriendsItem(
        name = name ?: FacebookUserFriendsItem().name,
        id = id ?: FacebookUserFriendsItem().id
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: FacebookUserFriendsItem?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("FacebookUserFriendsItem").append(')') }
}
