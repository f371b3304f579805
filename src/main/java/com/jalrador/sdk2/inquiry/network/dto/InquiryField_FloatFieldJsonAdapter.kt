/*
 * Serializes InquiryField.FloatField as a JSON object with a nullable float "value" and a string
 * "type", and parses it back. fromJson clears bit 1 of mask0 when "type" is read. It uses that bit
 * to choose between the plain constructor and a cached default-argument constructor.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [InquiryField.FloatField]. */
public class InquiryField_FloatFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InquiryField.FloatField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  /**
   * javaObjectType requests the boxed Float, so an explicit JSON null can yield null where a
   * primitive could not hold it.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(
      Float::class.javaObjectType, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.FloatField>? = null

  override fun toString(): String = StringTable.build(45, "GeneratedJsonAdapter(InquiryField.FloatField)")

  override fun fromJson(reader: JsonReader): InquiryField.FloatField {
    var value: Float? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> value = nullableFloatAdapter.fromJson(reader)
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          // Clears bit 1 (value 2): -1 and 0xfffffffd gives 0xfffffffd, the exact value tested
          // after the loop.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return InquiryField.FloatField(
          value,
          type!!
      )
    }
    // The parameter list must match the default-argument constructor: boxed Float and String, then
    // the int mask and the marker type. Any mismatch makes getDeclaredConstructor throw
    // NoSuchMethodException.
    val localConstructor: Constructor<InquiryField.FloatField> = this.constructorRef ?:
        InquiryField.FloatField::class.java.getDeclaredConstructor(java.lang.Float::class.java, java.lang.String::class.java,
        Int::class.javaPrimitiveType, Util.defaultMarker).also { this.constructorRef = it }
    return localConstructor.newInstance(
        value,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.FloatField?) {
    // Null instances are refused; as the message says, callers that need nulls wrap this adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableFloatAdapter.toJson(writer, value_.value)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
