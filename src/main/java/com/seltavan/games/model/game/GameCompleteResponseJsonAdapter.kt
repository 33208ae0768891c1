/*
 * Converts a game-completion JSON object to and from GameCompleteResponse using Moshi. When
 * reading, each key is matched against a fixed name table, and its position in that table selects
 * the branch that parses it. Int and boolean fields use adapters that reject null, the reward uses
 * a null-tolerant adapter, and unknown keys are skipped. After reading, score must be present, and
 * any other field left unset is filled from a GameCompleteResponse built from the score alone.
 * When writing, all seven fields are emitted in a fixed order.
 */
package com.seltavan.games.model.game

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GameCompleteResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameCompleteResponse>() {
    /**
     * The index positions here must match the when branches in fromJson, with "score" at 0 and
     * "reward" at 6. Reordering this list would send values into the wrong fields.
     */
    private val options =
        JsonReader.Options.of(
            "score",
            "percentage",
            "prizePercentThreshold",
            "withinPercentageThreshold",
            "credits",
            "officialGamePlayed",
            "reward",
        )
    /**
     * Calling nonNull makes these adapters throw on a JSON null, so the elvis throws below only
     * back that up.
     */
    private val intAdapter = moshi.adapter(Int::class.java).nonNull()
    private val boolAdapter = moshi.adapter(Boolean::class.java).nonNull()
    /**
     * Calling nullSafe lets "reward": null read as null, and a null reward is written as JSON
     * null.
     */
    private val rewardAdapter = moshi.adapter(GameRewardResponse::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): GameCompleteResponse {
        var score: Int? = null
        var percentage: Int? = null
        var prizePercentThreshold: Int? = null
        var withinPct: Boolean? = null
        var credits: Int? = null
        var officialGamePlayed: Boolean? = null
        var reward: GameRewardResponse? = null
        // This records whether the "reward" key appeared, so an explicit null stays null while an
        // absent key takes the default.
        var rewardSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> score = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'score' was null at ${reader.path}")
                1 -> percentage = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'percentage' was null at ${reader.path}")
                2 -> prizePercentThreshold = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'prizePercentThreshold' was null at ${reader.path}")
                3 -> withinPct = boolAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'withinPercentageThreshold' was null at ${reader.path}")
                4 -> credits = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'credits' was null at ${reader.path}")
                5 -> officialGamePlayed = boolAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'officialGamePlayed' was null at ${reader.path}")
                6 -> {
                    reward = rewardAdapter.fromJson(reader)
                    rewardSet = true
                }
                -1 -> {
                    // Unknown keys and their values are consumed, so extra fields from the backend
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only score is required, so {"percentage": 50} throws here after the whole object has
        // been read.
        if (score == null) {
            throw JsonDataException("Required property 'score' missing at ${reader.path}")
        }

        // Preserve Kotlin defaults when backend omits a field
        val defaults = GameCompleteResponse(score)
        // For example, {"score": 10, "reward": null} yields score 10 and a null reward, with every
        // other field taken from defaults.
        return GameCompleteResponse(
            score = score,
            percentage = percentage ?: defaults.percentage,
            prizePercentThreshold = prizePercentThreshold ?: defaults.prizePercentThreshold,
            withinPercentageThreshold = withinPct ?: defaults.withinPercentageThreshold,
            credits = credits ?: defaults.credits,
            officialGamePlayed = officialGamePlayed ?: defaults.officialGamePlayed,
            reward = if (rewardSet) reward else defaults.reward,
        )
    }

    override fun toJson(writer: JsonWriter, value: GameCompleteResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including a null reward, so the output always carries all
        // seven keys.
        writer.beginObject()
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("percentage")
        intAdapter.toJson(writer, value.percentage)
        writer.name("prizePercentThreshold")
        intAdapter.toJson(writer, value.prizePercentThreshold)
        writer.name("withinPercentageThreshold")
        boolAdapter.toJson(writer, value.withinPercentageThreshold)
        writer.name("credits")
        intAdapter.toJson(writer, value.credits)
        writer.name("officialGamePlayed")
        boolAdapter.toJson(writer, value.officialGamePlayed)
        writer.name("reward")
        rewardAdapter.toJson(writer, value.reward)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GameCompleteResponse)"
}
