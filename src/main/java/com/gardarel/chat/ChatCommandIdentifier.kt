/*
 * Fields of a chat command identifier; version defaults to 3 when absent. Gson reads the annotated
 * keys, and Moshi uses the adapter class that the JsonClass annotation links to.
 */
package com.gardarel.chat

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChatCommandIdentifier(
  @SerializedName("channel")
  @Json(name = "channel")
  public val channel: String,
  @SerializedName("conversation_id")
  @Json(name = "conversation_id")
  public val conversationId: Int,
  @SerializedName("accessToken")
  @Json(name = "accessToken")
  public val accessToken: String,
  @SerializedName("uid")
  @Json(name = "uid")
  public val uid: String,
  @SerializedName("version")
  @Json(name = "version")
  public val version: Int = 3,
)
