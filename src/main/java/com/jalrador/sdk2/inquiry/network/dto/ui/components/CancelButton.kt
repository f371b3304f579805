/*
 * Models a cancel button as a Parcelable Button whose name, nullable attributes and nullable
 * cancel styling are read by a generated Moshi adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.ui.BasicButtonAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.ButtonCancelComponentStyle
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@SuppressLint("ParcelCreator")
public class CancelButton(
  override val name: String,
  override val attributes: BasicButtonAttributes?,
  override val styles: ButtonCancelComponentStyle?
) : Parcelable,
  Button {

  public companion object {
    /**
     * This companion constant is not parcelled or serialized with instances, and it differs from
     * ActionButton's "button_action".
     */
    public const val type: String = "button_cancel"
  }
}
