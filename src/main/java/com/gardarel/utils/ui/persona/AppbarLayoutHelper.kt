/*
 * Tints a toolbar's navigation icon as an app bar collapses. On every offset change, it turns the
 * scroll distance into a fraction from 0 to 1 and asks getFractionColor for a color between the
 * expanded and collapsed colors.
 */
package com.gardarel.utils.ui.persona

import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gardarel.utils.getFractionColor

fun AppBarLayout.changeNavIconColorWithScroll(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    toolbar: Toolbar,
    expandedColor: Int,
    collapsedColor: Int,
) {
    // verticalOffset is 0 when expanded and grows negative while collapsing. With height 300,
    // minimum height 100 and offset -50, the ratio is 50/200 = 0.25.
    addOnOffsetChangedListener { _, verticalOffset ->
        val scrollRatio = (verticalOffset * -1.0f /
            (collapsingToolbarLayout.height - ViewCompat.getMinimumHeight(collapsingToolbarLayout)))
            .coerceIn(0f, 1f)
        val blendColor = context.getFractionColor(expandedColor, collapsedColor, scrollRatio)
        // SRC_ATOP keeps the icon's shape and replaces its color. A toolbar with no navigation
        // icon is skipped.
        toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(blendColor, BlendModeCompat.SRC_ATOP)
    }
}
