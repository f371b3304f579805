/*
 * Renders size guide examples with Jetpack Compose. sizeList groups examples by their minDim and
 * maxDim values and shows one group per page of a vertical pager, with a page indicator beside it
 * and a fixed note below. Each page is drawn by sizeSection, which shows the group key as a title,
 * an optional select button and a sizeGuidePager of the group's images. Inside sizeGuidePager, one
 * remembered PagerState is shared by the horizontal image pager and sizeTabRow. This keeps the
 * highlighted tab and its indicator in step with the visible image.
 */
package app.sizeguide

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.oblanex.AppStrings
import app.links.SizeGuide
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.outline
import app.ui.theme.tabBackground
import app.ui.theme.tabIndicator
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.VerticalPagerIndicator
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.js.R
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalPagerApi::class)
@Composable
fun sizeGuidePager(sizes: List<SizeGuide.SizeGuideExample>) {
    // An empty list renders nothing at all, not even the spacer, so a group with no examples adds
    // no height.
    if (sizes.isNotEmpty()) {
        Spacer(Modifier.height(4.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(12.dp)),
        ) {
            // This state is remembered inside the Column, so each sizeGuidePager call keeps its
            // own page position. It is passed to both the tab row and the pager below, and that
            // shared state is what links them.
            val pagerState = rememberPagerState()
            val coroutineScope = rememberCoroutineScope()
            sizeTabRow(sizes, pagerState, coroutineScope)
            HorizontalPager(
                count = sizes.size, Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                pagerState
            ) { page ->
                Image(
                    painter = rememberAsyncImagePainter(sizes[page].url),
                    "",
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .height(300.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun sizeTabRow(list: List<SizeGuide.SizeGuideExample>, pagerState: PagerState, coroutineScope: CoroutineScope) {
    // A single example gets no tab row. The pager below still shows its one image.
    if (list.size > 1) {
        val tabs = list.map { it.guideType.labelResId }
        // Reading currentPage here means a swipe on the pager changes which tab is drawn as
        // selected.
        val selectedIndex = pagerState.currentPage

        TabRow(
            selectedTabIndex = selectedIndex,
            backgroundColor = AppColorPalette.tabBackground(MaterialTheme.colors),
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                    color = AppColorPalette.tabIndicator(MaterialTheme.colors)
                )
            },
            divider = {}
        ) {
            // Tabs are built in list order, so tab index equals pager page index. The click action
            // is given the same index together with the shared state and scope.
            tabs.forEachIndexed { index, labelResId ->
                val selected = selectedIndex == index
                Tab(
                    selected = selected,
                    onClick = LaunchUpdateAction(coroutineScope, pagerState, index),
                    text = { LabelTextComposable(labelResId, selected) }
                )
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun sizeList(sizes: List<SizeGuide.SizeGuideExample>, selectable: Boolean, onSizeSelected: (SizeGuide.SizeGuideExample) -> Unit) {

    // The key is a plain string of the two dimensions, e.g. minDim 10 and maxDim 20 give "10x20".
    // groupBy keeps keys in first-seen order and items in list order within each group, so page
    // order follows the input list.
    val groupedSizes = sizes.groupBy { "${it.minDim}x${it.maxDim}" }.toList()
    val sizeGroupPagerState = rememberPagerState()

    Column(modifier = Modifier.fillMaxSize()) {

        Row(modifier = Modifier.weight(1f)) {
            // Each page index picks one group pair. The 200dp vertical content padding is applied
            // around the pager's pages.
            VerticalPager(
                groupedSizes.size, Modifier.weight(1f),
                sizeGroupPagerState,
                contentPadding = PaddingValues(vertical = 200.dp)
            ) { sizeSection(this, it, groupedSizes[it], selectable, onSizeSelected) }

            // The indicator reads the same sizeGroupPagerState as the vertical pager, so it tracks
            // the current group page.
            VerticalPagerIndicator(
                pagerState = sizeGroupPagerState,
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.CenterVertically)
            )
        }

        // This note sits outside the weighted Row, so it stays pinned below the pager while the
        // groups scroll.
        Text(
            text = AppStrings.getString(R.string.these_are_approximation_only_more),
            modifier = Modifier
                .fillMaxWidth()
                .background(color = MaterialTheme.colors.surface)
                .padding(16.dp),
            color = MaterialTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = AppTypography.bodySmall
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun sizeSection(
    sizeSectionScope: PagerScope,
    page: Int,
    pair: Pair<String, List<SizeGuide.SizeGuideExample>>,
    selectable: Boolean,
    onSizeSelected: (SizeGuide.SizeGuideExample) -> Unit
) {
    // The graphics layer gets the pager scope and this page's index and applies to the whole
    // section, title included.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 36.dp)
            .graphicsLayer(GraphicsScaleEffect(sizeSectionScope, page)),
        verticalArrangement = Arrangement.Center
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The group key fills the title string. When a select button is present, the title
            // moves to the start so the button has the end.
            Text(
                text = stringResource(R.string.x_space, pair.first),
                modifier = Modifier.align(if (selectable) Alignment.CenterStart else Alignment.Center),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleLarge
            )
            if (selectable) {
                // The click handler is built from the callback and the whole group pair, not from
                // a single chosen example.
                TextButton(
                    onClick = SelectFirstAction(onSizeSelected, pair),
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) { Text(AppStrings.getString(R.string.select_size)) }
            }
        }
        // This nests a horizontal pager of the group's images inside the vertical page. Its tabs
        // show only when the group holds more than one example.
        sizeGuidePager(pair.second)
    }
}
