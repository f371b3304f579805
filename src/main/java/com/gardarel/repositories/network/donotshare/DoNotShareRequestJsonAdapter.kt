/*
 * Converts DoNotShareRequest to and from JSON with Moshi, handing each field to a nullable Int or
 * String adapter taken from Moshi at construction. fromJson reads keys in any order, records in a
 * bitmask which ones appeared, then builds the object directly or through a cached reflective
 * default-argument constructor.
 */
package com.gardarel.repositories.network.donotshare

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DoNotShareRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DoNotShareRequest>() {
  /**
   * The position of each name here is the case number selectName returns below, and a name not
   * listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "anonymous_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "anonymousId")

  /**
   * Looked up once and then reused; if two threads race, the lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<DoNotShareRequest>? = null

  override fun fromJson(reader: JsonReader): DoNotShareRequest {
    reader.beginObject()
    var userId: Int? = null
    var anonymousId: String? = null
    // A bit still set marks a property absent from the JSON, left to the constructor's default
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = nullableIntAdapter.fromJson(reader)
          // A key present with a JSON null still clears its bit, so the explicit null is passed
          // rather than the default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          anonymousId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 1 and 2 cleared is -4, meaning both keys appeared and no default is needed.
    if (mask0 == -4) {
      return DoNotShareRequest(
          userId = userId,
          anonymousId = anonymousId
      )
    } else {
      val localConstructor: Constructor<DoNotShareRequest> = this.constructorRef
          ?: DoNotShareRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; for example,
      // {"user_id":5} leaves mask0 at -2, so anonymousId takes its default of null.
      return localConstructor.newInstance(userId, anonymousId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: DoNotShareRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_id")
    nullableIntAdapter.toJson(writer, value.userId)
    writer.name("anonymous_id")
    nullableStringAdapter.toJson(writer, value.anonymousId)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DoNotShareRequest").append(')') }
}
