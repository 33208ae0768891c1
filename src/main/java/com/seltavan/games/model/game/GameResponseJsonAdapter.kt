/*
 * Converts GameResponse to and from a JSON object with Moshi, using one typed adapter per field
 * kind, each built once from the supplied Moshi instance. Reading matches each key against a fixed
 * name table, hands the value to the matching adapter and keeps the result in a local, skipping
 * unknown keys. The result starts from GameResponse() with its default values and copies in only
 * the fields that arrived, so absent keys keep their defaults. Writing emits all six keys in a
 * fixed order, including nulls for the list and app-version fields.
 */
package com.seltavan.games.model.game

import com.seltavan.games.model.appversion.AppVersionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("NAME_SHADOWING", "DEPRECATION")
class GameResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<GameResponse>() {
    /**
     * The index of each name here is the case number in the when of fromJson, so reordering or
     * inserting a name shifts every branch and both must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("games", "nextGames", "credits", "coins", "leaderboardCreditMultiplier", "appVersion")

    /**
     * Shared by games and nextGames; nullSafe lets a JSON null come through as a Kotlin null
     * instead of failing.
     */
    private val nullableListOfGameAdapter: JsonAdapter<List<Game>?> = moshi.adapter<List<Game>?>(
        Types.newParameterizedType(List::class.java, Game::class.java)
    ).nullSafe()

    /**
     * nonNull makes a JSON null for credits, coins or leaderboardCreditMultiplier raise a
     * JsonDataException rather than fall back to a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java).nonNull()

    private val nullableAppVersionResponseAdapter: JsonAdapter<AppVersionResponse?> =
        moshi.adapter<AppVersionResponse?>(AppVersionResponse::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(GameResponse)"
    override fun fromJson(reader: JsonReader): GameResponse {
        var games: List<Game>? = null
        var nextGames: List<Game>? = null
        var credits: Int? = null
        var coins: Int? = null
        var leaderboardCreditMultiplier: Int? = null
        var appVersion: AppVersionResponse? = null
        // The set flags tell an explicit JSON null apart from an absent key for the three nullable
        // fields: with the flag true, a null from the payload replaces the default, which a plain
        // null check on the local could not do.
        var gamesSet = false
        var nextGamesSet = false
        var appVersionSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gives -1 for names outside options; the name and its whole value,
                    // nested or not, are consumed so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    games = this.nullableListOfGameAdapter.fromJson(reader)
                    gamesSet = true
                }
                1 -> {
                    nextGames = this.nullableListOfGameAdapter.fromJson(reader)
                    nextGamesSet = true
                }
                // For the int fields no JSON null is ever stored, so a null local afterwards can
                // only mean the key was absent, and a plain elvis fallback to the default is
                // enough.
                2 -> credits = this.intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'credits' was null at ${reader.path}")
                3 -> coins = this.intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'coins' was null at ${reader.path}")
                4 -> leaderboardCreditMultiplier = this.intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'leaderboardCreditMultiplier' was null at ${reader.path}")
                5 -> {
                    appVersion = this.nullableAppVersionResponseAdapter.fromJson(reader)
                    appVersionSet = true
                }
            }
        }

        reader.endObject()
        // GameResponse() supplies every default and copy overrides only what was read; for example
        // {"coins":5,"games":null} yields coins 5 and games null, with nextGames, credits,
        // leaderboardCreditMultiplier and appVersion taken from the defaults.
        val defaultConstructorCallResult = GameResponse()
        return defaultConstructorCallResult.copy(
            games = if (gamesSet) games else defaultConstructorCallResult.games,
            nextGames = if (nextGamesSet) nextGames else defaultConstructorCallResult.nextGames,
            credits = credits ?: defaultConstructorCallResult.credits,
            coins = coins ?: defaultConstructorCallResult.coins,
            leaderboardCreditMultiplier = leaderboardCreditMultiplier ?: defaultConstructorCallResult.leaderboardCreditMultiplier,
            appVersion = if (appVersionSet) appVersion else defaultConstructorCallResult.appVersion
        )
    }

    override fun toJson(writer: JsonWriter, response: GameResponse?) {
        if (response == null) {
            // This adapter does not accept a null root value; callers that need one must go
            // through a nullSafe wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("games")
            this.nullableListOfGameAdapter.toJson(writer, response.games)
            writer.name("nextGames")
            this.nullableListOfGameAdapter.toJson(writer, response.nextGames)
            writer.name("credits")
            this.intAdapter.toJson(writer, response.credits)
            writer.name("coins")
            this.intAdapter.toJson(writer, response.coins)
            writer.name("leaderboardCreditMultiplier")
            this.intAdapter.toJson(writer, response.leaderboardCreditMultiplier)
            writer.name("appVersion")
            this.nullableAppVersionResponseAdapter.toJson(writer, response.appVersion)
            writer.endObject()
        }
    }
}
