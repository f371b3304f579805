/*
 * Draws the size guide's top app bar: the shared title, a back button built by TopBarContent, and
 * the theme's surface colour.
 */
package com.gardarel.listings.preview.sizeguide

import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.sizeguide.SizeGuideLambdas

@Composable
internal fun ScaffoldContent(activity: SizeGuideActivity) {
    TopAppBar(
        title = SizeGuideLambdas.SizeGuideTitle,
        navigationIcon = { TopBarContent(activity) },
        backgroundColor = MaterialTheme.colors.surface,
    )
}
