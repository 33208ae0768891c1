/*
 * Converts UserResponse to and from JSON objects with Moshi, one key per property. The options
 * table fixes the index of each key. fromJson matches names against it and fills one local per
 * property, and the final constructor call gives any key never seen the same default that the data
 * class declares. toJson writes all seventeen properties back in the table's order, so reading
 * that output gives an equal object. The per-type adapters are built once in the constructor and
 * used by both directions.
 */
package com.seltavan.games.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

/**
 * The Moshi instance is used only to get the primitive adapters below, and the adapter keeps no
 * other state.
 */
class UserResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserResponse>() {
    /**
     * Index order here must match the when branches in fromJson. selectName returns the position
     * of the matching key, so inserting a key in the middle would shift every later branch onto
     * the wrong property. A key not in this list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "username",
        "msisdn",
        "profileImage",
        "credits",
        "coins",
        "earnings",
        "totalEarnings",
        "convertedEarnings",
        "convertedTotalEarnings",
        "currency",
        "localCurrency",
        "localCurrencyCode",
        "localCurrencyName",
        "earningCreditPurchaseDiscount",
        "referral",
        "ambassador")

    /**
     * A nonNull adapter rejects a JSON null with JsonDataException. So an explicit null for id,
     * credits or any other non-null property fails the whole read instead of falling back to the
     * default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    /**
     * The nullSafe wrapper lets profileImage accept null when reading and when writing; it is the
     * only property that does.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

    /**
     * Doubles are read from any JSON number, so "earnings":5 becomes 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java).nonNull()

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()

    /**
     * Locals start as null so the constructor call can tell an absent key from one that was read.
     * A key that appears twice keeps its last value. Example: {"id":7,"coins":3,"extra":true}
     * gives id 7 and coins 3, skips extra, and leaves username "" and every other property at its
     * default.
     */
    override fun fromJson(reader: JsonReader): UserResponse {
        var id: Int? = null
        var username: String? = null
        var msisdn: String? = null
        var profileImage: String? = null
        var credits: Int? = null
        var coins: Int? = null
        var earnings: Double? = null
        var totalEarnings: Double? = null
        var convertedEarnings: Double? = null
        var convertedTotalEarnings: Double? = null
        var currency: String? = null
        var localCurrency: String? = null
        var localCurrencyCode: String? = null
        var localCurrencyName: String? = null
        var earningCreditPurchaseDiscount: Int? = null
        var referral: Boolean? = null
        var ambassador: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Each branch stores the decoded value and reports the JSON path if the adapter
                // hands back null.
                0 ->
                    id = this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'id' was null at ${reader.path}")
                1 ->
                    username = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'username' was null at ${reader.path}")
                2 ->
                    msisdn = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'msisdn' was null at ${reader.path}")
                // Here null is kept as a value, so an explicit null and a missing key both leave
                // profileImage null.
                3 -> profileImage = this.nullableStringAdapter.fromJson(reader)
                4 ->
                    credits = this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'credits' was null at ${reader.path}")
                5 ->
                    coins = this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'coins' was null at ${reader.path}")
                6 ->
                    earnings = this.doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'earnings' was null at ${reader.path}")
                7 ->
                    totalEarnings = this.doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'totalEarnings' was null at ${reader.path}")
                8 ->
                    convertedEarnings = this.doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'convertedEarnings' was null at ${reader.path}")
                9 ->
                    convertedTotalEarnings = this.doubleAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'convertedTotalEarnings' was null at ${reader.path}")
                10 ->
                    currency = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'currency' was null at ${reader.path}")
                11 ->
                    localCurrency = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'localCurrency' was null at ${reader.path}")
                12 ->
                    localCurrencyCode = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'localCurrencyCode' was null at ${reader.path}")
                13 ->
                    localCurrencyName = this.stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'localCurrencyName' was null at ${reader.path}")
                14 ->
                    earningCreditPurchaseDiscount = this.intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'earningCreditPurchaseDiscount' was null at ${reader.path}")
                15 ->
                    referral = this.booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'referral' was null at ${reader.path}")
                16 ->
                    ambassador = this.booleanAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'ambassador' was null at ${reader.path}")
                -1 -> {
                    // Unknown keys are dropped. skipName consumes the name, then skipValue
                    // discards its value, including a whole nested object or array, so the loop
                    // stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The loop exits only when no keys remain, so this consumes the closing brace of this
        // object and leaves the reader after it.
        reader.endObject()
        // These defaults mirror the data class defaults, so a missing key and an omitted
        // constructor argument give the same value.
        return UserResponse(
            id = id ?: 0,
            username = username ?: "",
            msisdn = msisdn ?: "",
            profileImage = profileImage,
            credits = credits ?: 0,
            coins = coins ?: 0,
            earnings = earnings ?: 0.0,
            totalEarnings = totalEarnings ?: 0.0,
            convertedEarnings = convertedEarnings ?: 0.0,
            convertedTotalEarnings = convertedTotalEarnings ?: 0.0,
            currency = currency ?: "",
            localCurrency = localCurrency ?: "",
            localCurrencyCode = localCurrencyCode ?: "",
            localCurrencyName = localCurrencyName ?: "",
            earningCreditPurchaseDiscount = earningCreditPurchaseDiscount ?: 0,
            referral = referral ?: false,
            ambassador = ambassador ?: false)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
        // Null is refused here rather than written as JSON null. Callers that may hold no user
        // need the nullSafe() form of this adapter.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so the output carries all seventeen keys.
        // The exception is a null profileImage, which the writer drops unless it serializes nulls.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("username")
        this.stringAdapter.toJson(writer, value_.username)
        writer.name("msisdn")
        this.stringAdapter.toJson(writer, value_.msisdn)
        writer.name("profileImage")
        this.nullableStringAdapter.toJson(writer, value_.profileImage)
        writer.name("credits")
        this.intAdapter.toJson(writer, value_.credits)
        writer.name("coins")
        this.intAdapter.toJson(writer, value_.coins)
        writer.name("earnings")
        this.doubleAdapter.toJson(writer, value_.earnings)
        writer.name("totalEarnings")
        this.doubleAdapter.toJson(writer, value_.totalEarnings)
        writer.name("convertedEarnings")
        this.doubleAdapter.toJson(writer, value_.convertedEarnings)
        writer.name("convertedTotalEarnings")
        this.doubleAdapter.toJson(writer, value_.convertedTotalEarnings)
        writer.name("currency")
        this.stringAdapter.toJson(writer, value_.currency)
        writer.name("localCurrency")
        this.stringAdapter.toJson(writer, value_.localCurrency)
        writer.name("localCurrencyCode")
        this.stringAdapter.toJson(writer, value_.localCurrencyCode)
        writer.name("localCurrencyName")
        this.stringAdapter.toJson(writer, value_.localCurrencyName)
        writer.name("earningCreditPurchaseDiscount")
        this.intAdapter.toJson(writer, value_.earningCreditPurchaseDiscount)
        writer.name("referral")
        this.booleanAdapter.toJson(writer, value_.referral)
        writer.name("ambassador")
        this.booleanAdapter.toJson(writer, value_.ambassador)
        writer.endObject()
    }

    /**
     * A readable label for this adapter in logs and error messages; it plays no part in reading or
     * writing.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"
}
