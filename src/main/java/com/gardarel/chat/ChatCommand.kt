/*
 * Chat command with a name, an identifier string and nullable data, using the same JSON keys for
 * Gson and Moshi.
 */
package com.gardarel.chat

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

public data class ChatCommand(
  @SerializedName("command")
  @Json(name = "command")
  public val command: String,
  @SerializedName("identifier")
  @Json(name = "identifier")
  public val identifier: String,
  @SerializedName("data")
  @Json(name = "data")
  public val `data`: String?,
)
