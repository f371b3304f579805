/*
 * Maps InquiryField.StringField to a JSON object and back. "value" may be missing or null, "type"
 * may be missing but not null, and other keys are ignored. fromJson and toJson share the two
 * delegate adapters obtained from Moshi at construction, and writing names the keys in the order
 * value, then type.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class InquiryField_StringFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InquiryField.StringField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.StringField>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InquiryField.StringField").append(')') }

  public override fun fromJson(reader: JsonReader): InquiryField.StringField {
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
          // Clearing bit 1 turns -1 into -3 (0xfffffffd), the exact value the return check below
          // compares against.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops the whole value after it,
          // including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return if (mask0 == 0xfffffffd.toInt()) {
      InquiryField.StringField(value_, type as String)
    } else {
      val constructorRef = this.constructorRef
          ?: InquiryField.StringField::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      constructorRef.newInstance(value_,
          type,
          mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: InquiryField.StringField?): Unit {
    // A null instance is rejected here; callers that need to write null must use the nullSafe()
    // wrapper.
    value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("value")
    this.nullableStringAdapter.toJson(writer, value.value)
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
