/*
 * Pairs a checkbox group's config with a set of strings as an immutable, parcelable component, so
 * a repeated string counts only once. Its string-set controller is built from the first value and
 * then handed to each replacement instance by withValue. The disabled, hidden and name values come
 * from the config.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckboxGroup
import com.jalrador.sdk2.inquiry.steps.ui.components.utils.StringSetController
import componenttraits.ConditionalVisibility
import componenttraits.SerializableComponent
import componenttraits.StringSetHolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class InputCheckboxGroupComponent(
    override val config: InputCheckboxGroup,
    val value: Set<String>
) : UiComponent, ConditionalVisibility, SerializableComponent, StringSetHolder<InputCheckboxGroupComponent> {

    @Suppress("UNUSED")
    override val observers: ArrayList<(RenderContext.() -> Unit)> = arrayListOf()

    /**
     * This field is left out of the parcel and the JSON, and it is not a constructor parameter, so
     * equals and hashCode depend only on config and value.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    override var stringSetController: StringSetController = StringSetController(value)

    /**
     * Calling the data class copy() would run the controller initializer again and give the new
     * instance its own controller made from newValue.
     */
    override fun withValue(newValue: Set<String>): InputCheckboxGroupComponent {
        return InputCheckboxGroupComponent(
            config = config,
            value = newValue
        ).also { it.stringSetController = stringSetController }
    }

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name
}
