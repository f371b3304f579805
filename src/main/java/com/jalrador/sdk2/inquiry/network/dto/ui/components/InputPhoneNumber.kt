/*
 * Holds the parcelable configuration of a phone-number input component, and its JSON adapters are
 * generated from these classes. The companion holds the component's type key. Attributes carries
 * optional prefill, label and placeholder text plus JSON-logic hidden and disabled flags, and
 * every one of them is nullable.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputTextBasedComponentStyle
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class InputPhoneNumber(
    override val name: String,
    val styles: InputTextBasedComponentStyle?,
    override val attributes: Attributes?
) : UiComponentConfig {

    companion object {
        const val type = "input_phone_number"
    }

    @JsonClass(generateAdapter = true)
    @Parcelize
    class Attributes(
        val prefill: String?,
        val label: String?,
        val placeholder: String?,
        val hidden: JsonLogicBoolean?,
        val disabled: JsonLogicBoolean?
    ) : UiComponentAttributes
}
