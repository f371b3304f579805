/*
 * Converts HostResourcesChecklistItem to and from a JSON object with eight keys. One string
 * adapter serves the seven text fields, and a boxed Boolean adapter serves completed. Both come
 * from the Moshi instance once, at construction. Reading fills local variables as names are
 * matched and builds the item only after the object closes. Writing emits every key in the same
 * order as the options list.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostResourcesChecklistItemJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<HostResourcesChecklistItem>() {
  /**
   * Position in this list is the index selectName returns, so entry 5, call_to_action, lands in
   * branch 5 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("icon_url",
      "type",
      "priority",
      "title",
      "body",
      "call_to_action",
      "completed",
      "schedule_form_url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "iconUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completed")

  override fun toString(): String = "GeneratedJsonAdapter(${"HostResourcesChecklistItem"})"

  override fun fromJson(reader: JsonReader): HostResourcesChecklistItem {
    var iconUrl: String? = null
    var type: String? = null
    var priority: String? = null
    var title: String? = null
    var body: String? = null
    var callToAction: String? = null
    var completed: Boolean? = null
    var scheduleFormUrl: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iconUrl = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        // Priority and call-to-action stay raw strings here and become enums later through the
        // model's lazy properties, so an unknown value such as "urgent" is kept rather than
        // rejected.
        2 -> priority = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> body = nullableStringAdapter.fromJson(reader)
        5 -> callToAction = nullableStringAdapter.fromJson(reader)
        6 -> completed = nullableBooleanAdapter.fromJson(reader)
        7 -> scheduleFormUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unrecognised keys are dropped, so they do not appear when the item is written back
          // out.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local names differ from the constructor's: priority and callToAction feed mPriority and
    // mCallToAction.
    return HostResourcesChecklistItem(
        iconUrl = iconUrl, type = type, mPriority = priority, title = title, body = body,
        mCallToAction = callToAction, completed = completed, scheduleFormUrl = scheduleFormUrl)
  }

  override fun toJson(writer: JsonWriter, value: HostResourcesChecklistItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("priority")
    // The raw string is written, not the parsed enum, so a value that was read is written back
    // unchanged.
    nullableStringAdapter.toJson(writer, value.mPriority)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("call_to_action")
    nullableStringAdapter.toJson(writer, value.mCallToAction)
    writer.name("completed")
    nullableBooleanAdapter.toJson(writer, value.completed)
    writer.name("schedule_form_url")
    nullableStringAdapter.toJson(writer, value.scheduleFormUrl)
    writer.endObject()
  }
}
