/*
 * Defines the title UI component: a name, optional attributes holding required text and optional
 * hidden/disabled logic, and optional text styling. It is parcelable, and Moshi generates its JSON
 * adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public class Title(
    override val name: String,
    override val attributes: Attributes?,
    val styles: TextBasedComponentStyle? = null,
) : UiComponentConfig {

    /**
     * Has the same shape as Text.Attributes; the text field has no default, so JSON without it
     * fails to parse.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    public class Attributes(
        val text: String,
        val hidden: JsonLogicBoolean? = null,
        val disabled: JsonLogicBoolean? = null
    ) : UiComponentAttributes

    public companion object {
        /**
         * Matches the "title" label registered in UiComponentConfig.createAdapter.
         */
        public const val type: String = "title"
    }
}
