/*
 * Carries a local image's style across a Parcel. writeToParcel writes the six optional styles,
 * each behind a 0/1 flag, and CREATOR reads them back.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import android.os.Parcel

/** A local image's style: the colours that replace its stroke and fill, its size, place and margin. */
class LocalImageComponentStyle(
    val strokeColor: AttributeStyles.LocalImageStrokeColorStyle?,
    val fillColor: AttributeStyles.LocalImageFillColorStyle?,
    val height: AttributeStyles.LocalImageHeightStyle?,
    val width: AttributeStyles.LocalImageWidthStyle?,
    val justify: AttributeStyles.LocalImageJustifyStyle?,
    val margin: AttributeStyles.LocalImageMarginStyle?,
) : StyleElements.Element() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order (stroke, fill, height, width, justify, margin) must match the reads in
        // CREATOR. A Parcel has no field names, so a shifted read would feed one style's bytes to
        // another's creator.
        listOf(strokeColor, fillColor, height, width, justify, margin).forEach { dest.writeOptional(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = parcelCreator {
            LocalImageComponentStyle(
                it.readOptional(AttributeStyles.LocalImageStrokeColorStyle.CREATOR),
                it.readOptional(AttributeStyles.LocalImageFillColorStyle.CREATOR),
                it.readOptional(AttributeStyles.LocalImageHeightStyle.CREATOR),
                it.readOptional(AttributeStyles.LocalImageWidthStyle.CREATOR),
                it.readOptional(AttributeStyles.LocalImageJustifyStyle.CREATOR),
                it.readOptional(AttributeStyles.LocalImageMarginStyle.CREATOR),
            )
        }
    }
}
