/*
 * Reads and writes Language as a JSON object with the keys "name", "code" and "isSelected".
 * fromJson collects each known key into a nullable local and skips unknown keys. It then builds a
 * Language from name and code, and sets isSelected afterwards because that flag is not a
 * constructor parameter. Missing keys fall back to the values of a default Language, while an
 * explicit JSON null for any key is rejected. toJson writes all three keys.
 */
package com.seltavan.games.model.language

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LanguageJsonAdapter(moshi: Moshi) : JsonAdapter<Language>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "isSelected")

    private val stringAdapter = moshi.adapter<String>(String::class.java).nonNull()

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java).nonNull()

    override fun fromJson(reader: JsonReader): Language {
        var name:String? = null
        var code:String? = null
        // Each local stays null until its key is read, so null after the loop means the key was
        // absent.
        var isSelected:Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'name' was null at " + reader.path)
                1 -> code = stringAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'code' was null at " + reader.path)
                2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw
                    JsonDataException("Non-null value 'isSelected' was null at " +
                        reader.path)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A throwaway default instance supplies the fallback values, so {} yields name "" and code
        // "".
        val defaults = Language()
        val language = Language(name ?: defaults.name, code ?: defaults.code)
        // When the key was absent, this keeps the new instance's own flag, which is false. For
        // example, {"name":"English"} gives isSelected false.
        language.isSelected = isSelected ?: language.isSelected

        return language
    }

    override fun toJson(writer: JsonWriter, value_: Language?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("isSelected")
        // The flag is written even though it is not among the constructor's JSON-annotated
        // parameters, so fromJson can restore it.
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(34)
        .append("GeneratedJsonAdapter(").append("Language").append(')')
        .toString()
}
