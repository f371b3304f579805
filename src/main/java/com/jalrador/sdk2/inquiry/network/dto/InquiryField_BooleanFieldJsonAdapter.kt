/*
 * Reads and writes a boolean inquiry field as a JSON object with "value" and "type" keys through
 * Moshi. fromJson walks the object, hands each known key to a nested adapter, and uses a bit mask
 * to record whether "type" appeared. When it did, the primary constructor is called; otherwise a
 * reflective constructor that takes the mask is looked up once and cached. toJson always writes
 * both keys in that order.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import xb.c_2

class InquiryField_BooleanFieldJsonAdapter(moshi: Moshi) :
        JsonAdapter<InquiryField.BooleanField>() {
    /**
     * Volatile so a constructor cached by one thread is seen by others; two threads may still both
     * look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<InquiryField.BooleanField>? = null
    /**
     * selectName returns 0 for "value", 1 for "type" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "type")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "value")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "type")

    override fun toString(): String =
            StringTable.get(47, "GeneratedJsonAdapter(InquiryField.BooleanField)")

    override fun fromJson(reader: JsonReader): InquiryField.BooleanField {
        var nullableBooleanResult: Boolean? = null
        var typeResult: String? = null
        // Starts with every bit set; clearing bit 1 for "type" gives -1 and not 2 = -3.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check, so a JSON null or a missing key leaves the value null.
                    nullableBooleanResult = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null for "type" throws here instead of being stored.
                    typeResult =
                            stringAdapter.fromJson(reader)
                                    ?: throw c_2.l("type", "type", reader)
                    mask = -3
                }
            }
        }
        reader.endObject()
        if (mask == -3) {
            return InquiryField.BooleanField(
                    nullableBooleanResult,
                    typeResult as String
            )
        }
        // "type" was absent: use the synthetic constructor so its default value applies
        val localConstructor = this.constructorRef
                ?: InquiryField.BooleanField::class.java.getDeclaredConstructor(
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        c_2.c
                ).also { this.constructorRef = it }
        // The mask tells the constructor which parameters to fill with defaults.
        return localConstructor.newInstance(nullableBooleanResult, typeResult, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: InquiryField.BooleanField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("value")
            nullableBooleanAdapter.toJson(writer, value_.value)
            writer.name("type")
            stringAdapter.toJson(writer, value_.type)
            writer.endObject()
        }
    }
}
