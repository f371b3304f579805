/*
 * Builds the size guide screen as a Scaffold, with ScaffoldContent as the top bar and the size
 * list as the body, which gets the Scaffold's padding values.
 */
package com.gardarel.listings.preview.sizeguide

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun ScreenContent(activity: SizeGuideActivity) {
    Scaffold(
        topBar = { ScaffoldContent(activity) },
        backgroundColor = MaterialTheme.colors.background,
    ) { paddingValues ->
        SizeListContent(activity, paddingValues)
    }
}
