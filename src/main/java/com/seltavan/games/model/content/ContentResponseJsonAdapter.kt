/*
 * Converts ContentResponse to and from a JSON object with the keys type and content. Reading
 * records which keys appeared and then copies over a default ContentResponse, so a missing type
 * stays null and a missing content takes the constructor default. Writing always emits both keys,
 * with type written even when it is null.
 */
package com.seltavan.games.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

internal class ContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentResponse>() {
    /**
     * selectName returns an index in this order: 0 for type, 1 for content, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")

    private val nullableContentTypeAdapter: JsonAdapter<ContentType?> = moshi.adapter(ContentType::class.java)

    /**
     * nonNull makes an explicit JSON null for content fail instead of yielding null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java).nonNull()

    override fun fromJson(reader: JsonReader): ContentResponse {
        reader.beginObject()
        var type: ContentType? = null
        // typeSet tells an explicit JSON null for type apart from an absent key. Both give null
        // here, because the default type is also null.
        var typeSet = false
        var content: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableContentTypeAdapter.fromJson(reader)
                    typeSet = true
                }
                1 -> content = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'content' was null at ${reader.getPath()}")

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = ContentResponse()
        return result.copy(
            type = if (typeSet) type else result.type,
            content = content ?: result.content,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ContentResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableContentTypeAdapter.toJson(writer, value.type)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContentResponse)"
}
