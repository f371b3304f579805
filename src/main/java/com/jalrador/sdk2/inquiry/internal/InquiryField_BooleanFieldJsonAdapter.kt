/*
 * Reads and writes InquiryField.BooleanField as a JSON object with a nullable boolean "value" and
 * a "type" string that may be absent but not null, skipping any other keys. While reading,
 * fromJson records in a bit mask whether "type" appeared. It then builds the result with the plain
 * constructor, or with a defaults constructor that it finds by reflection once and caches for
 * later calls.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class InquiryField_BooleanFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InquiryField.BooleanField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.BooleanField>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("InquiryField.BooleanField").append(')') }

  public override fun fromJson(reader: JsonReader): InquiryField.BooleanField {
    var value_: Boolean? = null
    var type: String? = null
    // Starts with every bit set. Bit 1 (value 2) stands for type, and under Kotlin's
    // defaults-constructor convention a set bit means that parameter takes its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> value_ = nullableBooleanAdapter.fromJson(reader)
        1 -> {
          type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          // -1 and 0xfffffffd gives 0xfffffffd (-3), so a repeated "type" key leaves the mask
          // unchanged and the last value wins.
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

    // Equal only when type was read. value_ has no bit, so a missing "value" still takes this
    // branch and passes null.
    return if (mask0 == 0xfffffffd.toInt()) {
      InquiryField.BooleanField(value_, type as String)
    } else {
      val constructorRef = this.constructorRef
          ?: InquiryField.BooleanField::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      constructorRef.newInstance(value_,
          type,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: InquiryField.BooleanField?): Unit {
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("value")
    this.nullableBooleanAdapter.toJson(writer, value.value)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
