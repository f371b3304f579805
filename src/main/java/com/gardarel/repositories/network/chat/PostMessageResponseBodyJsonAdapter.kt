/*
 * Reads and writes PostMessageResponseBody as JSON. The options table's index order selects the
 * when branch in fromJson. Each property has its own nullable adapter, obtained from Moshi at
 * construction. No field is required: an absent or null key leaves its property null, and unknown
 * keys are skipped.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.gardarel.repositories.network.chat.PostMessageResponseBody.FailedMessageInfo
import com.gardarel.repositories.network.chat.PostMessageResponseBody.SucceededMessageInfo

class PostMessageResponseBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PostMessageResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("failed", "phone_number",
      "succeeded")

  private val nullableListOfFailedMessageInfoAdapter: JsonAdapter<List<FailedMessageInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FailedMessageInfo::class.java),
      emptySet(), "failedMessageInfoList")

  /**
   * javaObjectType gives the boxed Boolean, so a JSON null maps to null instead of failing the way
   * a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "phoneNumber")

  private val nullableListOfSucceededMessageInfoAdapter: JsonAdapter<List<SucceededMessageInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SucceededMessageInfo::class.java),
      emptySet(), "succeededMessageInfoList")

  override fun toString(): String = "GeneratedJsonAdapter(PostMessageResponseBody)"

  override fun fromJson(reader: JsonReader): PostMessageResponseBody {
    var failedMessageInfoList: List<FailedMessageInfo>? = null
    var phoneNumber: Boolean? = null
    var succeededMessageInfoList: List<SucceededMessageInfo>? = null
    reader.beginObject()
    // If a key repeats, the later value wins, because each branch just reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: parsing {} produces a body whose three properties are all null, so callers must
        // handle each list and the flag being missing.
        0 -> failedMessageInfoList = nullableListOfFailedMessageInfoAdapter.fromJson(reader)
        1 -> phoneNumber = nullableBooleanAdapter.fromJson(reader)
        2 -> succeededMessageInfoList = nullableListOfSucceededMessageInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults or missing-property checks apply here; the locals pass straight through, null or
    // not.
    return PostMessageResponseBody(
        failedMessageInfoList = failedMessageInfoList, 
        phoneNumber = phoneNumber, 
        succeededMessageInfoList = succeededMessageInfoList
    )
  }

  override fun toJson(writer: JsonWriter, value: PostMessageResponseBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three names are written; whether a null property then appears as null or is dropped
    // follows the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("failed")
    nullableListOfFailedMessageInfoAdapter.toJson(writer, value.failedMessageInfoList)
    writer.name("phone_number")
    nullableBooleanAdapter.toJson(writer, value.phoneNumber)
    writer.name("succeeded")
    nullableListOfSucceededMessageInfoAdapter.toJson(writer, value.succeededMessageInfoList)
    writer.endObject()
  }
}
