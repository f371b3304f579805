/*
 * Converts UiComponent.InputCheckbox.Attributes to and from JSON under five keys: field, prefill,
 * label, hidden and disabled. fromJson fills nullable locals that start at null and builds the
 * object only after the loop, so a key that is absent stays null. toJson always writes all five
 * keys in a fixed order, including the ones that are null. The three delegate adapters are fetched
 * from moshi once, at construction, and both directions use them.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import uu.b0_2
import uu.f0_2
import uu.q_2
import uu.v_2

public class UiComponent_InputCheckbox_AttributesJsonAdapter(moshi: f0_2) :
    q_2<UiComponent.InputCheckbox.Attributes>() {
  /**
   * Positions in this list must match the when branches in fromJson (0 is field, 4 is disabled),
   * so adding or reordering a name means renumbering those branches.
   */
  private val options: v_2.a_2 = v_2.a_2.a("field", "prefill", "label", "hidden", "disabled")

  private val nullableStringAdapter: q_2<String?> = moshi.c(String::class.java,
      emptySet(), "field")

  /**
   * javaObjectType asks for the boxed Boolean, which matches the nullable Boolean? type of
   * prefill.
   */
  private val nullableBooleanAdapter: q_2<Boolean?> = moshi.c(Boolean::class.javaObjectType,
      emptySet(), "prefill")

  private val nullableJsonLogicBooleanAdapter: q_2<JsonLogicBoolean?> =
      moshi.c(JsonLogicBoolean::class.java, emptySet(), "hidden")

  public override fun fromJson(reader: v_2): UiComponent.InputCheckbox.Attributes {
    reader.b()
      var field: String? = null
      var prefill: Boolean? = null
      var label: String? = null
      var hidden: JsonLogicBoolean? = null
      var disabled: JsonLogicBoolean? = null
    while (reader.p()) {
      when (reader.z0(options)) {
        // If a key appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        0 -> field = nullableStringAdapter.fromJson(reader)
        1 -> prefill = nullableBooleanAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
        4 -> disabled = nullableJsonLogicBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.G0()
          reader.I0()
        }
      }
    }
    reader.i()
    return UiComponent.InputCheckbox.Attributes(
        field = field,
        prefill = prefill,
        label = label,
        hidden = hidden,
        disabled = disabled
    )
  }

  public override fun toJson(writer: b0_2, value_: UiComponent.InputCheckbox.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
      writer.w("field")
      nullableStringAdapter.toJson(writer, value_.field)

      writer.w("prefill")
      nullableBooleanAdapter.toJson(writer, value_.prefill)

      writer.w("label")
      nullableStringAdapter.toJson(writer, value_.label)

      writer.w("hidden")
      nullableJsonLogicBooleanAdapter.toJson(writer, value_.hidden)

      writer.w("disabled")
      nullableJsonLogicBooleanAdapter.toJson(writer, value_.disabled)

    writer.m()
  }

  /**
   * The capacity of 58 is the exact length of the result: 21 characters for the prefix, 36 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("UiComponent.InputCheckbox.Attributes")
          .append(')')
  }
}
