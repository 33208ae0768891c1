/*
 * Reads and writes InvitesLeaderboardResponse as JSON with Moshi. It delegates the leaderboard
 * array and the userLeaderboard row to InvitesLeaderboardItem adapters, so each row is checked by
 * that type's rules. fromJson collects keys in any order and skips unknown ones. It throws
 * JsonDataException on a null for a non-null field or on a missing required key, and fills omitted
 * optional keys from the class defaults. userLeaderboard is the only property that may be null, so
 * a flag separates an explicit null from an absent key. toJson writes all nine keys in a fixed
 * order.
 */
package com.seltavan.games.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class InvitesLeaderboardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvitesLeaderboardResponse>() {
    /**
     * Indices 0 to 8 here are what selectName returns, so the when branches below must follow this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referralTournamentId",
            "leaderboard", "userLeaderboard", "cutOffInvites", "currentPage", "totalPages",
            "totalResults", "hasNext", "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    /**
     * Types.newParameterizedType builds the List<InvitesLeaderboardItem> type, so Moshi reads a
     * JSON array and decodes each element as an item; nonNull rejects a null array.
     */
    private val mutableListOfNullableInvitesLeaderboardItemAdapter:
            JsonAdapter<List<InvitesLeaderboardItem>> =
            moshi.adapter<List<InvitesLeaderboardItem>>(Types.newParameterizedType(List::class.java,
            InvitesLeaderboardItem::class.java)).nonNull()

    /**
     * nullSafe, unlike nonNull, turns a JSON null into a Kotlin null and writes a null value as
     * JSON null, which userLeaderboard needs.
     */
    private val nullableInvitesLeaderboardItemAdapter: JsonAdapter<InvitesLeaderboardItem?> =
            moshi.adapter(InvitesLeaderboardItem::class.java).nullSafe()

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    public override fun fromJson(reader: JsonReader): InvitesLeaderboardResponse {
        var referralTournamentId: Int? = null
        var leaderboard: List<InvitesLeaderboardItem>? = null
        var userLeaderboard: InvitesLeaderboardItem? = null
        // Records whether the key appeared at all, since userLeaderboard alone is null both when
        // absent and when explicitly null.
        var userLeaderboardSet = false
        var cutOffInvites: Int? = null
        var currentPage: Int? = null
        var totalPages: Int? = null
        var totalResults: Int? = null
        var hasNext: Boolean? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> referralTournamentId = this.intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'referralTournamentId' was null at ${reader.path}")
                // The whole array is decoded in this call; one malformed row makes the entire
                // response fail with the item adapter's JsonDataException.
                1 -> leaderboard = this.mutableListOfNullableInvitesLeaderboardItemAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'leaderboard' was null at ${reader.path}")
                2 -> {
                    // No null check here, because the nullSafe adapter returns null for a JSON
                    // null and that value is accepted.
                    userLeaderboard = this.nullableInvitesLeaderboardItemAdapter.fromJson(reader)
                    // An explicit null must still replace the default
                    userLeaderboardSet = true
                }
                3 -> cutOffInvites = this.intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'cutOffInvites' was null at ${reader.path}")
                4 -> currentPage = this.intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'currentPage' was null at ${reader.path}")
                5 -> totalPages = this.intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'totalPages' was null at ${reader.path}")
                6 -> totalResults = this.intAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'totalResults' was null at ${reader.path}")
                7 -> hasNext = this.booleanAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'hasNext' was null at ${reader.path}")
                8 -> currency = this.stringAdapter.fromJson(reader) ?: throw
                        JsonDataException("Non-null value 'currency' was null at ${reader.path}")
            }
        }
        // Consumes the closing brace so the reader is positioned for whatever the caller reads
        // next.
        reader.endObject()

        // Build with the declared defaults, then overwrite the optional properties that were read
        val result = InvitesLeaderboardResponse(
            leaderboard = leaderboard ?: throw JsonDataException("Required property 'leaderboard' missing at ${reader.path}"),
            currentPage = currentPage ?: throw JsonDataException("Required property 'currentPage' missing at ${reader.path}"),
            totalPages = totalPages ?: throw JsonDataException("Required property 'totalPages' missing at ${reader.path}"),
            totalResults = totalResults ?: throw JsonDataException("Required property 'totalResults' missing at ${reader.path}"),
            hasNext = hasNext ?: throw JsonDataException("Required property 'hasNext' missing at ${reader.path}"),
            currency = currency ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}"))
        // Required keys were already enforced by the constructor call above. Example:
        // {"leaderboard":[],"currentPage":1,"totalPages":1,"totalResults":0,"hasNext":false,"currency":"USD"}
        // gives referralTournamentId 0, cutOffInvites 0 and userLeaderboard null from the
        // defaults. The same input with "userLeaderboard":null sets the flag and also yields null.
        return result.copy(
            referralTournamentId = referralTournamentId ?: result.referralTournamentId,
            userLeaderboard = if (userLeaderboardSet) userLeaderboard else result.userLeaderboard,
            cutOffInvites = cutOffInvites ?: result.cutOffInvites)
    }

    /**
     * A null response is refused; callers that need to write null must wrap this adapter with
     * nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: InvitesLeaderboardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referralTournamentId")
        this.intAdapter.toJson(writer, value_.referralTournamentId)
        writer.name("leaderboard")
        // Writes the rows as a JSON array through the same list adapter used for reading.
        this.mutableListOfNullableInvitesLeaderboardItemAdapter.toJson(writer, value_.leaderboard)
        writer.name("userLeaderboard")
        // A null userLeaderboard is written through nullValue; whether the key is kept then
        // depends on the writer's serializeNulls setting.
        this.nullableInvitesLeaderboardItemAdapter.toJson(writer, value_.userLeaderboard)
        writer.name("cutOffInvites")
        this.intAdapter.toJson(writer, value_.cutOffInvites)
        writer.name("currentPage")
        this.intAdapter.toJson(writer, value_.currentPage)
        writer.name("totalPages")
        this.intAdapter.toJson(writer, value_.totalPages)
        writer.name("totalResults")
        this.intAdapter.toJson(writer, value_.totalResults)
        writer.name("hasNext")
        this.booleanAdapter.toJson(writer, value_.hasNext)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }

    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("InvitesLeaderboardResponse").append(')')
    }
}
