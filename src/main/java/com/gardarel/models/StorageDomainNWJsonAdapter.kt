/*
 * Converts StorageDomainNW to and from JSON with snake_case keys, using one adapter per distinct
 * property type. nullableStringAdapter serves the four optional strings, and stringAdapter serves
 * the required label and value. classes, label and value are required: an explicit null throws
 * unexpectedNull at once, and an absent key throws missingProperty after the whole object is read.
 * The classes list is decoded by the element adapter that Moshi resolves, so an exception from any
 * nested class aborts the whole domain.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [Moshi] generated adaptor for [StorageDomainNW].
 */
class StorageDomainNWJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StorageDomainNW>() {
  /**
   * The eight positions 0 to 7 are the branch numbers in fromJson, so inserting a name means
   * renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("associated_vehicle_type",
      "classes", "default_operating_group", "icon_url", "label", "selected_icon_url",
      "show_operating_group_toggle", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "associatedVehicleType")

  private val listOfStorageClassNWAdapter: JsonAdapter<List<StorageDomainNW.StorageClassNW>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StorageDomainNW.StorageClassNW::class.java), emptySet(), "classes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  /**
   * javaObjectType selects the boxed Boolean adapter, so a JSON null reads as null instead of
   * failing as a primitive boolean would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showOperatingGroupToggle")

  override fun fromJson(reader: JsonReader): StorageDomainNW {
    // Each local stays null until its key is read; for the required ones, null afterwards means
    // the key was absent.
    var associatedVehicleType: String? = null
    var classes: List<StorageDomainNW.StorageClassNW>? = null
    var defaultOperatingGroup: String? = null
    var iconUrl: String? = null
    var label: String? = null
    var selectedIconUrl: String? = null
    var showOperatingGroupToggle: Boolean? = null
    var value: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> associatedVehicleType = nullableStringAdapter.fromJson(reader)
        // An empty array is accepted as an empty classes list; only JSON null or a missing key
        // fails.
        1 -> classes = listOfStorageClassNWAdapter.fromJson(reader) ?: throw Util.unexpectedNull("classes", "classes", reader)
        2 -> defaultOperatingGroup = nullableStringAdapter.fromJson(reader)
        3 -> iconUrl = nullableStringAdapter.fromJson(reader)
        4 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        5 -> selectedIconUrl = nullableStringAdapter.fromJson(reader)
        6 -> showOperatingGroupToggle = nullableBooleanAdapter.fromJson(reader)
        // Errors for this key report the property as value__ and the JSON key as value.
        7 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"label":"A","value":"b"} with no classes key fails here with missingProperty for
    // classes. The optional properties may stay null, but the three required ones cannot.
    return StorageDomainNW(
        associatedVehicleType = associatedVehicleType,
        classes = classes ?: throw Util.missingProperty("classes", "classes", reader),
        defaultOperatingGroup = defaultOperatingGroup,
        iconUrl = iconUrl,
        label = label ?: throw Util.missingProperty("label", "label", reader),
        selectedIconUrl = selectedIconUrl,
        showOperatingGroupToggle = showOperatingGroupToggle,
        value = value ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Keys are written in the same order as options, and each one goes through the same adapter that
   * reads it back in fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: StorageDomainNW?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("associated_vehicle_type")
    nullableStringAdapter.toJson(writer, value_.associatedVehicleType)
    writer.name("classes")
    listOfStorageClassNWAdapter.toJson(writer, value_.classes)
    writer.name("default_operating_group")
    nullableStringAdapter.toJson(writer, value_.defaultOperatingGroup)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("selected_icon_url")
    nullableStringAdapter.toJson(writer, value_.selectedIconUrl)
    writer.name("show_operating_group_toggle")
    nullableBooleanAdapter.toJson(writer, value_.showOperatingGroupToggle)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("StorageDomainNW").append(')') }
}
