/*
 * Converts RichPhotoMessage to and from a JSON object with keys "id" and "content". Reading
 * matches each key against a fixed option list, passes the value to a per-field delegate adapter,
 * and builds the message only after the object closes. Writing emits both keys in that order.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichPhotoMessageJsonAdapter constructor(
	moshi: Moshi
) : JsonAdapter<RichPhotoMessage>() {
	/**
	 * Key order fixes the indexes selectName returns: 0 for "id", 1 for "content".
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "content")

	private val nullableIntAdapter: JsonAdapter<Int?> =
	      moshi.adapter(Int::class.javaObjectType, emptySet(), "messageId")

	private val nullableStringAdapter: JsonAdapter<String?> =
	      moshi.adapter(String::class.java, emptySet(), "content")

	override fun fromJson(reader: JsonReader): RichPhotoMessage {
		var messageId: Int? = null
		var content: String? = null
		reader.beginObject()
		// A key absent from the input leaves its field null, and a repeated key overwrites the
		// earlier value.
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
		return RichPhotoMessage(
        messageId = messageId,
        content = content
      )
	}

	override fun toJson(writer: JsonWriter, value: RichPhotoMessage?) {
		if (value == null) {
			// A null message is refused here, so a null-safe wrapper has to handle it.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		nullableIntAdapter.toJson(writer, value.messageId)
		writer.name("content")
		nullableStringAdapter.toJson(writer, value.content)
		writer.endObject()
	}

	override fun toString(): String = "GeneratedJsonAdapter(RichPhotoMessage)"
}
