/*
 * Pairs each text style with a font so that a TextView gets both in one call. Each
 * NeighborTextStyle object holds a style resource and a font resource, and the font defaults to
 * inter_regular. applyNeighborTextStyle sets the appearance first and then replaces the typeface
 * with the style's font.
 */
package com.gardarel.utils.ui

import android.widget.TextView
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import com.gardarel.utils.R

class TypographyHelper {

    /**
     * Sealed, so the only styles are the objects below, and Body1 to Body4 keep the default font.
     */
    sealed class NeighborTextStyle(
        @StyleRes val styleId: Int,
        @FontRes val fontId: Int = R.font.inter_regular
    ) {
        object H2 : NeighborTextStyle(
            styleId = R.style.NeighborAppText_H2,
            fontId = R.font.inter_extra_bold
        )
        object H3 : NeighborTextStyle(
            styleId = R.style.NeighborAppText_H3,
            fontId = R.font.inter_bold
        )
        object Subhead1 : NeighborTextStyle(
            styleId = R.style.NeighborAppText_Subhead1,
            fontId = R.font.inter_extra_bold
        )
        object Subhead2 : NeighborTextStyle(
            styleId = R.style.NeighborAppText_Subhead2,
            fontId = R.font.inter_bold
        )
        object Subhead3 : NeighborTextStyle(
            styleId = R.style.NeighborAppText_Subhead3,
            fontId = R.font.inter_semi_bold
        )
        object Subhead4 : NeighborTextStyle(
            styleId = R.style.NeighborAppText_Subhead4,
            fontId = R.font.inter_semi_bold
        )
        object Body1 : NeighborTextStyle(styleId = R.style.NeighborAppText_Body1)
        object Body2 : NeighborTextStyle(styleId = R.style.NeighborAppText_Body2)
        object Body3 : NeighborTextStyle(styleId = R.style.NeighborAppText_Body3)
        object Body4 : NeighborTextStyle(styleId = R.style.NeighborAppText_Body4)
        object Micro : NeighborTextStyle(
            styleId = R.style.NeighborAppText_Micro,
            fontId = R.font.inter_medium
        )
        object Tiny : NeighborTextStyle(
            styleId = R.style.NeighborAppText_Tiny,
            fontId = R.font.inter_medium
        )

    }

    companion object {
        fun TextView.applyNeighborTextStyle(style: NeighborTextStyle) {
            // The setTextAppearance overload that takes only a style id needs API 23 or later.
            setTextAppearance(style.styleId)
            // This runs after the appearance, so the style's font replaces any typeface the
            // appearance set. getFont loads the font synchronously and throws if the resource is
            // not found.
            typeface = ResourcesCompat.getFont(context, style.fontId)
        }
    }

}
