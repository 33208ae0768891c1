/*
 * Maps LoginRequest to and from JSON with Moshi's streaming API. fromJson reads each known key
 * into a nullable local and skips unknown keys. It then builds a LoginRequest from the two
 * required fields, which supplies defaults for the rest, and copies in whatever was read.
 * Non-nullable properties reject a JSON null outright. Nullable ones record whether their key
 * appeared, so an explicit null survives instead of being replaced by a default.
 */
package com.seltavan.games.model.authentication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "countryCode", "firebaseUserId",
        "facebookId", "email", "provider", "userId")

    /**
     * Three adapters cover the property kinds: strings that must not be null, strings that may be
     * null, and nullable integers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"

    override fun fromJson(reader: JsonReader): LoginRequest {
        var deviceId: String? = null
        var countryCode: String? = null
        var firebaseUserId: String? = null
        var facebookId: String? = null
        var email: String? = null
        var provider: String? = null
        var userId: Int? = null
        // These flags separate "key absent" from "key present with null", which a null local alone
        // cannot tell apart for the nullable properties.
        var countryCodeSet: Boolean = false
        var emailSet: Boolean = false
        var userIdSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    deviceId = stringAdapter.fromJson(reader)
                        ?:
                        throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                1 -> {
                    // Accepts JSON null, and marking the key as set keeps that null rather than
                    // the "" default.
                    countryCode = nullableStringAdapter.fromJson(reader)
                    countryCodeSet = true
                }
                2 ->
                    firebaseUserId = stringAdapter.fromJson(reader)
                        ?:
                        throw JsonDataException("Non-null value 'firebaseUserId' was null at ${reader.path}")
                3 ->
                    facebookId = stringAdapter.fromJson(reader)
                        ?:
                        throw JsonDataException("Non-null value 'facebookId' was null at ${reader.path}")
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    emailSet = true
                }
                5 ->
                    provider = stringAdapter.fromJson(reader)
                        ?:
                        throw JsonDataException("Non-null value 'provider' was null at ${reader.path}")
                6 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    userIdSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object is read, so a missing deviceId
        // or firebaseUserId throws even when every other key parsed. The resulting instance also
        // serves as the source of every default.
        val defaults = LoginRequest(
            deviceId = deviceId ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.path}"),
            firebaseUserId = firebaseUserId ?: throw JsonDataException("Required property 'firebaseUserId' missing at " +
                "${reader.path}")
        )
        // Example: {"deviceId":"d","firebaseUserId":"f","email":null} gives email null,
        // countryCode "", facebookId "", provider "" and userId 0. For facebookId and provider, a
        // null local can only mean the key was absent, so the Elvis operator is enough.
        return defaults.copy(
            countryCode = if (countryCodeSet) countryCode else defaults.countryCode,
            facebookId = facebookId ?: defaults.facebookId,
            email = if (emailSet) email else defaults.email,
            provider = provider ?: defaults.provider,
            userId = if (userIdSet) userId else defaults.userId
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("countryCode")
        // The writer's serializeNulls setting decides whether a null countryCode, email or userId
        // is written as a key with null or dropped.
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("firebaseUserId")
        stringAdapter.toJson(writer, value.firebaseUserId)
        writer.name("facebookId")
        stringAdapter.toJson(writer, value.facebookId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("userId")
        nullableIntAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
