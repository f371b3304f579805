/*
 * Moshi adapter for AttributeCombination. fromJson reads both fields and uses a bit mask to record
 * whether the defaulted parameter arrived. It then calls either the normal constructor or the
 * Kotlin default-argument constructor, so exposure gets its default when it is absent. The
 * reflective constructor is looked up once and cached.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeCombinationJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeCombination>() {
  private val options: Options = Options.of("can_store_vehicle", "exposure")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canStoreVehicle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "exposure")

  @Volatile
  private var constructorRef: Constructor<AttributeCombination>? = null

  override fun fromJson(reader: JsonReader): AttributeCombination? {
    var canStoreVehicle: Boolean? = null
    var exposure: String? = null
    // Every bit starts set, and clearing bit 1 (0x2) records that exposure was present.
    // can_store_vehicle has no default and never clears a bit.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canStoreVehicle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canStoreVehicle", "can_store_vehicle", reader)
        }
        1 -> {
          exposure = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning exposure was read and no default is
    // needed. Example: {"can_store_vehicle":true} leaves the mask at -1 and takes the else branch,
    // where the mask tells the constructor to use exposure's default.
    if (mask == 0xfffffffd.toInt()) {
      return AttributeCombination(canStoreVehicle ?: throw Util.missingProperty("canStoreVehicle", "can_store_vehicle", reader), exposure)
    } else {
      val localConstructorRef = this.constructorRef
      return if (localConstructorRef == null) {
        // This is looked up when first needed and stored in the volatile field. Its parameters are
        // the two properties, the mask and the default-constructor marker.
        val constructorRef = AttributeCombination::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
        constructorRef
      } else {
        localConstructorRef
      }.newInstance(canStoreVehicle ?: throw Util.missingProperty("canStoreVehicle", "can_store_vehicle", reader), exposure, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AttributeCombination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("can_store_vehicle")
    booleanAdapter.toJson(writer, value_.canStoreVehicle)
    writer.name("exposure")
    nullableStringAdapter.toJson(writer, value_.exposure)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AttributeCombination)"
}
