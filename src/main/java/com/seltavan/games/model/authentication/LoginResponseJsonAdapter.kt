/*
 * Converts LoginResponse to and from JSON with Moshi, handing the nested "user" object to
 * whichever adapter Moshi supplies for User. fromJson reads both keys in any order and skips
 * unknown ones. It constructs the response only after the object closes, so both fields must have
 * been seen.
 */
package com.seltavan.games.model.authentication

import com.seltavan.games.model.user.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authToken", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    /**
     * Resolved once when the adapter is created, so the User adapter lookup is not repeated on
     * each call.
     */
    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(LoginResponse)"

    override fun fromJson(reader: JsonReader): LoginResponse {
        var authToken: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    authToken = stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'authToken' was null at ${reader.path}")
                1 ->
                    user = userAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'user' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing authToken or user throws JsonDataException with the reader path, so a body
        // like {"authToken":"t"} is rejected rather than producing a partial object.
        return LoginResponse(
            authToken = authToken ?: throw JsonDataException("Required property 'authToken' missing at ${reader.path}"),
            user = user ?: throw JsonDataException("Required property 'user' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes authToken and then user; the nested user is emitted by the same User adapter used
        // for reading.
        writer.beginObject()
        writer.name("authToken")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
