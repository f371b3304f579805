/*
 * Converts SubmitDocumentVerificationRequest to and from a JSON object whose only member is
 * "data", delegating the nested value to a Moshi adapter for its Data type. During reading, a
 * bitmask records whether "data" appeared. If it did, the constructor is called directly. If it
 * did not, the Kotlin defaults constructor is found reflectively, stored in constructorRef for
 * later reads, and given the mask so the class's own default for data is used.
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubmitDocumentVerificationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubmitDocumentVerificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SubmitDocumentVerificationRequest.Data> =
      moshi.adapter(SubmitDocumentVerificationRequest.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<SubmitDocumentVerificationRequest>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SubmitDocumentVerificationRequest").append(')')
  }


  override fun fromJson(reader: JsonReader): SubmitDocumentVerificationRequest {
    var data_: SubmitDocumentVerificationRequest.Data? = null
    // Bit 0 of mask0 stands for the data parameter; a set bit means "use the default", so starting
    // at -1 marks every parameter as not yet supplied.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data_
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
          // Clearing bit 0 turns -1 into 0xfffffffe, which is -2 as an Int, marking data as
          // supplied.
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With "data" present, mask0 is -2 and matches, so data_ is non-null and the cast holds. With
    // "data" absent, mask0 stays -1 and the reflective path runs.
    return if (mask0 == 0xfffffffeL.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SubmitDocumentVerificationRequest(
          data = data_ as SubmitDocumentVerificationRequest.Data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SubmitDocumentVerificationRequest> =
          this.constructorRef ?:
          SubmitDocumentVerificationRequest::class.java.getDeclaredConstructor(
          SubmitDocumentVerificationRequest.Data::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are data_ (null when absent), the mask with bit 0 still set so the default
      // is applied, and null for the trailing marker parameter of the defaults constructor.
      localConstructor.newInstance(
          data_,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SubmitDocumentVerificationRequest?) {
    // A null request is refused rather than written as JSON null; the nullSafe wrapper is needed
    // for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
