/*
 * Renders the top bar's back button, and a click on it triggers the activity's back press through
 * BackPressLambda.
 */
package com.gardarel.listings.preview.sizeguide

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.sizeguide.SizeGuideLambdas

@Composable
internal fun TopBarContent(activity: SizeGuideActivity) {
    IconButton(
        onClick = BackPressLambda(activity),
        content = SizeGuideLambdas.BackButton,
    )
}
