/*
 * Converts HostQualityAlertItem to and from JSON with Moshi. fromJson walks one JSON object and
 * uses the index that selectName returns to route each value to a per-type adapter. It gathers the
 * values in local nullable variables and builds the item only after endObject. toJson writes all
 * six keys in a fixed order and delegates each value to the matching adapter.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HostQualityAlertItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HostQualityAlertItem>() {
  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson
   * depend on that order. Reordering these names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "description", "reason", "relevant_info", "status", "steps")

  /**
   * The adapters are looked up once, when the adapter is constructed, and reused for every call.
   * The last argument gives the property name for Moshi's error reporting.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      kotlin.collections.emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "description")

  private val nullableHostQualityAlertRelevantInfoAdapter:
      JsonAdapter<HostQualityAlertItem.HostQualityAlertRelevantInfo?> = moshi.adapter(HostQualityAlertItem.HostQualityAlertRelevantInfo::class.java, emptySet(), "relevantInfo")

  /**
   * The element type is built with Types.newParameterizedType so that Moshi resolves an adapter
   * for List of HostQualityActionStep. That adapter then converts each element with the step
   * adapter.
   */
  private val nullableListOfHostQualityActionStepAdapter:
      JsonAdapter<List<HostQualityAlertItem.HostQualityActionStep>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HostQualityAlertItem.HostQualityActionStep::class.java),
      kotlin.collections.emptySet(), "hostQualityActionSteps")

  override fun toString(): String = (
      "GeneratedJsonAdapter(HostQualityAlertItem)")

  override fun fromJson(reader: JsonReader): HostQualityAlertItem {
    var id: Int? = null
    var description: String? = null
    var reason: String? = null
    var relevantInfo: HostQualityAlertItem.HostQualityAlertRelevantInfo? = null
    var mStatus: String? = null
    var hostQualityActionSteps: List<HostQualityAlertItem.HostQualityActionStep>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name outside options gives -1. Skipping both the name and its value ignores extra
          // keys instead of failing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for id throws at once. An absent id is caught later, when the item
        // is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // If a key appears twice, the later value overwrites the earlier one.
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> reason = nullableStringAdapter.fromJson(reader)
        3 -> relevantInfo = nullableHostQualityAlertRelevantInfoAdapter.fromJson(reader)
        4 -> mStatus = nullableStringAdapter.fromJson(reader)
        5 -> hostQualityActionSteps = nullableListOfHostQualityActionStepAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only id is required. For example, {"id":5,"status":"open","extra":1} yields id 5 and mStatus
    // "open", with every other field null.
    return HostQualityAlertItem(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      description = description,
      reason = reason,
      relevantInfo = relevantInfo,
      mStatus = mStatus,
      hostQualityActionSteps = hostQualityActionSteps,
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: HostQualityAlertItem?) {
    // This adapter rejects a null item itself, so callers that need nulls must use the nullSafe
    // wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted even when its value is null. Whether a null key actually appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer,
        value.id)
    writer.name("description")
    nullableStringAdapter.toJson(writer,
        value.description)
    writer.name("reason")
    nullableStringAdapter.toJson(writer,
        value.reason)
    writer.name("relevant_info")
    nullableHostQualityAlertRelevantInfoAdapter.toJson(writer,
        value.relevantInfo)
    writer.name("status")
    nullableStringAdapter.toJson(writer,
        value.mStatus)
    writer.name("steps")
    nullableListOfHostQualityActionStepAdapter.toJson(writer,
        value.hostQualityActionSteps)
    writer.endObject()
  }
}
