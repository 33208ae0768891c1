/*
 * Converts between a JSON object and a Game in both directions with Moshi. Reading walks the
 * object once. Each key is matched against a fixed name table, and its value is decoded into a
 * nullable local by a per-type delegate adapter; keys not in the table are skipped. Once the
 * object closes, the required locals are checked and a Game is built from them using its own
 * defaults. The optional locals that were read then replace those defaults. Writing emits every
 * property of the Game, optional ones included, in the table's order.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [Game].
 *
 * Properties the payload may leave out (portrait, width/height, prize values, free plays, …)
 * fall back to the defaults declared by [Game]; every other property is required.
 */
class GameJsonAdapter(moshi: Moshi) : JsonAdapter<Game>() {
    /**
     * A name's position in this list is the index selectName returns, so each name must keep the
     * same index as its branch in fromJson. A new property needs its name appended here and a
     * matching branch added; for example, appending a 34th name yields index 33. The list holds 33
     * names: 22 required and 11 optional.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "url", "description", "tag", "code",
        "portrait", "coverImageUrl", "brickImageUrl", "thumbImageUrl", "wallImageUrl",
        "width", "height", "startDate", "endDate", "startDateTime", "endDateTime",
        "currentServerTime", "status", "playCredits", "prize", "prizeCredits", "prizeCoins",
        "prizeType", "currency", "prizePercentThreshold", "platform", "provider",
        "officialGamePlayed", "freePlays", "freePlaysRemaining", "isActive", "assetFolder",
    )

    /**
     * Each delegate is wrapped in nonNull, so an explicit JSON null for any property fails with a
     * JsonDataException while reading, and a null value fails while writing. A key sent as null
     * therefore never falls back to Game's default the way a missing key does.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java).nonNull()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()
    /**
     * Decoding GamePrizeType values is left to whatever adapter the given Moshi instance supplies
     * for that type, so the accepted spellings are set there, not in this class.
     */
    private val gamePrizeTypeAdapter: JsonAdapter<GamePrizeType> =
        moshi.adapter(GamePrizeType::class.java).nonNull()

    /**
     * Each local stays null until its key is read, so null here means absent from the payload
     * rather than JSON null, which the delegates reject. A key repeated in the object is decoded
     * each time and the last value wins; for example, two "width" entries of 300 then 400 leave
     * width at 400.
     */
    override fun fromJson(reader: JsonReader): Game {
        var id: Long? = null
        var name: String? = null
        var url: String? = null
        var description: String? = null
        var tag: String? = null
        var code: String? = null
        var portrait: Boolean? = null
        var coverImageUrl: String? = null
        var brickImageUrl: String? = null
        var thumbImageUrl: String? = null
        var wallImageUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var startDateTime: Long? = null
        var endDateTime: Long? = null
        var currentServerTime: Long? = null
        var status: String? = null
        var playCredits: Int? = null
        var prize: Double? = null
        var prizeCredits: Int? = null
        var prizeCoins: Int? = null
        var prizeType: GamePrizeType? = null
        var currency: String? = null
        var prizePercentThreshold: Int? = null
        var platform: String? = null
        var provider: String? = null
        var officialGamePlayed: Boolean? = null
        var freePlays: Int? = null
        var freePlaysRemaining: Int? = null
        var isActive: Boolean? = null
        var assetFolder: String? = null

        // Fails with a JsonDataException unless the next token begins an object, so an array or
        // scalar payload never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unmatched name, which is why that branch
            // calls skipName before skipValue. Unknown keys, with values of any shape, are dropped
            // this way, so extra keys do not break parsing.
            when (reader.selectName(options)) {
                // Reading id as a Long means a JSON number with a fractional part, such as 1.5, is
                // rejected by the delegate rather than truncated.
                0 -> id = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> url = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'url' was null at ${reader.path}")
                3 -> description = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'description' was null at ${reader.path}")
                4 -> tag = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'tag' was null at ${reader.path}")
                5 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                6 -> portrait = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'portrait' was null at ${reader.path}")
                7 -> coverImageUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'coverImageUrl' was null at ${reader.path}")
                8 -> brickImageUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'brickImageUrl' was null at ${reader.path}")
                9 -> thumbImageUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'thumbImageUrl' was null at ${reader.path}")
                10 -> wallImageUrl = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'wallImageUrl' was null at ${reader.path}")
                11 -> width = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'width' was null at ${reader.path}")
                12 -> height = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'height' was null at ${reader.path}")
                13 -> startDate = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'startDate' was null at ${reader.path}")
                14 -> endDate = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'endDate' was null at ${reader.path}")
                15 -> startDateTime = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'startDateTime' was null at ${reader.path}")
                16 -> endDateTime = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'endDateTime' was null at ${reader.path}")
                17 -> currentServerTime = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'currentServerTime' was null at ${reader.path}")
                18 -> status = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                19 -> playCredits = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'playCredits' was null at ${reader.path}")
                // prize is the only property read as a Double, so both 5 and 5.25 are accepted
                // here, while the Int properties reject 5.25.
                20 -> prize = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'prize' was null at ${reader.path}")
                21 -> prizeCredits = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'prizeCredits' was null at ${reader.path}")
                22 -> prizeCoins = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'prizeCoins' was null at ${reader.path}")
                23 -> prizeType = gamePrizeTypeAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'prizeType' was null at ${reader.path}")
                24 -> currency = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'currency' was null at ${reader.path}")
                25 -> prizePercentThreshold = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'prizePercentThreshold' was null at ${reader.path}")
                26 -> platform = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'platform' was null at ${reader.path}")
                27 -> provider = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'provider' was null at ${reader.path}")
                28 -> officialGamePlayed = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'officialGamePlayed' was null at ${reader.path}")
                29 -> freePlays = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'freePlays' was null at ${reader.path}")
                30 -> freePlaysRemaining = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'freePlaysRemaining' was null at ${reader.path}")
                31 -> isActive = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isActive' was null at ${reader.path}")
                32 -> assetFolder = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'assetFolder' was null at ${reader.path}")
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Required checks run only after the object is closed, so every key is read before any
        // missing one is reported, and reader.path in those messages reflects the reader's
        // position after the object, not any single field.
        reader.endObject()

        // Every property without a declared default in Game must be present.
        id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        // Each check also smart-casts its local to non-null, which is what lets the constructor
        // below receive these vars directly. Capturing one of these locals in a lambda would stop
        // that smart cast and the call would no longer compile.
        name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}")
        url ?: throw JsonDataException("Required property 'url' missing at ${reader.path}")
        description ?: throw JsonDataException("Required property 'description' missing at ${reader.path}")
        tag ?: throw JsonDataException("Required property 'tag' missing at ${reader.path}")
        code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}")
        // The image URL keys are required only in the sense of being present and non-null; an
        // empty string passes these checks unchanged.
        coverImageUrl ?: throw JsonDataException("Required property 'coverImageUrl' missing at ${reader.path}")
        brickImageUrl ?: throw JsonDataException("Required property 'brickImageUrl' missing at ${reader.path}")
        thumbImageUrl ?: throw JsonDataException("Required property 'thumbImageUrl' missing at ${reader.path}")
        wallImageUrl ?: throw JsonDataException("Required property 'wallImageUrl' missing at ${reader.path}")
        startDate ?: throw JsonDataException("Required property 'startDate' missing at ${reader.path}")
        endDate ?: throw JsonDataException("Required property 'endDate' missing at ${reader.path}")
        startDateTime ?: throw JsonDataException("Required property 'startDateTime' missing at ${reader.path}")
        endDateTime ?: throw JsonDataException("Required property 'endDateTime' missing at ${reader.path}")
        currentServerTime ?: throw JsonDataException("Required property 'currentServerTime' missing at ${reader.path}")
        status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}")
        playCredits ?: throw JsonDataException("Required property 'playCredits' missing at ${reader.path}")
        prizeType ?: throw JsonDataException("Required property 'prizeType' missing at ${reader.path}")
        currency ?: throw JsonDataException("Required property 'currency' missing at ${reader.path}")
        prizePercentThreshold ?: throw JsonDataException("Required property 'prizePercentThreshold' missing at ${reader.path}")
        platform ?: throw JsonDataException("Required property 'platform' missing at ${reader.path}")
        provider ?: throw JsonDataException("Required property 'provider' missing at ${reader.path}")

        // Build with Game's declared defaults first, then override only the optional
        // properties that were present in the payload.
        val game = Game(
            id = id,
            name = name,
            url = url,
            description = description,
            tag = tag,
            code = code,
            coverImageUrl = coverImageUrl,
            brickImageUrl = brickImageUrl,
            thumbImageUrl = thumbImageUrl,
            wallImageUrl = wallImageUrl,
            startDate = startDate,
            endDate = endDate,
            startDateTime = startDateTime,
            endDateTime = endDateTime,
            currentServerTime = currentServerTime,
            status = status,
            playCredits = playCredits,
            prizeType = prizeType,
            currency = currency,
            prizePercentThreshold = prizePercentThreshold,
            platform = platform,
            provider = provider,
        )
        // Example: a payload with "width": 720 and no "height" yields width 720 from this copy and
        // height equal to Game's declared default. An optional key sent as false or 0, such as
        // "isActive": false, also overrides the default, since only an absent key leaves its local
        // null.
        return game.copy(
            portrait = portrait ?: game.portrait,
            width = width ?: game.width,
            height = height ?: game.height,
            prize = prize ?: game.prize,
            prizeCredits = prizeCredits ?: game.prizeCredits,
            prizeCoins = prizeCoins ?: game.prizeCoins,
            officialGamePlayed = officialGamePlayed ?: game.officialGamePlayed,
            freePlays = freePlays ?: game.freePlays,
            freePlaysRemaining = freePlaysRemaining ?: game.freePlaysRemaining,
            isActive = isActive ?: game.isActive,
            assetFolder = assetFolder ?: game.assetFolder,
        )
    }

    /**
     * Writes all 33 properties every time, optional ones at their current values, so a default
     * such as width is written out explicitly rather than omitted.
     */
    override fun toJson(writer: JsonWriter, value: Game?) {
        // The null check runs before any token is written, so a refused call leaves the writer
        // untouched.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the options table's order, id first and assetFolder last, though
        // fromJson itself accepts keys in any order.
        writer.name("id"); longAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("url"); stringAdapter.toJson(writer, value.url)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.name("tag"); stringAdapter.toJson(writer, value.tag)
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.name("portrait"); booleanAdapter.toJson(writer, value.portrait)
        writer.name("coverImageUrl"); stringAdapter.toJson(writer, value.coverImageUrl)
        writer.name("brickImageUrl"); stringAdapter.toJson(writer, value.brickImageUrl)
        writer.name("thumbImageUrl"); stringAdapter.toJson(writer, value.thumbImageUrl)
        writer.name("wallImageUrl"); stringAdapter.toJson(writer, value.wallImageUrl)
        writer.name("width"); intAdapter.toJson(writer, value.width)
        writer.name("height"); intAdapter.toJson(writer, value.height)
        writer.name("startDate"); stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate"); stringAdapter.toJson(writer, value.endDate)
        writer.name("startDateTime"); longAdapter.toJson(writer, value.startDateTime)
        writer.name("endDateTime"); longAdapter.toJson(writer, value.endDateTime)
        writer.name("currentServerTime"); longAdapter.toJson(writer, value.currentServerTime)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("playCredits"); intAdapter.toJson(writer, value.playCredits)
        writer.name("prize"); doubleAdapter.toJson(writer, value.prize)
        writer.name("prizeCredits"); intAdapter.toJson(writer, value.prizeCredits)
        writer.name("prizeCoins"); intAdapter.toJson(writer, value.prizeCoins)
        writer.name("prizeType"); gamePrizeTypeAdapter.toJson(writer, value.prizeType)
        writer.name("currency"); stringAdapter.toJson(writer, value.currency)
        writer.name("prizePercentThreshold"); intAdapter.toJson(writer, value.prizePercentThreshold)
        writer.name("platform"); stringAdapter.toJson(writer, value.platform)
        writer.name("provider"); stringAdapter.toJson(writer, value.provider)
        writer.name("officialGamePlayed"); booleanAdapter.toJson(writer, value.officialGamePlayed)
        writer.name("freePlays"); intAdapter.toJson(writer, value.freePlays)
        writer.name("freePlaysRemaining"); intAdapter.toJson(writer, value.freePlaysRemaining)
        writer.name("isActive"); booleanAdapter.toJson(writer, value.isActive)
        writer.name("assetFolder"); stringAdapter.toJson(writer, value.assetFolder)
        writer.endObject()
    }

    /**
     * Returns the same fixed label for every instance, whatever Moshi it was built from.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Game)"
}
