/*
 * Converts StartUpPromptData to and from JSON. prompt_type is the only required key. The three
 * payload objects are each optional and decoded by their own adapter. fromJson leaves a payload
 * null when its key is absent or holds JSON null, so callers can see which payloads came with the
 * prompt type. toJson writes all four keys in a fixed order whether or not the payloads are null.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartUpPromptDataJsonAdapter(moshi: Moshi) : JsonAdapter<StartUpPromptData>() {
  /**
   * The index of each name is what selectName returns and what fromJson's when matches on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("prompt_type", "host_quality", "submit_review", "update_app")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mPromptType")

  /**
   * The nullable declared type lets a JSON null be stored as a null field instead of raising an
   * error, unlike prompt_type.
   */
  private val nullableHostQualityPromptDataAdapter: JsonAdapter<StartUpPromptData.HostQualityPromptData?> =
      moshi.adapter(StartUpPromptData.HostQualityPromptData::class.java, emptySet(), "hostQualityPromptData")

  private val nullableSubmitReviewPromptDataAdapter: JsonAdapter<SubmitReviewPromptData?> =
      moshi.adapter(SubmitReviewPromptData::class.java, emptySet(), "submitReviewPromptData")

  private val nullableUpdateAppPromptDataAdapter: JsonAdapter<UpdateAppPromptData?> =
      moshi.adapter(UpdateAppPromptData::class.java, emptySet(), "updateAppPromptData")

  override fun fromJson(reader: JsonReader): StartUpPromptData {
    var mPromptType: String? = null
    var hostQualityPromptData: StartUpPromptData.HostQualityPromptData? = null
    var submitReviewPromptData: SubmitReviewPromptData? = null
    var updateAppPromptData: UpdateAppPromptData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only prompt_type throws on null. Example: "prompt_type": null fails here, while
        // "host_quality": null just leaves that payload null.
        0 -> mPromptType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("mPromptType", "prompt_type", reader)
        // A key repeated later in the object overwrites the earlier value, as for every field
        // here.
        1 -> hostQualityPromptData = nullableHostQualityPromptDataAdapter.fromJson(reader)
        2 -> submitReviewPromptData = nullableSubmitReviewPromptDataAdapter.fromJson(reader)
        3 -> updateAppPromptData = nullableUpdateAppPromptDataAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body holding only prompt_type yields a value with all three payloads null.
    return StartUpPromptData(
        mPromptType = mPromptType ?: throw Util.missingProperty("mPromptType", "prompt_type", reader),
        hostQualityPromptData = hostQualityPromptData,
        submitReviewPromptData = submitReviewPromptData,
        updateAppPromptData = updateAppPromptData,
    )
  }

  override fun toJson(writer: JsonWriter, value: StartUpPromptData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prompt_type")
    // mPromptType is non-null, so the required key is always written as a string.
    stringAdapter.toJson(writer, value.mPromptType)
    writer.name("host_quality")
    nullableHostQualityPromptDataAdapter.toJson(writer, value.hostQualityPromptData)
    writer.name("submit_review")
    nullableSubmitReviewPromptDataAdapter.toJson(writer, value.submitReviewPromptData)
    writer.name("update_app")
    nullableUpdateAppPromptDataAdapter.toJson(writer, value.updateAppPromptData)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(StartUpPromptData)"
}
