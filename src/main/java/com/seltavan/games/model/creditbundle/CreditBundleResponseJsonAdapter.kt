/*
 * Reads and writes the CreditBundleResponse wrapper, whose only key "bundles" holds a list of
 * items. Each item in that list is decoded through the adapter Moshi resolves for
 * CreditBundleResponseItem. fromJson keeps the list and a flag recording whether the key appeared.
 * toJson writes the object with the key "bundles".
 */
package com.seltavan.games.model.creditbundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreditBundleResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreditBundleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bundles")

    /**
     * nullSafe lets JSON null map to a Kotlin null list instead of failing. The element type comes
     * from Types.newParameterizedType.
     */
    private val nullableMutableListOfCreditBundleResponseItemAdapter: JsonAdapter<List<CreditBundleResponseItem>?> =
        moshi.adapter<List<CreditBundleResponseItem>?>(
            Types.newParameterizedType(List::class.java, CreditBundleResponseItem::class.java),
        ).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(CreditBundleResponse)"

    override fun fromJson(reader: JsonReader): CreditBundleResponse {
        // This flag separates an absent key from a key present with null. With {} the default is
        // kept, and with {"bundles":null} null is set explicitly; because the default is null,
        // both end as null.
        var bundlesSet = false
        var bundlesValue: List<CreditBundleResponseItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bundlesSet = true
                    bundlesValue = nullableMutableListOfCreditBundleResponseItemAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val defaults = CreditBundleResponse()
        return defaults.copy(
            bundles = if (bundlesSet) bundlesValue else defaults.bundles,
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditBundleResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("bundles")
        nullableMutableListOfCreditBundleResponseItemAdapter.toJson(writer, value.bundles)
        writer.endObject()
    }
}
