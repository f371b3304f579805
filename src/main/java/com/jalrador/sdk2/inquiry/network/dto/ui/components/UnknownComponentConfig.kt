/*
 * Fallback config returned for unrecognised component types, with a fixed name and no attributes.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
public data object UnknownComponentConfig : UiComponentConfig {
    /**
     * These properties are fixed in the body and not written to the parcel, since the object is a
     * singleton.
     */
    @IgnoredOnParcel
    override val name: String = "unknown"

    @IgnoredOnParcel
    override val attributes: UiComponentAttributes? = null
}
