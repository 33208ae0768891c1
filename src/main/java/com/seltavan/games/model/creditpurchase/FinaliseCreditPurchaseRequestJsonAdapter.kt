/*
 * Converts FinaliseCreditPurchaseRequest to and from a JSON object of six string fields through
 * Moshi. A single non-null string adapter serves every field. fromJson gathers the fields in any
 * order into nullable locals, skips unrecognised keys, and after closing the object requires all
 * six to be present. Missing fields and fields set to JSON null both end in JsonDataException.
 * toJson writes all six keys in declaration order.
 */
package com.seltavan.games.model.creditpurchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class FinaliseCreditPurchaseRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FinaliseCreditPurchaseRequest>() {
    /**
     * Indices 0 to 5 follow this list and must stay in step with the when branches below, so 3 is
     * providerReference and 5 is status.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("deviceId",
            "transactionReference",
            "orderReference",
            "providerReference",
            "paymentType",
            "status")

    /**
     * Every field is a String, so this one adapter is reused for all six reads and writes.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java).nonNull()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FinaliseCreditPurchaseRequest {
        reader.beginObject()

        var deviceId: String? = null
        var transactionReference: String? = null
        var orderReference: String? = null
        var providerReference: String? = null
        var paymentType: String? = null
        var status: String? = null

        // A repeated key replaces the earlier value, and a key that never appears leaves its local
        // null for the checks that follow.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceId =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'deviceId' was null at ${reader.path}")
                1 -> transactionReference =
                    stringAdapter.fromJson(reader)
                        ?: throw JsonDataException("Non-null value 'transactionReference' was null at ${reader.path}")
                2 -> orderReference =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'orderReference' was null at ${reader.path}")
                3 -> providerReference =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'providerReference' was null at ${reader.path}")
                4 -> paymentType =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'paymentType' was null at ${reader.path}")
                5 -> status =
                    stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'status' was null at ${reader.path}")
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned; skipping only
                    // the name would make the next selectName read a value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before the checks, so the reported path in a
        // missing-property message points past the closed object.
        reader.endObject()

        // The checks run in declaration order, so only the first absent field is reported; for
        // example, input lacking both orderReference and status fails here naming orderReference.
        if (deviceId == null) {
            throw JsonDataException("Required property 'deviceId' missing at ${reader.path}")
        }
        if (transactionReference == null) {
            throw JsonDataException("Required property 'transactionReference' missing at ${reader.path}")
        }
        if (orderReference == null) {
            throw JsonDataException("Required property 'orderReference' missing at ${reader.path}")
        }
        if (providerReference == null) {
            throw JsonDataException("Required property 'providerReference' missing at ${reader.path}")
        }
        if (paymentType == null) {
            throw JsonDataException("Required property 'paymentType' missing at ${reader.path}")
        }
        if (status == null) {
            throw JsonDataException("Required property 'status' missing at ${reader.path}")
        }

        // Every local has been proven non-null above, so the constructor receives only non-null
        // Strings.
        return FinaliseCreditPurchaseRequest(
            deviceId = deviceId,
            transactionReference = transactionReference,
            orderReference = orderReference,
            providerReference = providerReference,
            paymentType = paymentType,
            status = status
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FinaliseCreditPurchaseRequest?) {
        // Writing a null value is refused outright rather than emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are always emitted, in this order.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value.deviceId)

        writer.name("transactionReference")
        stringAdapter.toJson(writer, value.transactionReference)

        writer.name("orderReference")
        stringAdapter.toJson(writer, value.orderReference)

        writer.name("providerReference")
        stringAdapter.toJson(writer, value.providerReference)

        writer.name("paymentType")
        stringAdapter.toJson(writer, value.paymentType)

        writer.name("status")
        stringAdapter.toJson(writer, value.status)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FinaliseCreditPurchaseRequest)"
}
