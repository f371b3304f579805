/*
 * Maps InquiryField.DateField to and from a JSON object that holds a nullable string "value" and a
 * string "type". Reading fills locals and a bitmask, then picks either a direct or a reflective
 * constructor. Writing emits "value" and then "type".
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [InquiryField.DateField]. */
public class InquiryField_DateFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InquiryField.DateField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * Looked up once and reused by later fromJson calls. Volatile makes the stored constructor
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InquiryField.DateField>? = null

  override fun toString(): String = StringTable.build(44, "GeneratedJsonAdapter(InquiryField.DateField)")

  override fun fromJson(reader: JsonReader): InquiryField.DateField {
    var value: String? = null
    var type: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index into options, or -1 for any other key, whose name and value
      // are both skipped. A repeated key overwrites the earlier read.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> value = nullableStringAdapter.fromJson(reader)
        1 -> {
          type = stringAdapter.fromJson(reader)
          // An explicit JSON null for "type" is rejected here, whereas an absent "type" leaves the
          // default to the constructor.
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return InquiryField.DateField(
          value,
          type!!
      )
    }
    val localConstructor: Constructor<InquiryField.DateField> = this.constructorRef ?:
        InquiryField.DateField::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.defaultMarker).also { this.constructorRef = it }
    return localConstructor.newInstance(
        value,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.DateField?) {
    // Both keys are always written, so a null value is handed to the nullable adapter rather than
    // left out by this method.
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
