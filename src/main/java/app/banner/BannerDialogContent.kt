/*
 * Wraps the banner's section content in the theme's ContentContainer and passes the same banner
 * data through unchanged.
 */
package app.banner

import androidx.compose.runtime.Composable
import app.ui.theme.ContentContainer

@Composable
private fun BannerDialogContent(bannerData: NeighborBannerData) {
    ContentContainer {
        BannerSectionContent(bannerData = bannerData)
    }
}
