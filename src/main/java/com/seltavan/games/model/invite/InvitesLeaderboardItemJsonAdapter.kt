/*
 * Converts InvitesLeaderboardItem to and from JSON with Moshi, using one delegate adapter per
 * value type. fromJson reads keys in any order into nullable locals and skips unknown keys. It
 * throws JsonDataException for a null value or a missing required key, and takes omitted optional
 * keys from the class defaults. toJson writes all seven properties in a fixed order, so the
 * optional fields always appear in output even when they hold their defaults.
 */
package com.seltavan.games.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InvitesLeaderboardItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitesLeaderboardItem>() {
    /**
     * selectName returns a position in this list, so the when branches 0 to 6 in fromJson must
     * stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "profileImage", "username", "invites", "rank", "prize", "withinPercentageThreshold")

    /**
     * nonNull makes each delegate reject a JSON null instead of returning null, so no property can
     * be read as null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    public override fun fromJson(reader: JsonReader): InvitesLeaderboardItem {
        // A local that is still null after the loop means its key never appeared; a key repeated
        // in the input keeps its last value.
        var userId: Long? = null
        var profileImage: String? = null
        var username: String? = null
        var invites: Int? = null
        var rank: Int? = null
        var prize: Double? = null
        var withinPercentageThreshold: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next key against options and gives its index, or -1 when the key is not
            // listed.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects and arrays, so unknown keys of any shape
                    // are tolerated.
                    reader.skipValue()
                }
                0 -> userId = this.longAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'userId' was null at ${reader.path}")
                1 -> profileImage = this.stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'profileImage' was null at ${reader.path}")
                2 -> username = this.stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'username' was null at ${reader.path}")
                3 -> invites = this.intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'invites' was null at ${reader.path}")
                4 -> rank = this.intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'rank' was null at ${reader.path}")
                5 -> prize = this.doubleAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'prize' was null at ${reader.path}")
                6 -> withinPercentageThreshold = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'withinPercentageThreshold' was null at ${reader.path}")
            }
        }
        // Consumes the closing brace so the reader is positioned for whatever the caller reads
        // next, such as the next element of a list.
        reader.endObject()

        // Build with the declared defaults, then overwrite the optional properties that were read
        val result = InvitesLeaderboardItem(
            userId = userId ?: throw JsonDataException("Required property 'userId' missing at ${reader.path}"),
            username = username ?: throw JsonDataException("Required property 'username' missing at ${reader.path}"),
            invites = invites ?: throw JsonDataException("Required property 'invites' missing at ${reader.path}"),
            rank = rank ?: throw JsonDataException("Required property 'rank' missing at ${reader.path}"))
        // Required keys were already enforced by the constructor call, which throws before copy
        // runs. Example: {"userId":5,"username":"ann","invites":3,"rank":1,"prize":2.5} yields
        // prize 2.5, profileImage "" and withinPercentageThreshold false.
        return result.copy(
            profileImage = profileImage ?: result.profileImage,
            prize = prize ?: result.prize,
            withinPercentageThreshold = withinPercentageThreshold ?: result.withinPercentageThreshold)
    }

    /**
     * A null value is refused here; a nullable slot must go through a nullSafe wrapper, as
     * userLeaderboard does in the response adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: InvitesLeaderboardItem?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including those equal to their defaults, in the same order as
        // options.
        writer.beginObject()
        writer.name("userId")
        this.longAdapter.toJson(writer, value_.userId)
        writer.name("profileImage")
        this.stringAdapter.toJson(writer, value_.profileImage)
        writer.name("username")
        this.stringAdapter.toJson(writer, value_.username)
        writer.name("invites")
        this.intAdapter.toJson(writer, value_.invites)
        writer.name("rank")
        this.intAdapter.toJson(writer, value_.rank)
        writer.name("prize")
        this.doubleAdapter.toJson(writer, value_.prize)
        writer.name("withinPercentageThreshold")
        this.booleanAdapter.toJson(writer, value_.withinPercentageThreshold)
        writer.endObject()
    }

    /**
     * 48 is only the builder's initial capacity; the returned text is fixed.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("InvitesLeaderboardItem").append(')')
    }
}
