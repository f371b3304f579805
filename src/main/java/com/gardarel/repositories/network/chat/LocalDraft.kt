/*
 * A conversation's unsent text, kept under code shrinking by @Keep; blank text counts as empty.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalDraft(
  @Json(name = "conversation_id")
  val conversationId: Int,
  @Json(name = "text")
  val text: String,
) {

  val isEmpty: Boolean
    get() = text.isBlank()

  /**
   * Whitespace-only text also yields null.
   */
  fun preview(): String? = if (isEmpty) null else text
}
