/*
 * Composable provider that builds a Color2 from the palette of LocalColors.current, so it must be
 * called inside composition.
 */
package com.gardarel.listings.reservation.details

import androidx.compose.runtime.Composable
import app.ui.theme.AppColorPalette
import app.ui.theme.Color2
import app.ui.theme.LocalColors

val colorProvider: @Composable () -> Color2 = {
    Color2(
        AppColorPalette.fromScheme(LocalColors.current)
    )
}
