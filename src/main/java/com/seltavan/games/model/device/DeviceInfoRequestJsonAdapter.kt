/*
 * Converts DeviceInfoRequest to and from a JSON object with five named fields. Reading walks the
 * object once, matching each name by index against a fixed options table and collecting values
 * into nullable locals. The data class is built only after the object closes, so a missing
 * required field is reported at that point. Writing emits all five names in a fixed order, with
 * pushToken going through the null-tolerant adapter.
 */
package com.seltavan.games.model.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

internal class DeviceInfoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceInfoRequest>() {
    /**
     * The order of these names fixes the indexes 0 to 4 that selectName returns in fromJson.
     * Reordering them without changing the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId", "manufacturer", "advertisingId", "pushToken", "osVersion")

    /**
     * nonNull makes this adapter itself throw on a JSON null, on read or write, for the four
     * required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()
    /**
     * nullSafe lets a JSON null read back as Kotlin null, and it is used only for pushToken.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java).nullSafe()

    override fun fromJson(reader: JsonReader): DeviceInfoRequest {
        reader.beginObject()
        var deviceId: String? = null
        var manufacturer: String? = null
        var advertisingId: String? = null
        var pushToken: String? = null
        var osVersion: String? = null
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, so extra fields don't break parsing. A
            // repeated known key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> deviceId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.getPath()}")
                1 -> manufacturer = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'manufacturer' was null at ${reader.getPath()}")
                2 -> advertisingId = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'advertisingId' was null at ${reader.getPath()}")
                3 -> pushToken = nullableStringAdapter.fromJson(reader)
                4 -> osVersion = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'osVersion' was null at ${reader.getPath()}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked here rather than in the loop, so an absent key fails only
        // once the whole object is read. An absent pushToken simply stays null.
        return DeviceInfoRequest(
            deviceId = deviceId ?: throw JsonDataException("Required property 'deviceId' missing at ${reader.getPath()}"),
            manufacturer = manufacturer
                ?: throw JsonDataException("Required property 'manufacturer' missing at ${reader.getPath()}"),
            advertisingId = advertisingId
                ?: throw JsonDataException("Required property 'advertisingId' missing at ${reader.getPath()}"),
            pushToken = pushToken,
            osVersion = osVersion ?: throw JsonDataException("Required property 'osVersion' missing at ${reader.getPath()}")
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: DeviceInfoRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)
        writer.name("manufacturer")
        stringAdapter.toJson(writer, value.manufacturer)
        writer.name("advertisingId")
        stringAdapter.toJson(writer, value.advertisingId)
        writer.name("pushToken")
        nullableStringAdapter.toJson(writer, value.pushToken)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value.osVersion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceInfoRequest)"
}
