/*
 * Converts AuthResponse to and from JSON with Moshi, matching keys through a fixed options table
 * and passing each value to a non-null String or User adapter. Reading collects both fields into
 * local nullables and builds the response only after the object closes, so key order in the JSON
 * does not matter. Writing emits authToken then user.
 */
package com.seltavan.games.model

import com.seltavan.games.model.user.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AuthResponse>() {
    /**
     * These positions are the indexes selectName returns below, 0 for authToken and 1 for user;
     * reordering this list means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authToken", "user")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java).nonNull()

    override fun fromJson(reader: JsonReader): AuthResponse {
        var authToken: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys give -1, and both the name and its value are skipped, so extra
            // fields are ignored.
            when(reader.selectName(this.options)) {
                0 -> authToken = stringAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'authToken' was null at ${reader.getPath()}")
                1 -> user = userAdapter.fromJson(reader) ?:
                    throw JsonDataException("Non-null value 'user' was null at ${reader.getPath()}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws JsonDataException here; an
        // explicit JSON null is rejected while its value is being read.
        return AuthResponse(
            authToken = authToken ?: throw JsonDataException("Required property 'authToken' missing at ${reader.getPath()}"),
            user = user ?: throw JsonDataException("Required property 'user' missing at ${reader.getPath()}"))
    }

    override fun toJson(writer: JsonWriter, response: AuthResponse?) {
        // Null cannot be written; callers needing nullable output wrap the adapter with
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authToken")
        stringAdapter.toJson(writer, response.authToken)
        writer.name("user")
        userAdapter.toJson(writer, response.user)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("AuthResponse")
        append(')')
    }
}
