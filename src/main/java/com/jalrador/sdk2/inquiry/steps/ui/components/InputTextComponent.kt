/*
 * Wraps an InputText config and its current string as a parcelable UI component whose rendering is
 * a text controller seeded from that string. The disabled, hidden and name properties all read
 * through to the config. withValue builds a replacement component but hands over the existing
 * controller, so one controller instance persists across value changes. Equality, hashing and
 * parceling consider only config and value.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.l_2
import com.squareup.workflow1.ui.n_2
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputText
import componentapi.ComponentVisibility
import componentapi.NamedComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.TextValueHolder
import textcontrol.ActionClickHandler

internal class InputTextComponent(override val config: InputText, val value: String) :
  UiComponent, TextValueHolder, ComponentVisibility, NamedComponent {
  override val subComponents = mutableListOf<UiComponent>()

  /**
   * Starts from the configured prefill, and falls back to an empty string when either the
   * attributes or the prefill is null.
   */
  constructor(config: InputText) : this(config, config.attributes?.prefill ?: "")

  /**
   * Excluded from JSON, equals, hashCode and the parcel, so after unparceling it is rebuilt from
   * value.
   */
  @Json(ignore = true)
  var textController: n_2 = ActionClickHandler.createTextController(value)

  override val rendering: l_2
    get() = textController

  override fun withValue(newString: String): UiComponent {
    val component = InputTextComponent(config, newString)
    // Replaces the controller just made for newString with the current one, so both components
    // share it.
    component.textController = textController
    return component
  }

  override val disabled: JsonLogicBoolean?
    get() = config.attributes?.disabled

  override val hidden: JsonLogicBoolean?
    get() = config.attributes?.hidden

  override val name: String?
    get() = config.name

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputTextComponent) return false

    if (config != other.config) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = config.hashCode()
    result = 31 * result + value.hashCode()
    return result
  }

  override fun toString(): String {
    return "InputTextComponent(config=$config, value=$value)"
  }

  /**
   * The order must match createFromParcel: config first, then value.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(config, flags)
    dest.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<InputTextComponent> = ParcelCreator()
  }

  class ParcelCreator : Parcelable.Creator<InputTextComponent> {
    override fun createFromParcel(parcel: Parcel): InputTextComponent =
      InputTextComponent(
        parcel.readParcelable<InputText>(InputTextComponent::class.java.classLoader)!!,
        parcel.readString()!!
      )

    override fun newArray(size: Int): Array<InputTextComponent?> = arrayOfNulls(size)
  }
}
