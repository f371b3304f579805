/*
 * Renders the banner surface for the given data and adds no layout of its own.
 */
package app.banner

import androidx.compose.runtime.Composable

@Composable
private fun BannerSectionContent(bannerData: NeighborBannerData) {
    bannerSurface(
        bannerData = bannerData
    )
}
