/*
 * Holds a confirmation-code input's config and its current text as an immutable, parcelable
 * component. A text controller is made by TextControllerFactory from the first text and passed
 * from instance to instance by withString. stateHolder is not passed along, so each new instance
 * gets a fresh one. The disabled and hidden values are null when the config has no attributes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import com.google.android.play.core.splitinstall.internal.d_2
import com.squareup.moshi.Json
import com.squareup.workflow1.ui.n_2
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.components.InputConfirmationCode
import componenttraits.ConditionalVisibility
import componenttraits.SerializableComponent
import componenttraits.TextHolder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import lambdas.ComponentLambda
import textcontroller.TextControllerFactory

@Parcelize
internal data class InputConfirmationCodeComponent(
    override val config: InputConfirmationCode,
    val value: String
) : UiComponent, TextHolder, ConditionalVisibility, SerializableComponent {

    @Suppress("UNUSED")
    override val observers: ArrayList<(RenderContext.() -> Unit)> = arrayListOf()

    /**
     * This field is ignored by the parcel and by Moshi, so restoring from a parcel runs the
     * factory again on the restored value.
     */
    @IgnoredOnParcel
    @Json(ignore = true)
    override var textController: n_2 = TextControllerFactory.create(value)

    @IgnoredOnParcel
    val stateHolder = d_2().apply {
        a = ComponentLambda(2)
    }

    override fun withString(newString: String): UiComponent {
        return InputConfirmationCodeComponent(
            config = config,
            value = newString,
        ).also { it.textController = textController }
    }

    override val disabled: JsonLogicBoolean?
        get() = config.attributes?.disabled

    override val hidden: JsonLogicBoolean?
        get() = config.attributes?.hidden

    override val name: String
        get() = config.name
}
