/*
 * Converts RichSystemMessage to and from a JSON object with keys "text", "action" and
 * "resource_key". Both string fields go through one shared String adapter and the key through an
 * Int adapter. Unknown keys are skipped, and once the object closes the message is built from
 * whatever was read.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichSystemMessageJsonAdapter constructor(
	moshi: Moshi
) : JsonAdapter<RichSystemMessage>() {
	/**
	 * Indexes are "text" 0, "action" 1 and "resource_key" 2, and they must match the branches in
	 * fromJson.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("text", "action", "resource_key")

	private val nullableStringAdapter: JsonAdapter<String?> =
	      moshi.adapter(String::class.java, emptySet(), "text")

	private val nullableIntAdapter: JsonAdapter<Int?> =
	      moshi.adapter(Int::class.javaObjectType, emptySet(), "resourceKey")

	override fun fromJson(reader: JsonReader): RichSystemMessage {
		var text: String? = null
		var mActionType: String? = null
		var resourceKey: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> text = nullableStringAdapter.fromJson(reader)
				// Stores only the raw string, which RichSystemMessage later maps to a
				// SystemMessageAction.
				1 -> mActionType = nullableStringAdapter.fromJson(reader)
				2 -> resourceKey = nullableIntAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return RichSystemMessage(
        text = text,
        mActionType = mActionType,
        resourceKey = resourceKey
      )
	}

	override fun toJson(writer: JsonWriter, value: RichSystemMessage?) {
		// A null message throws, so a null-safe wrapper must handle it.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("text")
		nullableStringAdapter.toJson(writer, value.text)
		writer.name("action")
		// Writes the raw string back, so an action with no matching enum entry still round-trips
		// unchanged.
		nullableStringAdapter.toJson(writer, value.mActionType)
		writer.name("resource_key")
		nullableIntAdapter.toJson(writer, value.resourceKey)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(RichSystemMessage)"
}
