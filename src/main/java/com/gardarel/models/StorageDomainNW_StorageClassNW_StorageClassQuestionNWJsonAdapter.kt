/*
 * Reads and writes StorageDomainNW.StorageClassNW.StorageClassQuestionNW as a JSON object with
 * Moshi. The checks array goes to a list adapter built from the same Moshi instance. fromJson
 * collects the five keys in any order into nullable locals. It then requires checks, error_label
 * and required to be present and non-null, while is_multiselect and title may be null or absent.
 * toJson writes the keys in the options order under their snake_case names.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StorageDomainNW_StorageClassNW_StorageClassQuestionNWJsonAdapter(moshi: Moshi) :
    JsonAdapter<StorageDomainNW.StorageClassNW.StorageClassQuestionNW>() {
  /**
   * Positions 0 to 4 match the when branches in fromJson, so reordering these names without
   * changing the branches would put values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checks",
      "error_label", "is_multiselect",
      "required", "title")

  /**
   * Built from a parameterized List type, so Moshi decodes each array element as
   * StorageClassQueCheckNW. An empty array gives an empty list and is accepted.
   */
  private val listOfStorageClassQueCheckNWAdapter:
      JsonAdapter<List<StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW::class.java),
      emptySet(), "checks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorLabel")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMultiselect")

  /**
   * This adapter backs the mandatory required flag, while nullableBooleanAdapter above keeps
   * is_multiselect optional.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "required")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override
      fun fromJson(reader: JsonReader): StorageDomainNW.StorageClassNW.StorageClassQuestionNW {
    var checks: List<StorageDomainNW.StorageClassNW.StorageClassQuestionNW.StorageClassQueCheckNW>?
        = null
    var errorLabel: String? = null
    var isMultiselect: Boolean? = null
    var required: Boolean? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checks = listOfStorageClassQueCheckNWAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("checks", "checks", reader)
        1 -> errorLabel = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("errorLabel",
            "error_label", reader)
        2 -> isMultiselect = nullableBooleanAdapter.fromJson(reader)
        // A JSON null for required is rejected here, so {"required": null} fails even though the
        // key is present.
        3 -> required = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("required", "required",
            reader)
        4 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"checks": [], "error_label": "x", "required": true} builds a question with
    // isMultiselect and title both null. Leaving out "required" makes missingProperty throw
    // instead.
    return StorageDomainNW.StorageClassNW.StorageClassQuestionNW(
        checks = checks ?: throw Util.missingProperty("checks",
            "checks", reader),
        errorLabel = errorLabel ?: throw Util.missingProperty("errorLabel",
            "error_label", reader),
        isMultiselect = isMultiselect,
        required = required ?: throw Util.missingProperty("required",
            "required", reader),
        title = title
    )
  }

  override
      fun toJson(writer: JsonWriter,
      value_: StorageDomainNW.StorageClassNW.StorageClassQuestionNW?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checks")
    listOfStorageClassQueCheckNWAdapter.toJson(writer, value_.checks)
    writer.name("error_label")
    stringAdapter.toJson(writer, value_.errorLabel)
    // When isMultiselect or title is null, whether the key appears with an explicit null depends
    // on the writer's serializeNulls setting.
    writer.name("is_multiselect")
    nullableBooleanAdapter.toJson(writer, value_.isMultiselect)
    writer.name("required")
    booleanAdapter.toJson(writer, value_.required)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(75) {
    append("GeneratedJsonAdapter(StorageDomainNW.StorageClassNW.StorageClassQuestionNW)")
  }
}
