package com.jalrador.sdk2.inquiry.internal

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import kotlinx.parcelize.Parcelize

/** One of an inquiry's fields as the server sends it: its value, and its type as the label "type". */
sealed class InquiryField : Parcelable {
    abstract val type: String

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class StringField(val value: String?, override val type: String = "string") : InquiryField()

    @Parcelize
    data class IntegerField(val value: Int?, override val type: String = "integer") : InquiryField()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class BooleanField(val value: Boolean?, override val type: String = "boolean") : InquiryField()

    @Parcelize
    data class FloatField(val value: Float?, override val type: String = "float") : InquiryField()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class DateField(val value: String?, override val type: String = "date") : InquiryField()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class DatetimeField(val value: String?, override val type: String = "datetime") : InquiryField()

    /** A field of a type this SDK doesn't know; its value is kept as the server's text. */
    @Parcelize
    data class UnknownField(val value: String?, override val type: String) : InquiryField()

    /** Reads a field of an unknown type whole, keeping its type and its value as text. */
    object UnknownFieldAdapter : JsonAdapter<InquiryField>() {
        override fun fromJson(reader: JsonReader): InquiryField {
            val json = reader.readJsonValue() as? Map<*, *>
            return UnknownField(json?.get("value")?.toString(), json?.get("type")?.toString().orEmpty())
        }

        override fun toJson(writer: JsonWriter, value: InquiryField?) {
            writer.beginObject().name("type").value(value?.type).name("value").value((value as? UnknownField)?.value).endObject()
        }
    }
}
