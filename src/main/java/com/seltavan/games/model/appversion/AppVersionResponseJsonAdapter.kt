/*
 * Converts AppVersionResponse to and from JSON with Moshi's streaming API. fromJson collects
 * "status" and "upgradeMessage" into locals and skips unknown names, then builds the object. A
 * missing status is an error, while a missing message falls back to the class default.
 */
package com.seltavan.games.model.appversion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppVersionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "upgradeMessage")

    private val appVersionStatusAdapter: JsonAdapter<AppVersionStatus> =
        moshi.adapter(AppVersionStatus::class.java).nonNull()

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun toString(): String = "GeneratedJsonAdapter(AppVersionResponse)"

    override fun fromJson(reader: JsonReader): AppVersionResponse {
        var status: AppVersionStatus? = null
        var upgradeMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field fails at once with the reader's path; a
                // key that is absent is handled after the loop instead.
                0 ->
                    status = appVersionStatusAdapter.fromJson(reader)
                        ?:
                        throw JsonDataException("Non-null value 'status' was null at ${reader.path}")
                1 ->
                    upgradeMessage = stringAdapter.fromJson(reader)
                        ?:
                        throw JsonDataException("Non-null value 'upgradeMessage' was null at ${reader.path}")
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When upgradeMessage is absent, a throwaway AppVersionResponse built from the status
        // alone supplies the constructor default, so a body holding only a status yields an
        // upgradeMessage of "".
        return AppVersionResponse(
            status = status ?: throw JsonDataException("Required property 'status' missing at ${reader.path}"),
            upgradeMessage = upgradeMessage ?: AppVersionResponse(status).upgradeMessage
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVersionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always holds both keys, status first, matching the names that fromJson reads.
        writer.beginObject()
        writer.name("status")
        appVersionStatusAdapter.toJson(writer, value.status)
        writer.name("upgradeMessage")
        stringAdapter.toJson(writer, value.upgradeMessage)
        writer.endObject()
    }
}
