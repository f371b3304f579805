/*
 * Reads and writes HostEltv as a JSON object with the keys first_publish and host_eltv. Both keys
 * are required: a JSON null throws unexpectedNull while its key is being read, and a key missing
 * from the object throws missingProperty after the whole object has been read.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON [JsonAdapter] for [HostEltv], used with [Moshi].
 */
class HostEltvJsonAdapter(moshi: Moshi) : JsonAdapter<HostEltv>() {
  /**
   * Indexes 0 and 1 here select the matching branches in fromJson, so this order must stay aligned
   * with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_publish", "host_eltv")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "firstPublish")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "hostEltv")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("HostEltv").append(')') }

  override fun fromJson(reader: JsonReader): HostEltv {
    var firstPublish: Boolean? = null
    var hostEltv: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstPublish = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("firstPublish", "first_publish", reader)
        1 -> hostEltv = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hostEltv", "host_eltv", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"first_publish":true} throws missingProperty for hostEltv. Unknown keys are
    // skipped, and a repeated key keeps its last value.
    return HostEltv(
        firstPublish = firstPublish ?: throw Util.missingProperty("firstPublish", "first_publish",
            reader),
        hostEltv = hostEltv ?: throw Util.missingProperty("hostEltv", "host_eltv", reader)
    )
  }

  /**
   * Rejects a null HostEltv; both keys are always written because neither property can be null.
   */
  override fun toJson(writer: JsonWriter, value: HostEltv?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_publish")
    booleanAdapter.toJson(writer, value.firstPublish)
    writer.name("host_eltv")
    doubleAdapter.toJson(writer, value.hostEltv)
    writer.endObject()
  }
}
