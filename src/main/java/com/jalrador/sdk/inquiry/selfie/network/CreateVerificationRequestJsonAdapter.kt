/*
 * Converts CreateVerificationRequest to and from a JSON object whose "data" field goes through the
 * Data adapter that Moshi supplies. The data parameter has a default, so fromJson uses a bit mask
 * to record whether the key appeared. If it did, the normal constructor is called. If not, a
 * reflective constructor that takes the mask fills in the class's own default. That Constructor is
 * looked up once and cached in constructorRef.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateVerificationRequest>() {
  @Volatile
  private var constructorRef: Constructor<CreateVerificationRequest>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<CreateVerificationRequest.Data> =
      moshi.adapter<CreateVerificationRequest.Data>(CreateVerificationRequest.Data::class.java,
      emptySet(), "data")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateVerificationRequest").append(')') }

  public override fun fromJson(reader: JsonReader): CreateVerificationRequest {
    var data_: CreateVerificationRequest.Data? = null
    // Each cleared bit marks a parameter with a default that was present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
          // This clears bit 0, the bit for data: -1 (0xffffffff) becomes 0xfffffffe, the value the
          // check after endObject compares against.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The values are equal only when data was read, so data_ is non-null and the cast holds. For
    // {}, mask0 stays -1 and execution falls through.
    if (mask0 == 0xfffffffe.toInt()) {
      // All defaulted parameters are set, call the constructor directly
      return CreateVerificationRequest(
          data = data_ as CreateVerificationRequest.Data
      )
    }
    // Otherwise go through the synthetic defaults constructor
    val localConstructor: Constructor<CreateVerificationRequest> = this.constructorRef
        ?: CreateVerificationRequest::class.java.getDeclaredConstructor(
            CreateVerificationRequest.Data::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // With mask0 still -1, bit 0 remains set and data_ is null, so this constructor applies the
    // default for data. The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        data_,
        mask0,
        null
    )
  }

  /**
   * toJson always writes "data", even when the value came from the default, and it throws on null
   * input.
   */
  public override fun toJson(writer: JsonWriter, value_: CreateVerificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
