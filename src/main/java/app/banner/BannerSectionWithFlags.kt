/*
 * Draws only the banner surface from the given data and passes nothing else along.
 */
package app.banner

import androidx.compose.runtime.Composable

@Composable
private fun BannerSectionWithFlags(
    bannerData: NeighborBannerData
) {
    bannerSurface(
        bannerData = bannerData
    )
}
