/*
 * Draws a listing detail row that answers "will it work". It shows a divider and a title, then two
 * equal-width bordered cards that each pair an icon with text, then an optional carousel of
 * size-guide images, then a link that passes a guide URL to the item's callback. ListingWillWork
 * hands the whole item to SizeGuideCarousel. That function creates one pager state and one
 * coroutine scope and shares both with SizeGuideTabRow, so tapping a tab scrolls the pager and
 * swiping the pager moves the tab indicator and selection. The carousel needs at least one guide,
 * and the tabs need at least two.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.ExperimentalUnitApi
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray10
import com.gardarel.appresources.Gray50
import com.gardarel.appresources.Gray60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Gray80
import com.gardarel.appresources.Transparent
import com.gardarel.listings.preview.details.ListingDetailItem
import app.links.SizeGuide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Entry point for the row. Every value shown comes from the item, and the only output is the
 * size-guide callback.
 */
@Composable
fun ListingWillWork(item: ListingDetailItem.WillItWork) {
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider()
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = item.title,
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2,
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both boxes use weight 1f, so they split the Row's width left after the 8dp spacer
            // evenly; 308dp of width gives 150dp to each card.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                IconWithTextBlock(
                    iconRes = item.vehicleStorageIcon,
                    text = item.vehicleStorageText
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                IconWithTextBlock(
                    iconRes = item.exposureIcon,
                    text = item.exposureText
                )
            }
        }
        // Draws nothing, not even its top spacer, when the item has no size guides.
        SizeGuideCarousel(work = item)
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Not sure what size you need?",
            color = MaterialTheme.colors.Gray70,
            style = NeighborTypography.body3,
        )
        // The link colour comes from this copy of body3; the ClickableText's own style below stays
        // plain body3.
        val linkStyle = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60)
        // The click handler ignores the character offset, so a tap anywhere on the text fires it.
        // It always sends the first guide's URL, whatever page the carousel shows, and with no
        // guides orEmpty turns the missing URL into an empty string.
        ClickableText(
            text = buildAnnotatedString {
                // Both the paragraph style and the span style come from linkStyle, and the span is
                // what gives the appended text its Blue60 colour.
                withStyle(style = linkStyle.toParagraphStyle()) {
                    withStyle(style = linkStyle.toSpanStyle()) {
                        append("See the size guide")
                    }
                }
            },
            style = NeighborTypography.body3,
            onClick = { item.onOpenSizeGuideClicked(item.sizeGuides.firstOrNull()?.url.orEmpty()) },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SizeGuideCarousel(work: ListingDetailItem.WillItWork) {
    // Everything below, including the 4dp spacer, is skipped for an empty list, so no empty
    // bordered box or gap is drawn.
    if (work.sizeGuides.isNotEmpty()) {
        Spacer(modifier = Modifier.height(4.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, MaterialTheme.colors.Gray10, RoundedCornerShape(12.dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both objects are remembered here and passed down, so the tab row and the pager read
            // and move the same page position.
            val pagerState = rememberPagerState()
            val scope = rememberCoroutineScope()
            SizeGuideTabRow(
                work = work,
                pagerState = pagerState,
                scope = scope,
            )
            // One page per guide, in list order. Page index i shows sizeGuides[i], which is what
            // keeps the tabs' indexes lined up with the pages.
            HorizontalPager(
                count = work.sizeGuides.size,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                state = pagerState,
            ) { pageIndex ->
                val imageUrl = work.sizeGuides[pageIndex].url
                // Coil loads the URL into a box 150dp high and as wide as the card, and
                // ContentScale.Fit scales the image to fit inside it without cropping.
                Image(
                    painter = rememberImagePainter(imageUrl),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun SizeGuideTabRow(
    work: ListingDetailItem.WillItWork,
    pagerState: PagerState,
    scope: CoroutineScope,
) {
    // With a single guide the pager has only one page, so no tab row is drawn and the image
    // appears alone.
    if (work.sizeGuides.size > 1) {
        // Labels follow the guide list order, so tab index i names page i; each label is a string
        // resource ID that is resolved when the tab is drawn.
        val tabs = work.sizeGuides.map {
            it.guideType.labelResId
        }
        // Reading currentPage during composition makes the row recompose when a swipe settles on a
        // new page, which moves the selection and the label colours.
        val curPage = pagerState.currentPage
        // pagerTabIndicatorOffset moves the indicator with the pager's scroll offset between tab
        // positions, not just on selection changes, and the empty divider lambda removes TabRow's
        // default divider.
        TabRow(
            selectedTabIndex = curPage,
            backgroundColor = MaterialTheme.colors.Transparent,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(
                        pagerState,
                        tabPositions
                    ),
                    color = MaterialTheme.colors.Gray50,
                )
            },
            divider = {}
        ) {
            // animateScrollToPage suspends, so each tab click launches it in the scope remembered
            // by the carousel, which is tied to that composition.
            tabs.forEachIndexed { index, resId ->
                Tab(
                    selected = curPage == index,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = {
                        Text(
                            text = stringResource(resId),
                            color = if (curPage == index) {
                                // The selected tab's label uses Gray80 and every other label uses
                                // Gray60.
                                MaterialTheme.colors.Gray80
                            } else {
                                MaterialTheme.colors.Gray60
                            },
                            style = NeighborTypography.body3,
                        )
                    },
                )
            }
        }
    }
}

/**
 * A bordered card with a rounded 12dp clip, a 24dp Gray50-tinted icon and centred text under it.
 */
@Composable
@OptIn(ExperimentalUnitApi::class)
private fun IconWithTextBlock(iconRes: Int, text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colors.Gray10, RoundedCornerShape(12.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // body3's line height, read here so the text's minimum height can be set to two lines.
        val lineHeight = NeighborTypography.body3.lineHeight
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.Gray50,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The minimum height is twice the line height in dp at the current density. For example, a
        // 20sp line height becomes 40sp, which is 40dp at font scale 1. This keeps a one-line card
        // as tall as a two-line card in the same row, but text of three or more lines still makes
        // its card taller.
        Text(
            text = text,
            // At least two lines of text tall
            modifier = Modifier.sizeIn(minHeight = with(LocalDensity.current) { (lineHeight * 2).toDp() }),
            color = MaterialTheme.colors.Black,
            textAlign = TextAlign.Center,
            style = NeighborTypography.body3,
        )
    }
}

/**
 * Renders the row once for each theme flag from DarkThemePreviewParamProvider; with one size guide
 * the preview shows the carousel but no tab row.
 */
@Preview
@Composable
fun Preview(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme) {
        ListingWillWork(
            item = ListingDetailItem.WillItWork(
                title = "Will it work?",
                vehicleStorageIcon = 0,
                vehicleStorageText = "Varies by vehicle",
                exposureIcon = 0,
                exposureText = "Mostly sunlight with some shade",
                sizeGuides = listOf(
                    SizeGuide.SizeGuideExample(
                        minDim = 5,
                        maxDim = 5,
                        url = "https://images.example/size_guide.jpg",
                        guideType = SizeGuide.GuideType.GuideTypeBase,
                    )
                ),
                onOpenSizeGuideClicked = {},
            ),
        )
    }
}
