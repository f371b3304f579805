/*
 * Reads and writes CreateConversationRequest as a JSON object whose only key, users, holds an
 * array of integers. All other keys are skipped. A null or absent users value raises an error
 * instead of producing an object.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class CreateConversationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateConversationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  /**
   * The element type is the boxed Integer because generic list elements cannot be primitives.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "users")

  override fun fromJson(reader: JsonReader): CreateConversationRequest {
    var users: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          users = listOfIntAdapter.fromJson(reader)
          // The check catches an explicit "users": null. A missing key is caught separately when
          // the object is built.
          if (users == null) {
            throw unexpectedNull("users", "users", reader)
          }
        }
      }
    }
    reader.endObject()
    return CreateConversationRequest(
        users = users ?: throw missingProperty("users", "users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateConversationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfIntAdapter.toJson(writer, value_.users)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the built string.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CreateConversationRequest").append(')') }
}
