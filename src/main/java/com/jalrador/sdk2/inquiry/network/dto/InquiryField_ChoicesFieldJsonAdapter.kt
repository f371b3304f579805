/*
 * Converts InquiryField.ChoicesField to and from a JSON object with keys "value" and "type"
 * through Moshi. fromJson reads both keys in any order and records in mask0 whether "type"
 * arrived. It then builds the object either directly or through a reflectively found
 * default-argument constructor cached in constructorRef. toJson writes both keys back.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [InquiryField.ChoicesField]. */
public class InquiryField_ChoicesFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InquiryField.ChoicesField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.ChoicesField>? = null

  override fun toString(): String = StringTable.build(47, "GeneratedJsonAdapter(InquiryField.ChoicesField)")

  override fun fromJson(reader: JsonReader): InquiryField.ChoicesField {
    var value: String? = null
    var type: String? = null
    // All bits start set. Bit 1 (value 2) belongs to "type" and is cleared once a non-null type is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> value = nullableStringAdapter.fromJson(reader)
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -3, which is -1 with bit 1 cleared. So this holds only after "type" was read,
    // and that also means type is non-null for the !! below.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return InquiryField.ChoicesField(
          value,
          type!!
      )
    }
    // Reached when "type" was missing: for example, {"value":"a"} leaves mask0 at -1. Kotlin's
    // default-argument constructor then receives the mask and supplies defaults for the parameters
    // whose bits are set.
    val localConstructor: Constructor<InquiryField.ChoicesField> = this.constructorRef ?:
        InquiryField.ChoicesField::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.defaultMarker).also { this.constructorRef = it }
    return localConstructor.newInstance(
        value,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.ChoicesField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
