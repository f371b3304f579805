/*
 * Draws a full-width, fixed-height placeholder image for a listing with no cover photo, and
 * previews it inside a theme wrapper that takes a dark-theme flag.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.listings.R

@Composable
fun ZeroStateListingPhoto() {
    // A null contentDescription marks the image as decorative, so accessibility services skip it;
    // Crop scales the drawable to fill the full width at the grid_62 height and trims any
    // overflow.
    Image(
        painter = painterResource(R.drawable.ic_zerostatelisting),
        contentDescription = null,
        modifier =
            Modifier
                .height(height = dimensionResource(id = R.dimen.grid_62))
                .fillMaxWidth(),
        contentScale = ContentScale.Crop,
    )
}

@Preview
@Composable
fun PreviewZeroStateListingPhoto(
    @PreviewParameter(DarkThemePreviewParamProvider::class)
    isDarkTheme: Boolean,
) {
    // The provider supplies the isDarkTheme values, so the preview renders the photo once for each
    // value it gives.
    AppThemePreviewBox(isDarkTheme = isDarkTheme) { ZeroStateListingPhoto() }
}
