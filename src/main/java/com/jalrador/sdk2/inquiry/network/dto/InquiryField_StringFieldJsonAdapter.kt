/*
 * Moshi adapter that maps InquiryField.StringField to and from {"value": ..., "type": ...}.
 * fromJson accepts the keys in any order, ignores other keys, and uses mask0 to tell whether
 * "type" was supplied. When it was not, fromJson falls back to a cached reflective constructor
 * that lets the class default "type". toJson writes both keys.
 */
package com.jalrador.sdk2.inquiry.network.dto

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util
import java.lang.reflect.Constructor

/** [JsonAdapter] for [InquiryField.StringField]. */
public class InquiryField_StringFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InquiryField.StringField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "type")

  /**
   * Used for "value", which may be null or absent; in both cases the local stays null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<InquiryField.StringField>? = null

  override fun toString(): String = StringTable.build(46, "GeneratedJsonAdapter(InquiryField.StringField)")

  override fun fromJson(reader: JsonReader): InquiryField.StringField {
    var value: String? = null
    var type: String? = null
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
          // stringAdapter is typed non-null, but its result is still checked, so a JSON null here
          // ends parsing with the exception from Util.unexpectedNull.
          type = stringAdapter.fromJson(reader)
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
      return InquiryField.StringField(
          value,
          type!!
      )
    }
    val localConstructor: Constructor<InquiryField.StringField> = this.constructorRef ?:
        InquiryField.StringField::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.defaultMarker).also { this.constructorRef = it }
    // Arguments follow the constructor's order: value, then type (possibly null), then the mask
    // that says which defaults to apply, then null for the marker.
    return localConstructor.newInstance(
        value,
        type,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: InquiryField.StringField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order in which the options list declares them.
    writer.beginObject()
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
