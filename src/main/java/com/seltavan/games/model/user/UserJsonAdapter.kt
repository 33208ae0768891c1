/*
 * Converts User objects to and from JSON objects with Moshi. One sub-adapter per value type is
 * obtained from the Moshi instance at construction and shared by the properties of that type.
 * fromJson matches each key against the options table, stores each value in a local variable, then
 * builds the User, using defaults for keys that never appeared. toJson writes all 17 properties
 * under their own keys in declaration order. Reader and writer arrive per call, so an instance
 * keeps no mutable state between calls.
 */
package com.seltavan.games.model.user

import com.seltavan.games.model.authentication.FirebaseAuthProvider
import com.seltavan.games.model.country.Country
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * Key table for selectName: a key's position here is the index the when branches in fromJson
     * match on, so inserting or reordering entries without renumbering those branches routes
     * values into the wrong properties.
     */
    private val options = JsonReader.Options.of(
        "id",
        "referralCode",
        "cellNumber",
        "coins",
        "country",
        "countryCode",
        "credits",
        "currencyCode",
        "dialCode",
        "earnings",
        "firebaseAuthProviders",
        "firebaseUserId",
        "msisdn",
        "roles",
        "status",
        "username",
        "verified"
    )
    /**
     * nonNull makes a JSON null fail with JsonDataException instead of yielding null, and the
     * other nonNull adapters below behave the same way.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType
    ).nonNull()
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    /**
     * nullSafe lets country be JSON null: reading null gives Kotlin null, and writing null emits a
     * JSON null.
     */
    private val nullableCountryAdapter: JsonAdapter<Country?> =
        moshi.adapter(Country::class.java).nullSafe()
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType).nonNull()
    /**
     * A list adapter needs a parameterized type built with Types, because a plain class literal
     * would drop the FirebaseAuthProvider element type; nullSafe allows the whole list to be null.
     */
    private val nullableListOfFirebaseAuthProviderAdapter: JsonAdapter<List<FirebaseAuthProvider>?> =
        moshi.adapter<List<FirebaseAuthProvider>?>(
            Types.newParameterizedType(
                List::class.java,
                FirebaseAuthProvider::class.java
            )
        ).nullSafe()
    /**
     * roles is non-null in User, so unlike the provider list a JSON null here is rejected.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        )
    ).nonNull()
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType
    ).nonNull()

    /**
     * Reads one JSON object into a User. Example: {"id":5,"coins":3,"extra":true} gives id 5 and
     * coins 3, skips extra, and leaves every other property at its default. An object without id
     * throws JsonDataException only after the whole object has been consumed. A repeated key keeps
     * its last value, since each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): User {
        // A local that is still null after the loop means the key was absent, and the default is
        // used instead.
        var id: Int? = null
        var referralCode: String? = null
        var cellNumber: String? = null
        var coins: Int? = null
        var country: Country? = null
        var countryCode: String? = null
        var credits: Int? = null
        var currencyCode: String? = null
        var dialCode: String? = null
        var earnings: Double? = null
        var firebaseAuthProviders: List<FirebaseAuthProvider>? = null
        var firebaseUserId: String? = null
        var msisdn: String? = null
        var roles: List<String>? = null
        var status: String? = null
        var username: String? = null
        var verified: Boolean? = null
        // country and firebaseAuthProviders may legitimately be null, so these flags record
        // separately whether their keys appeared.
        var isCountrySet = false
        var isFirebaseAuthProvidersSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown key without
            // consuming its name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects and arrays included, so the loop resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'id' was null at ${reader.path}")
                1 -> referralCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'referralCode' was null at ${reader.path}")
                2 -> cellNumber = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'cellNumber' was null at ${reader.path}")
                3 -> coins = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'coins' was null at ${reader.path}")
                // The flag is set even when the JSON value is null, so an explicit null counts as
                // present.
                4 -> {
                    country = nullableCountryAdapter.fromJson(reader)
                    isCountrySet = true
                }
                5 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'countryCode' was null at ${reader.path}")
                6 -> credits = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'credits' was null at ${reader.path}")
                7 -> currencyCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'currencyCode' was null at ${reader.path}")
                8 -> dialCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'dialCode' was null at ${reader.path}")
                9 -> earnings = doubleAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'earnings' was null at ${reader.path}")
                10 -> {
                    firebaseAuthProviders = nullableListOfFirebaseAuthProviderAdapter.fromJson(reader)
                    isFirebaseAuthProvidersSet = true
                }
                11 -> firebaseUserId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'firebaseUserId' was null at ${reader.path}")
                12 -> msisdn = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'msisdn' was null at ${reader.path}")
                13 -> roles = listOfStringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'roles' was null at ${reader.path}")
                14 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                15 -> username = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'username' was null at ${reader.path}")
                16 -> verified = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'verified' was null at ${reader.path}")
            }
        }
        // The User is built with id alone and then copied with the remaining values, whose
        // fallbacks match the constructor defaults.
        reader.endObject()
        // Properties absent from the JSON keep the constructor defaults.
        return User(
            id = id ?: throw JsonDataException("Required property 'id' missing at ${reader.path}")
        ).copy(
            referralCode = referralCode ?: "",
            cellNumber = cellNumber ?: "",
            coins = coins ?: 0,
            country = if (isCountrySet) country else null,
            countryCode = countryCode ?: "",
            credits = credits ?: 0,
            currencyCode = currencyCode ?: "",
            dialCode = dialCode ?: "",
            earnings = earnings ?: 0.0,
            firebaseAuthProviders = if (isFirebaseAuthProvidersSet) firebaseAuthProviders else null,
            firebaseUserId = firebaseUserId ?: "",
            msisdn = msisdn ?: "",
            roles = roles ?: emptyList(),
            status = status ?: "",
            username = username ?: "",
            verified = verified ?: false
        )
    }

    /**
     * Every key is always written, with null country or provider list as JSON null, so fromJson
     * can read the output back. A null User throws NullPointerException, so callers needing null
     * output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("referralCode")
        stringAdapter.toJson(writer, value.referralCode)
        writer.name("cellNumber")
        stringAdapter.toJson(writer, value.cellNumber)
        writer.name("coins")
        intAdapter.toJson(writer, value.coins)
        writer.name("country")
        nullableCountryAdapter.toJson(writer, value.country)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("credits")
        intAdapter.toJson(writer, value.credits)
        writer.name("currencyCode")
        stringAdapter.toJson(writer, value.currencyCode)
        writer.name("dialCode")
        stringAdapter.toJson(writer, value.dialCode)
        writer.name("earnings")
        // A non-lenient JsonWriter rejects NaN or infinite earnings with IllegalArgumentException.
        doubleAdapter.toJson(writer, value.earnings)
        writer.name("firebaseAuthProviders")
        nullableListOfFirebaseAuthProviderAdapter.toJson(writer, value.firebaseAuthProviders)
        writer.name("firebaseUserId")
        stringAdapter.toJson(writer, value.firebaseUserId)
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.msisdn)
        writer.name("roles")
        listOfStringAdapter.toJson(writer, value.roles)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
