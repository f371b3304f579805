/*
 * Serializes InquiryField.DatetimeField as a JSON object of a nullable "value" string and a "type"
 * string, keeping the value as unparsed text. Parsing makes one pass over the object's keys,
 * matching them by index against a prebuilt option list. The result is built directly when "type"
 * was seen. Otherwise it goes through a cached reflective constructor that applies the default for
 * type.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class InquiryField_DatetimeFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InquiryField.DatetimeField>() {
  /**
   * Index 0 is "value" and 1 is "type"; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.DatetimeField>? = null

  /**
   * 48 is the built text's exact length: 21 for the prefix, 26 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InquiryField.DatetimeField").append(')') }

  public override fun fromJson(reader: JsonReader): InquiryField.DatetimeField {
    var value_: String? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> value_ = nullableStringAdapter.fromJson(reader)
        1 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return if (mask0 == 0xfffffffd.toInt()) {
      InquiryField.DatetimeField(value_, type as String)
    } else {
      // Two threads can both find the volatile field empty and each look the constructor up;
      // whichever result is stored, both refer to the same constructor.
      val constructorRef = this.constructorRef
          ?: InquiryField.DatetimeField::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      constructorRef.newInstance(value_,
          type,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: InquiryField.DatetimeField?): Unit {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("value")
    this.nullableStringAdapter.toJson(writer, value.value)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
