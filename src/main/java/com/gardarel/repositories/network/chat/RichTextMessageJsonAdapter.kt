/*
 * Reads and writes RichTextMessage as a JSON object with keys "id" and "content". fromJson routes
 * each recognised key to its delegate adapter, skips all others and builds the message after
 * endObject. toJson writes both keys in the same order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichTextMessageJsonAdapter constructor(
	moshi: Moshi
) : JsonAdapter<RichTextMessage>() {
	/**
	 * selectName returns 0 for "id" and 1 for "content", matching the branches below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "content")

	/**
	 * Requests the boxed Integer type, so a JSON null id reads as null instead of failing.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
	      moshi.adapter(Int::class.javaObjectType, emptySet(), "messageId")

	private val nullableStringAdapter: JsonAdapter<String?> =
	      moshi.adapter(String::class.java, emptySet(), "content")

	override fun fromJson(reader: JsonReader): RichTextMessage {
		var messageId: Int? = null
		var content: String? = null
		reader.beginObject()
		// Missing keys leave their field null, and for a duplicated key the last value wins.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> messageId = nullableIntAdapter.fromJson(reader)
				1 -> content = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return RichTextMessage(
        messageId = messageId,
        content = content
      )
	}

	override fun toJson(writer: JsonWriter, value: RichTextMessage?) {
		// Refuses a null message, so callers needing nulls must use a null-safe wrapper.
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		nullableIntAdapter.toJson(writer, value.messageId)
		writer.name("content")
		nullableStringAdapter.toJson(writer, value.content)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(RichTextMessage)"
}
