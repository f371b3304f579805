/*
 * Wraps a checkbox's config and its boolean state as an immutable, parcelable component. Changes
 * go through withValue, which builds a new instance and gives it the existing view controller, so
 * one controller stays with the component across every change. The disabled, hidden and name
 * values are read from the config.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.squareup.moshi.Json
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputCheckbox
import componenttraits.ConditionalVisibility
import componenttraits.SerializableComponent
import componenttraits.TwoStateHolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import viewcontrollers.TwoStateViewController

@Parcelize
internal data class InputCheckboxComponent(
    override val config: InputCheckbox,
    val value: Boolean
) : UiComponent, TwoStateHolder<InputCheckboxComponent>, ConditionalVisibility, SerializableComponent {

    @Suppress("UNUSED")
    override val observers: ArrayList<(RenderContext.() -> Unit)> = arrayListOf()

    /**
     * This field is left out of both the parcel and the Moshi JSON. When an instance is rebuilt
     * from a parcel, this initializer runs again and makes a new controller from the restored
     * value.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    override var twoStateViewController: TwoStateViewController = TwoStateViewController(value)

    override fun withValue(value: Boolean): InputCheckboxComponent {
        return InputCheckboxComponent(
            config = config,
            value = value,
        ).also { it.twoStateViewController = twoStateViewController }
    }

    /**
     * This is null whenever config.attributes is null, and the same holds for hidden.
     */
    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name
}
