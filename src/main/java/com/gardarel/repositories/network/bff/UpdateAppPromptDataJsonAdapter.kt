/*
 * Converts UpdateAppPromptData to and from a JSON object with a single "dismissable" key. The key
 * may be missing or null, and in both cases dismissable comes back as null. Other keys are
 * skipped. toJson throws on a null value instead of writing one, so nullable uses need nullSafe().
 */
package com.gardarel.repositories.network.bff


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateAppPromptDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateAppPromptData>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "dismissable"
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  init {
    val emptySet = emptySet<Annotation>()
    // Uses the boxed Boolean type, so that a JSON null reaches the model as null and is not
    // rejected.
    nullableBooleanAdapter = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet, "dismissable")
  }

  override fun toString(): String = buildString(41) { append(
      "GeneratedJsonAdapter(UpdateAppPromptData)") }
  override fun fromJson(reader: JsonReader): UpdateAppPromptData {
    reader.beginObject()

    var dismissable: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "dismissable" appears more than once, the last value wins.
        0 -> dismissable = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          continue
        }
      }
    }
    reader.endObject()
    return UpdateAppPromptData(dismissable = dismissable)
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAppPromptData?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      beginObject()
      name("dismissable")
      nullableBooleanAdapter.toJson(this, value_.dismissable)
      endObject()
    }
  }
}
