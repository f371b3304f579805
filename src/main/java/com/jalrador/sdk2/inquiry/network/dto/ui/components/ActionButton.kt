/*
 * Models an action button as a Parcelable Button whose name, nullable attributes and nullable
 * action styling are read by a generated Moshi adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.ui.BasicButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonActionComponentStyle
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@SuppressLint("ParcelCreator")
public class ActionButton(
  override val name: String,
  override val attributes: BasicButtonAttributes?,
  override val styles: ButtonActionComponentStyle?
) : Parcelable,
  Button {

  public companion object {
    /**
     * This lives on the companion, so it is neither parcelled nor serialized with each instance.
     */
    public const val type: String = "button_action"
  }
}
