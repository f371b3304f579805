/*
 * Converts InquiryField.DateField to and from a JSON object whose "value" is a nullable string and
 * whose "type" is a string. The value is kept as raw text, and no date parsing happens here.
 * Unknown keys are skipped. When "type" is missing, the object is built through Kotlin's defaults
 * constructor, which is looked up once by reflection.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class InquiryField_DateFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InquiryField.DateField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.DateField>? = null

  /**
   * Capacity 44 is the exact length of the text: 21 for the prefix, 22 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("InquiryField.DateField").append(')') }

  public override fun fromJson(reader: JsonReader): InquiryField.DateField {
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
      InquiryField.DateField(value_, type as String)
    } else {
      // Reached with mask0 still -1 and type null. The mask and the null marker let the synthetic
      // constructor replace type with its default.
      val constructorRef = this.constructorRef
          ?: InquiryField.DateField::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      constructorRef.newInstance(value_,
          type,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: InquiryField.DateField?): Unit {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("value")
    this.nullableStringAdapter.toJson(writer, value.value)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
