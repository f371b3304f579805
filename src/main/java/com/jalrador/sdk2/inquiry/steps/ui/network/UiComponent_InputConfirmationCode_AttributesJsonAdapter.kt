/*
 * Converts UiComponent.InputConfirmationCode.Attributes to and from JSON under six keys. Here
 * prefill is a String rather than a Boolean, so one string adapter serves field, prefill, label
 * and placeholder, and a second adapter serves hidden and disabled. fromJson collects values into
 * nullable locals and builds the object after the loop, so a missing key becomes null. toJson
 * writes every key in the same fixed order, including the null ones.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import uu.b0_2
import uu.f0_2
import uu.q_2
import uu.v_2

public class UiComponent_InputConfirmationCode_AttributesJsonAdapter(moshi: f0_2) :
    q_2<UiComponent.InputConfirmationCode.Attributes>() {
  /**
   * The indices drive fromJson: 0 is field, 1 prefill, 2 label, 3 placeholder, 4 hidden and 5
   * disabled. Listing -1 first in the when changes nothing, because each branch matches by value.
   */
  private val options: v_2.a_2 = v_2.a_2.a("field", "prefill", "label", "placeholder", "hidden",
      "disabled")

  /**
   * This single instance is reused for all four String properties, prefill included.
   */
  private val nullableStringAdapter: q_2<String?> = moshi.c(String::class.java,
      emptySet(), "field")

  private val nullableJsonLogicBooleanAdapter: q_2<JsonLogicBoolean?> =
      moshi.c(JsonLogicBoolean::class.java, emptySet(), "hidden")

  public override fun fromJson(reader: v_2): UiComponent.InputConfirmationCode.Attributes {
        reader.b()
          var field: String? = null
          var prefill: String? = null
          var label: String? = null
          var placeholder: String? = null
          var hidden: JsonLogicBoolean? = null
          var disabled: JsonLogicBoolean? = null
        while (reader.p()) {
          when (reader.z0(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.G0()
              reader.I0()
            }
            0 -> field = nullableStringAdapter.fromJson(reader)
            1 -> prefill = nullableStringAdapter.fromJson(reader)
            2 -> label = nullableStringAdapter.fromJson(reader)
            3 -> placeholder = nullableStringAdapter.fromJson(reader)
            4 -> hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
            5 -> disabled = nullableJsonLogicBooleanAdapter.fromJson(reader)
          }
        }
        reader.i()
        return UiComponent.InputConfirmationCode.Attributes(
            field = field,
            prefill = prefill,
            label = label,
            placeholder = placeholder,
            hidden = hidden,
            disabled = disabled
        )
      }

  public override fun toJson(writer: b0_2, value_: UiComponent.InputConfirmationCode.Attributes?) {
    // A null value is rejected by throwing, so a caller that may hold null attributes must deal
    // with that before calling.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
      writer.w("field")
      nullableStringAdapter.toJson(writer, value_.field)

      writer.w("prefill")
      nullableStringAdapter.toJson(writer, value_.prefill)

      writer.w("label")
      nullableStringAdapter.toJson(writer, value_.label)

      writer.w("placeholder")
      nullableStringAdapter.toJson(writer, value_.placeholder)

      writer.w("hidden")
      nullableJsonLogicBooleanAdapter.toJson(writer, value_.hidden)

      writer.w("disabled")
      nullableJsonLogicBooleanAdapter.toJson(writer, value_.disabled)

    writer.m()
  }

  /**
   * The capacity of 66 equals the length of the result: 21 for the prefix, 44 for the type name
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("UiComponent.InputConfirmationCode.Attributes")
          .append(')')
  }
}
