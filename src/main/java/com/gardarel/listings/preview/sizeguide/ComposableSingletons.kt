/*
 * Holds prebuilt composable lambdas as fields of a singleton object, so each lambda instance is
 * created once and can be passed wherever a `@Composable () -> Unit` slot is expected. The first
 * three draw a size-guide title, a close icon and a carousel filled with fixed sample entries.
 * Every lambda reads its colors from MaterialTheme, so it must be invoked inside a theme.
 */
package com.gardarel.listings.preview.sizeguide

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.listings.R
import com.gardarel.neighborutils.SizeGuideHelper

object ComposableSingletons {
    /**
     * Title text for the size guide, styled with the app's subhead2 typography and the theme's
     * black color.
     */
    val lambda1: @Composable () -> Unit = @Composable {
            Text(
                text = stringResource(R.string.size_guide),
                color = MaterialTheme.colors.black,
                style = NeighborTypography.subhead2
            )
    }


    /**
     * Close icon tinted with the theme's primary color; its contentDescription is a fixed string
     * rather than a string resource.
     */
    val lambda2: @Composable () -> Unit = @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_bold),
                contentDescription = "Go Back",
                tint = MaterialTheme.colors.primary
            )
    }

    val lambda3: @Composable () -> Unit = @Composable {
            // Seven sample entries built from two integer arguments, a GuideType and a link
            // string, mixing guide types so the carousel shows several kinds.
            val testExample = listOf(
                SizeGuideHelper.SizeGuideExample(5 , 5 , SizeGuideHelper.GuideType.StorageBoats, "abc.com"),
                SizeGuideHelper.SizeGuideExample(5 , 5 , SizeGuideHelper.GuideType.StorageItems, "abc.com"),
                SizeGuideHelper.SizeGuideExample(5 , 15 , SizeGuideHelper.GuideType.StorageBoats, "abc.com"),
                SizeGuideHelper.SizeGuideExample(5 , 15 , SizeGuideHelper.GuideType.StorageCars, "abc.com"),
                SizeGuideHelper.SizeGuideExample(5 , 15 , SizeGuideHelper.GuideType.StorageRVs, "abc.com"),
                SizeGuideHelper.SizeGuideExample(15 , 15 , SizeGuideHelper.GuideType.StorageRVs, "abc.com"),
                SizeGuideHelper.SizeGuideExample(15 , 15 , SizeGuideHelper.GuideType.StorageItems, "abc.com"),
            )

            // Renders the carousel with the sample list in the listed order.
            SizeGuideGroupCarousel(
                sizeExamples = testExample,
            )
    }


    val lambda4: @Composable () -> Unit = @Composable {

    }

}
