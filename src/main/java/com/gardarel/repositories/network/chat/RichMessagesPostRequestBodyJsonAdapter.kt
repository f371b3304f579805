/*
 * Reads and writes RichMessagesPostRequestBody as JSON, rejecting a JSON null for either field and
 * requiring messages to be present. A bit mask records whether client appeared. If it did, the
 * normal constructor is called. Otherwise a reflected defaults constructor is looked up once,
 * cached, and given the mask so that Kotlin fills in the default client.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RichMessagesPostRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RichMessagesPostRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages", "client")

  private val listOfSingleRichMessagePostBodyAdapter: JsonAdapter<List<SingleRichMessagePostBody>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SingleRichMessagePostBody::class.java), emptySet(), "messages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "client")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; a race only means
   * looking it up twice.
   */
  @Volatile
  private var constructorRef: Constructor<RichMessagesPostRequestBody>? = null

  override fun fromJson(reader: JsonReader): RichMessagesPostRequestBody {
    var messages: List<SingleRichMessagePostBody>? = null
    var client: String? = null
    // Bit 1 cleared means "client" was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messages = listOfSingleRichMessagePostBodyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("messages", "messages", reader)
        }
        1 -> {
          client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client",
              "client", reader)
          // 0xfffffffd has every bit set except bit 1, so this clears the client bit; for example,
          // -1 becomes -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when client was read, so every argument is known and the plain
    // constructor works.
    if (mask0 == 0xfffffffd.toInt()) {
      return RichMessagesPostRequestBody(
          messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
          client = client as String
      )
    } else {
      // Use the synthetic defaults constructor so the default "client" value applies.
      val localConstructor: Constructor<RichMessagesPostRequestBody> = this.constructorRef
          ?: RichMessagesPostRequestBody::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults. Here client is
      // null and bit 1 is still set, so "android" is used. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          messages ?: throw Util.missingProperty("messages", "messages", reader),
          client,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: RichMessagesPostRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfSingleRichMessagePostBodyAdapter.toJson(writer, value.messages)
    writer.name("client")
    stringAdapter.toJson(writer, value.client)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RichMessagesPostRequestBody)"
}
