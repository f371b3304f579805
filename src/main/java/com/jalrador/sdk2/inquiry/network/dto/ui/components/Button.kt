/*
 * Defines the sealed button contract, which narrows styles and attributes to button-specific
 * types. It also holds a ButtonType enum whose companion serves as its Moshi adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.jalrador.sdk2.inquiry.network.dto.ui.BaseButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.BaseButtonComponentStyle

public sealed interface Button : UiComponentConfig {
  override val styles: BaseButtonComponentStyle?
  override val attributes: BaseButtonAttributes?

  @JsonClass(generateAdapter = false)
  public enum class ButtonType {
    PRIMARY,
    SECONDARY;

    public companion object : JsonAdapter<ButtonType>() {
      @ToJson
      override fun toJson(writer: JsonWriter, value: ButtonType?) {
      }

      @FromJson
      override fun fromJson(reader: JsonReader): ButtonType {
        // Reads whatever JSON value comes next; any value other than "primary" or "secondary",
        // such as "tertiary" or null, falls back to PRIMARY.
        return when (reader.readJsonValue()) {
          "primary" -> PRIMARY
          "secondary" -> SECONDARY
          else -> PRIMARY
        }
      }
    }
  }
}
