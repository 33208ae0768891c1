/*
 * Converts AddReferralCodeRequest to and from a JSON object with the keys deviceId and
 * referralCode. fromJson reads each key into a nullable local, rejects an explicit JSON null and
 * skips unknown keys. It fills any key left unset from a default-constructed instance, so {}
 * yields the empty-string defaults. toJson always writes both keys in fixed order and refuses a
 * null request outright.
 */
package com.seltavan.games.model.referralcode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddReferralCodeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddReferralCodeRequest>() {
    /**
     * Index order sets the branch numbers in fromJson: 0 is deviceId, 1 is referralCode, and -1
     * means an unlisted key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "referralCode")

    /**
     * nonNull makes a JSON null fail with JsonDataException instead of reaching the constructor.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): AddReferralCodeRequest {
        // Null here means the key has not been seen yet; a repeated key overwrites the earlier
        // value.
        var deviceId: String? = null
        var referralCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                1 -> referralCode = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'referralCode' was null at ${reader.path}")
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Absent properties fall back to the constructor defaults
        return AddReferralCodeRequest(
            deviceId = deviceId ?: AddReferralCodeRequest().deviceId,
            referralCode = referralCode ?: AddReferralCodeRequest().referralCode,
        )
    }

    override fun toJson(writer: JsonWriter, value: AddReferralCodeRequest?) {
        // Null input is refused, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("referralCode")
        stringAdapter.toJson(writer, value.referralCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddReferralCodeRequest)"
}
