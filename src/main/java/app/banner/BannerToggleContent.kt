/*
 * Hands the banner data and both toggle callbacks straight to bannerContent, so any toggle state
 * stays with the caller.
 */
package app.banner

import androidx.compose.runtime.Composable

@Composable
private fun BannerToggleContent(
    bannerData: NeighborBannerData,
    onFirstToggle: (Boolean) -> Unit,
    onSecondToggle: (Boolean) -> Unit
) {
    bannerContent(
        bannerData = bannerData,
        onFirstToggle = onFirstToggle,
        onSecondToggle = onSecondToggle
    )
}
