/*
 * Moves a tab row's indicator with the pager: it reads the settled page and the swipe's offset
 * fraction, picks the neighbouring tab the swipe heads toward, and interpolates the indicator's
 * left edge and width between the two tabs.
 */
package app.tabs

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.lerp

/** Places a tab row's indicator under the pager's page, moving with a swipe between two tabs. */
fun pagerTabIndicatorModifier(pager: PagerState, tabPositions: List<TabPosition>): Modifier {
    // With no tab positions there is nothing to index, so no placement is applied.
    if (tabPositions.isEmpty()) return Modifier
    val page = pager.currentPage.coerceIn(tabPositions.indices)
    val fraction = pager.currentPageOffsetFraction
    // At page 1 with fraction 0.25, tab 1 at 100dp and 80dp wide and tab 2 at 180dp and 120dp wide
    // give an offset of 120dp and a width of 90dp; at either end the target is clamped back to the
    // page itself.
    val target = (if (fraction > 0) page + 1 else page - 1).coerceIn(tabPositions.indices)
    val from = tabPositions[page]
    val to = tabPositions[target]
    val amount = kotlin.math.abs(fraction)
    return Modifier
        .fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = lerp(from.left, to.left, amount))
        .width(lerp(from.width, to.width, amount))
}
