/*
 * Moshi adapter for ConfirmPhotoRequest. It reads confirmed when present and otherwise lets the
 * Kotlin default constructor supply it. The constructor found by reflection is cached across
 * calls.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfirmPhotoRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmPhotoRequest>() {
  private val options: Options = Options.of("confirmed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "confirmed")

  @Volatile
  private var constructorRef: Constructor<ConfirmPhotoRequest>? = null

  override fun fromJson(reader: JsonReader): ConfirmPhotoRequest? {
    // false is only a placeholder. If the name never appears, the default-argument constructor
    // ignores it and uses the declared default of true.
    var confirmed: Boolean? = false
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          confirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmed",
              "confirmed", reader)
          // Clears bit 0 to mark confirmed as given. An explicit JSON null throws before this line
          // runs.
          mask = mask and 0x00000001.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"confirmed":false} leaves the mask at 0xfffffffe (-2) and builds directly with
    // false. {} keeps the mask at -1 and goes through the default constructor, giving confirmed =
    // true.
    if (mask == 0xfffffffe.toInt()) {
      return ConfirmPhotoRequest(confirmed as Boolean)
    } else {
      val localConstructorRef = this.constructorRef
      return if (localConstructorRef == null) {
        val constructorRef = ConfirmPhotoRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
        constructorRef
      } else {
        localConstructorRef
      }.newInstance(confirmed, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmPhotoRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmed")
    // Always writes confirmed, even when it equals the default.
    booleanAdapter.toJson(writer, value_.confirmed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ConfirmPhotoRequest)"
}
