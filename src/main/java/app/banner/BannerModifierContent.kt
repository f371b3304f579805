/*
 * Row-scoped composable that draws only the banner icon from the given banner data and adds
 * nothing else.
 */
package app.banner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.BannerModifierContent(
    bannerData: NeighborBannerData
) {
    bannerIcon(
        bannerData = bannerData
    )
}
