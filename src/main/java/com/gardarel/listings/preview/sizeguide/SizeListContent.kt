/*
 * Turns every guide from sizeGuideHelper into a displayable example with its image URL and shows
 * them all in the shared size list, inside the Scaffold's padding.
 */
package com.gardarel.listings.preview.sizeguide

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.links.SizeGuide
import app.sizeguide.sizeList

@Composable
internal fun SizeListContent(activity: SizeGuideActivity, paddingValues: PaddingValues) {
    val modifier = Modifier.padding(paddingValues)
    Box(modifier = modifier) {
        val helper = activity.sizeGuideHelper
        // Rows can be selected only when the activity was launched to pick a size. A picked row
        // goes to ResultHandler, which returns maxDim as LENGTH and minDim as WIDTH.
        sizeList(
            sizes = helper.allGuides.map { guide ->
                SizeGuide.SizeGuideExample(
                    minDim = guide.guideDim.minDimension,
                    maxDim = guide.guideDim.maxDimension,
                    guideType = guide.guideType,
                    url = helper.buildImageUrl(guide),
                )
            },
            selectable = activity.launchedToPickSize,
            onSizeSelected = ResultHandler(activity),
        )
    }
}
