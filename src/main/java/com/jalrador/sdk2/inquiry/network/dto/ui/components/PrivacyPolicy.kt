/*
 * Describes a UI component config with a name, optional attributes whose single field is a
 * required text, and optional text styles. The class and its nested Attributes are both Parcelable
 * and get generated Moshi adapters.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.JsonClass
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.TextBasedComponentStyle
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
class PrivacyPolicy(
    override val name: String,
    override val attributes: Attributes?,
    val styles: TextBasedComponentStyle?,
) : UiComponentConfig {

    @Parcelize
    @JsonClass(generateAdapter = true)
    class Attributes(val text: String): UiComponentAttributes

    companion object {
        /**
         * Constant type string for this component kind, readable without an instance.
         */
        const val type: String = "privacy_policy"
    }
}
