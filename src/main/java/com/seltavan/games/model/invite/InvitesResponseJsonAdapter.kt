/*
 * Reads and writes InvitesResponse as a JSON object through Moshi, passing each property to a
 * per-type adapter built once in the constructor. Reading stores each recognised key in a local
 * variable and skips unknown keys. It then lays the stored values over a default-constructed
 * instance, so absent keys keep their defaults. Writing emits all ten properties in a fixed order.
 */
package com.seltavan.games.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvitesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InvitesResponse>() {
  /**
   * Key order matters: selectName returns an index into this list, and the when branches in
   * fromJson are keyed on those indices, so reordering names here requires renumbering the
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate",
      "endDate", "currentLevel", "nextLevel", "invites", "currentLevelThreshold",
      "nextLevelThreshold", "earnings", "currency", "referralCode")

  /**
   * nonNull makes a JSON null for any string property fail with JsonDataException instead of
   * falling back to the default; the int and double adapters below behave the same way.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

  /**
   * nullSafe lets an explicit JSON null through as a Kotlin null for the two level properties.
   */
  private val nullableInvitesLevelTypeAdapter: JsonAdapter<InvitesLevelType?> =
      moshi.adapter(InvitesLevelType::class.java).nullSafe()

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()

  /**
   * The 39 only sets the builder's initial capacity; the resulting text does not depend on it.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InvitesResponse").append(')') }

  override fun fromJson(reader: JsonReader): InvitesResponse {
    var startDate: String? = null
    var endDate: String? = null
    var currentLevel: InvitesLevelType? = null
    // The Set flags tell an explicit JSON null apart from an absent key, since null is a legal
    // parsed value for the levels; with a null default, both cases end as null.
    var currentLevelSet = false
    var nextLevel: InvitesLevelType? = null
    var nextLevelSet = false
    var invites: Int? = null
    var currentLevelThreshold: Int? = null
    var nextLevelThreshold: Int? = null
    var earnings: Double? = null
    var currency: String? = null
    var referralCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startDate = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'startDate' was null at ${reader.path}")
        1 -> endDate = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'endDate' was null at ${reader.path}")
        2 -> {
          currentLevel = nullableInvitesLevelTypeAdapter.fromJson(reader)
          currentLevelSet = true
        }
        3 -> {
          nextLevel = nullableInvitesLevelTypeAdapter.fromJson(reader)
          nextLevelSet = true
        }
        4 -> invites = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'invites' was null at ${reader.path}")
        5 -> currentLevelThreshold = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'currentLevelThreshold' was null at ${reader.path}")
        6 -> nextLevelThreshold = intAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'nextLevelThreshold' was null at ${reader.path}")
        7 -> earnings = doubleAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'earnings' was null at ${reader.path}")
        8 -> currency = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'currency' was null at ${reader.path}")
        9 -> referralCode = stringAdapter.fromJson(reader) ?: throw
            JsonDataException("Non-null value 'referralCode' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key; a duplicate
          // known key simply overwrites the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = InvitesResponse()
    // copy replaces only the keys that were seen. For example, an object with only invites 3 and
    // currency EUR gives those two values, with every other property left at its empty, zero or
    // null default.
    return result.copy(
        startDate = startDate ?: result.startDate,
        endDate = endDate ?: result.endDate,
        currentLevel = if (currentLevelSet) currentLevel else result.currentLevel,
        nextLevel = if (nextLevelSet) nextLevel else result.nextLevel,
        invites = invites ?: result.invites,
        currentLevelThreshold = currentLevelThreshold ?: result.currentLevelThreshold,
        nextLevelThreshold = nextLevelThreshold ?: result.nextLevelThreshold,
        earnings = earnings ?: result.earnings,
        currency = currency ?: result.currency,
        referralCode = referralCode ?: result.referralCode
    )
  }

  /**
   * Accepts only a non-null value; the level properties go through the null-safe adapter, so a
   * null level is accepted.
   */
  override fun toJson(writer: JsonWriter, value: InvitesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value.endDate)
    writer.name("currentLevel")
    nullableInvitesLevelTypeAdapter.toJson(writer, value.currentLevel)
    writer.name("nextLevel")
    nullableInvitesLevelTypeAdapter.toJson(writer, value.nextLevel)
    writer.name("invites")
    intAdapter.toJson(writer, value.invites)
    writer.name("currentLevelThreshold")
    intAdapter.toJson(writer, value.currentLevelThreshold)
    writer.name("nextLevelThreshold")
    intAdapter.toJson(writer, value.nextLevelThreshold)
    writer.name("earnings")
    doubleAdapter.toJson(writer, value.earnings)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("referralCode")
    stringAdapter.toJson(writer, value.referralCode)
    writer.endObject()
  }
}
