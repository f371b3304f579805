package app.ui

import androidx.compose.foundation.pager.PagerState

/**
 * A tab label's font weight while paging: [regularWeight] plus the part of [weightDelta] that is
 * how close the pager is to the tab's page (all of it on the selected, settled page).
 */
fun tabLabelFontWeight(pager: PagerState, selected: Boolean, tabIndex: Int, regularWeight: Int, weightDelta: Int): Int {
    val distance = kotlin.math.abs(pager.currentPage + pager.currentPageOffsetFraction - tabIndex).coerceIn(0f, 1f)
    return regularWeight + (weightDelta * (1f - distance)).toInt()
}
