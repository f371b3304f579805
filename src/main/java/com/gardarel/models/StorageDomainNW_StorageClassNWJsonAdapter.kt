/*
 * Converts StorageDomainNW.StorageClassNW, the element type of a domain's classes list, to and
 * from JSON. Six of its nine properties are required: associated_vehicle_type, icon_url, label,
 * operating_group, selected_icon_url and value must be present and non-null. default_length,
 * fields and questions may be null or missing. The nested field and question lists are handed to
 * adapters that Moshi resolves for their element types.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [Moshi] generated adaptor for [StorageDomainNW.StorageClassNW].
 */
class StorageDomainNW_StorageClassNWJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorageDomainNW.StorageClassNW>() {
  /**
   * Branch numbers 0 to 8 in fromJson are these positions, so the list and the when branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("associated_vehicle_type",
      "default_length", "fields", "icon_url", "label", "operating_group", "questions",
      "selected_icon_url", "value")

  /**
   * The name passed here only labels Moshi's lookup errors, so sharing this adapter across all
   * five required string properties does not affect parsing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "associatedVehicleType")

  /**
   * The boxed Int lets a JSON null for default_length read as null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "defaultLength")

  private val nullableListOfStorageClassFieldNWAdapter:
      JsonAdapter<List<StorageDomainNW.StorageClassNW.StorageClassFieldNW>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StorageDomainNW.StorageClassNW.StorageClassFieldNW::class.java), emptySet(), "fields")

  /**
   * This is a non-null list type, so operating_group must be a JSON array; fromJson rejects an
   * explicit null.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "operatingGroup")

  private val nullableListOfStorageClassQuestionNWAdapter:
      JsonAdapter<List<StorageDomainNW.StorageClassNW.StorageClassQuestionNW>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StorageDomainNW.StorageClassNW.StorageClassQuestionNW::class.java), emptySet(), "questions")

  override fun fromJson(reader: JsonReader): StorageDomainNW.StorageClassNW {
    // Every local starts null; after the loop, a null in a required slot means its key never
    // appeared.
    var associatedVehicleType: String? = null
    var defaultLength: Int? = null
    var fields: List<StorageDomainNW.StorageClassNW.StorageClassFieldNW>? = null
    var iconUrl: String? = null
    var label: String? = null
    var operatingGroup: List<String>? = null
    var questions: List<StorageDomainNW.StorageClassNW.StorageClassQuestionNW>? = null
    var selectedIconUrl: String? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each required key throws unexpectedNull as soon as it holds JSON null, before the rest
        // of the object is read.
        0 -> associatedVehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("associatedVehicleType", "associated_vehicle_type", reader)
        1 -> defaultLength = nullableIntAdapter.fromJson(reader)
        2 -> fields = nullableListOfStorageClassFieldNWAdapter.fromJson(reader)
        3 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
            "icon_url", reader)
        4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        // An empty array [] is accepted as an empty operating group; only null or absence fails.
        5 -> operatingGroup = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatingGroup", "operating_group", reader)
        6 -> questions = nullableListOfStorageClassQuestionNWAdapter.fromJson(reader)
        7 -> selectedIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedIconUrl", "selected_icon_url", reader)
        // Errors here name the property value__ and the JSON key value.
        8 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with all six required keys but no fields, questions or default_length
    // builds a class with those three null. Dropping icon_url instead throws missingProperty
    // naming iconUrl and icon_url.
    return StorageDomainNW.StorageClassNW(
        associatedVehicleType = associatedVehicleType ?: throw Util.missingProperty("associatedVehicleType", "associated_vehicle_type", reader),
        defaultLength = defaultLength,
        fields = fields,
        iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "icon_url", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        operatingGroup = operatingGroup ?: throw Util.missingProperty("operatingGroup",
            "operating_group", reader),
        questions = questions,
        selectedIconUrl = selectedIconUrl ?: throw Util.missingProperty("selectedIconUrl",
            "selected_icon_url", reader),
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Always names all nine keys in options order; the writer decides what a null optional value
   * becomes in the output.
   */
  override fun toJson(writer: JsonWriter, value_: StorageDomainNW.StorageClassNW?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("associated_vehicle_type")
    stringAdapter.toJson(writer, value_.associatedVehicleType)
    writer.name("default_length")
    nullableIntAdapter.toJson(writer, value_.defaultLength)
    writer.name("fields")
    nullableListOfStorageClassFieldNWAdapter.toJson(writer, value_.fields)
    writer.name("icon_url")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("operating_group")
    listOfStringAdapter.toJson(writer, value_.operatingGroup)
    writer.name("questions")
    nullableListOfStorageClassQuestionNWAdapter.toJson(writer, value_.questions)
    writer.name("selected_icon_url")
    stringAdapter.toJson(writer, value_.selectedIconUrl)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * 52 is only the builder's initial capacity for the adapter's display name.
   */
  override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("StorageDomainNW.StorageClassNW").append(')') }
}
