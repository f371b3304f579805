/*
 * Converts between JSON objects and ListingStorageType, mapping keys such as default_size and
 * icon_url onto constructor parameters. fromJson reads the object in one pass and notes in a bit
 * mask whether attributeCombinations and iconUrl appeared. That mask decides whether the plain
 * constructor or Kotlin's default-argument constructor builds the result. The second constructor
 * is found by reflection and kept in constructorRef. toJson writes all six keys in a fixed order.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingStorageTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ListingStorageType>() {
  /**
   * A name's position here is the index selectName returns, so the when branches in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "label", "indoor", "default_size",
      "attribute_combinations", "icon_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "indoor")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "defaultSize")

  private val listOfAttributeCombinationAdapter: JsonAdapter<List<AttributeCombination>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AttributeCombination::class.java), emptySet(),
      "attributeCombinations")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

  @Volatile
  private var constructorRef: Constructor<ListingStorageType>? = null

  override fun fromJson(reader: JsonReader): ListingStorageType {
    var name: String? = null
    var label: String? = null
    var indoor: Boolean? = null
    var defaultSize: Int? = null
    var attributeCombinations: List<AttributeCombination>? = null
    var iconUrl: String? = null
    // Bits cleared here mark the parameters with default values that were present in the JSON.
    var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(options)) {
        // Required keys reject an explicit JSON null at once, but an absent key is reported only
        // after endObject; a repeated key keeps its last value.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        2 -> indoor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indoor", "indoor", reader)
        3 -> defaultSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("defaultSize", "default_size",
               reader)
        4 -> {
          attributeCombinations = listOfAttributeCombinationAdapter.fromJson(reader)
               ?: throw Util.unexpectedNull("attributeCombinations", "attribute_combinations", reader)
          // Bit 0x10 stands for constructor parameter index 4; clearing it tells the
          // default-argument constructor this value was supplied.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          // A JSON null is kept and still clears bit 0x20, so an explicit null replaces the
          // parameter's default.
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -49 is -1 with bits 0x10 and 0x20 cleared. With only icon_url present the mask is -33, so
    // this branch is skipped, and the set bit 0x10 makes the other constructor use the default for
    // attributeCombinations.
    if (mask0 == -49) {
      // Every parameter with a default value was present, so the primary constructor is used.
      return ListingStorageType(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          label = label ?: throw Util.missingProperty("label", "label", reader),
          indoor = indoor ?: throw Util.missingProperty("indoor", "indoor", reader),
          defaultSize = defaultSize ?: throw Util.missingProperty("defaultSize", "default_size", reader),
          attributeCombinations = attributeCombinations as List<AttributeCombination>,
          iconUrl = iconUrl
      )
    } else {
      // Missing parameters fall back to their defaults through the synthetic constructor.
      val localConstructor: Constructor<ListingStorageType> = this.constructorRef
          ?: ListingStorageType::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask and null marker match the last two parameter types in the lookup above.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          label ?: throw Util.missingProperty("label", "label", reader),
          indoor ?: throw Util.missingProperty("indoor", "indoor", reader),
          defaultSize ?: throw Util.missingProperty("defaultSize", "default_size", reader),
          attributeCombinations,
          iconUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ListingStorageType?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.name("indoor")
    booleanAdapter.toJson(writer, value.indoor)
    writer.name("default_size")
    intAdapter.toJson(writer, value.defaultSize)
    writer.name("attribute_combinations")
    listOfAttributeCombinationAdapter.toJson(writer, value.attributeCombinations)
    // A null iconUrl is handed to the writer, which writes or drops it according to its
    // serializeNulls setting.
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ListingStorageType)"
}
