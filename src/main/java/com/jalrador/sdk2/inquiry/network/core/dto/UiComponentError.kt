/*
 * Turns validation errors for UI components into a parcelable sealed hierarchy. One subtype holds
 * a plain string message and three hold a string-to-string map. The companion object is the Moshi
 * adapter for the base type. When reading, it peeks at the "type" field and hands the whole object
 * to the generated adapter of the matching subtype; any other type value decodes as the
 * plain-string subtype. When writing, it picks the adapter by runtime class.
 */
package com.jalrador.sdk2.inquiry.network.core.dto

import android.os.Parcelable
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import kotlinx.parcelize.Parcelize

@Parcelize
internal sealed class UiComponentError : Parcelable {
    abstract val type: String
    abstract val name: String

    @JsonClass(generateAdapter = true)
    data class UiInputComponentError(
        override val name: String,
        override val type: String,
        val message: String,
    ) : UiComponentError()

    @JsonClass(generateAdapter = true)
    data class UiInputAddressComponentError(
        override val name: String,
        override val type: String,
        var message: Map<String, String>,
    ) : UiComponentError()

    @JsonClass(generateAdapter = true)
    data class UiInputInternationalDbComponentError(
        override val name: String,
        override val type: String,
        var message: Map<String, String>,
    ) : UiComponentError()

    @JsonClass(generateAdapter = true)
    data class UiGovernmentIdNfcScanComponentError(
        override val name: String,
        override val type: String = "gov_id_nfc",
        var message: Map<String, String>,
    ) : UiComponentError()

    companion object : JsonAdapter<UiComponentError>() {

        // Reads the "type" field from a peeked copy, so the reader itself is not advanced.
        private fun JsonReader.getJsonType(): String? {
            val peeker = peekJson()
            peeker.beginObject()
            while (peeker.hasNext()) {
                if (peeker.nextName() == "type") {
                    return peeker.nextString()
                }
                // Skipping the value of each non-matching name keeps the peeker positioned on the
                // next name.
                peeker.skipValue()
            }
            // Reached when the object has no "type" key; fromJson then skips the whole object and
            // returns null.
            return null
        }

        @FromJson
        override fun fromJson(reader: JsonReader): UiComponentError? {
            // A new Moshi with no added adapters is built on every call and only supplies the
            // generated subtype adapters.
            val moshi = Moshi.Builder().build()
            // For example, "type":"input_address" decodes as UiInputAddressComponentError, while
            // an unlisted value such as "input_text" falls to the else branch.
            return when (reader.getJsonType() ?: run { reader.skipValue(); return null }) {
                "input_international_db" -> moshi.adapter(UiInputInternationalDbComponentError::class.java)
                    .fromJson(reader)
                "input_address" -> moshi.adapter(UiInputAddressComponentError::class.java)
                    .fromJson(reader)
                "gov_id_nfc" -> moshi.adapter(UiGovernmentIdNfcScanComponentError::class.java)
                    .fromJson(reader)
                else -> moshi.adapter(UiInputComponentError::class.java)
                    .fromJson(reader)
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: UiComponentError?) {
            val moshi = Moshi.Builder().build()
            // The trailing .let {} makes this when an expression, so the compiler requires a
            // branch for every subtype plus null.
            when (value) {
                is UiInputAddressComponentError -> moshi.adapter(UiInputAddressComponentError::class.java)
                    .toJson(writer, value)
                is UiInputInternationalDbComponentError -> moshi.adapter(
                    UiInputInternationalDbComponentError::class.java
                ).toJson(writer, value)
                is UiInputComponentError -> moshi.adapter(UiInputComponentError::class.java)
                    .toJson(writer, value)
                is UiGovernmentIdNfcScanComponentError -> moshi.adapter(
                    UiGovernmentIdNfcScanComponentError::class.java
                ).toJson(writer, value)
                null -> writer.nullValue()
            }.let {}
        }
    }
}
