/*
 * Reads and writes InquiryField.IntegerField as a JSON object with "value", a nullable integer,
 * and "type", a string. Parsing loops over the object's keys into locals. It constructs directly
 * when "type" was seen and otherwise uses reflection with a default mask. Writing emits the same
 * two keys.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [InquiryField.IntegerField]. */
public class InquiryField_IntegerFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InquiryField.IntegerField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  /**
   * A boxed Integer adapter, so an explicit JSON null for "value" is accepted and stored as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
      Int::class.javaObjectType, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.IntegerField>? = null

  override fun toString(): String = StringTable.build(47, "GeneratedJsonAdapter(InquiryField.IntegerField)")

  override fun fromJson(reader: JsonReader): InquiryField.IntegerField {
    var value: Int? = null
    var type: String? = null
    // Starts as -1 with every bit set; only the "type" branch clears a bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> value = nullableIntAdapter.fromJson(reader)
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
    // For example, {"value":3,"type":"x"} ends with mask0 = -3 and takes this branch, while
    // {"value":3} keeps -1 and falls through.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return InquiryField.IntegerField(
          value,
          type!!
      )
    }
    // Obtained through reflection because the default-argument constructor is synthetic and cannot
    // be called from Kotlin source. The trailing null below fills its marker parameter.
    val localConstructor: Constructor<InquiryField.IntegerField> = this.constructorRef ?:
        InquiryField.IntegerField::class.java.getDeclaredConstructor(java.lang.Integer::class.java, java.lang.String::class.java,
        Int::class.javaPrimitiveType, Util.defaultMarker).also { this.constructorRef = it }
    return localConstructor.newInstance(
        value,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.IntegerField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
