/*
 * Builds the details section of a listing preview with Jetpack Compose. DetailsSection stacks a
 * title, a row of two equal-width icon cards, an image pager of guides and a size-guide link whose
 * click calls the item's onSizeGuideClick. ImagePager draws only when guides exist. It remembers
 * the pager state and a coroutine scope and passes both to ImageTabs, so tapping a tab animates
 * the pager and swiping the pager moves the tab selection. Tabs appear only when there are two or
 * more guides.
 */
package app.listings.preview

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.ui.unit.dp
import app.ui.pager.pagerIndicatorOffset
import app.ui.theme.BodyTextStyle
import app.ui.theme.TitleTextStyle
import app.ui.theme.accentColor
import app.ui.theme.borderColor
import app.ui.theme.linkText
import app.ui.theme.secondaryText
import app.ui.theme.tabBackground
import app.ui.theme.textPrimary
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.listings.preview.details.ListingDetailItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun IconLabel(
    @DrawableRes resId: Int,
    label: String,
) {
    // The clip and the border use the same 12dp rounded shape, so the border follows the clipped
    // corners. The padding comes after the border in the chain, so the 16dp sits inside the
    // outline.
    Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).border(1.dp, MaterialTheme.colors.borderColor(), shape = RoundedCornerShape(12.dp)).padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        val style = BodyTextStyle
        Icon(painter = painterResource(resId), contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colors.accentColor())
        Spacer(modifier = Modifier.height(4.dp))
        // The minimum height converts twice the style's line height from sp to dp through the
        // current density. For example, a 20sp line height gives 40dp at font scale 1. A one-line
        // label then takes as much height as a two-line label.
        Text(
            text = label,
            // Reserve room for two lines so neighbouring labels line up
            modifier = Modifier.sizeIn(minHeight = with(LocalDensity.current) { (style.lineHeight * 2).toDp() }),
            color = MaterialTheme.colors.textPrimary(),
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}

@Composable
fun DetailsSection(item: ListingDetailItem) {
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        Divider()
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = item.title,
            color = MaterialTheme.colors.textPrimary(),
            style = TitleTextStyle,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Both boxes get weight 1f, so they split the width left after the 8dp spacer equally and
        // the two cards always match in width.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(vertical = 4.dp)) {
            Box(modifier = Modifier.weight(1f)) {
                IconLabel(
                    resId = item.resId,
                    label = item.label,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.weight(1f)) {
                IconLabel(
                    resId = item.secondResId,
                    label = item.secondLabel,
                )
            }
        }

        // ImagePager emits nothing when guides is empty, so only the 8dp spacer separates the icon
        // row from the size prompt in that case.
        ImagePager(item)
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = "Not sure what size you need?",
            color = MaterialTheme.colors.secondaryText(),
            style = BodyTextStyle,
        )
        val linkStyle = BodyTextStyle.copy(color = MaterialTheme.colors.linkText())
        // The lambda ignores the character offset that ClickableText passes to onClick, so a tap
        // anywhere on the link text calls onSizeGuideClick.
        ClickableText(
            text = buildAnnotatedString {
                // The paragraph style and the span style are pushed together so the link text gets
                // both the paragraph settings and the link colour. The two pops close them in
                // reverse order.
                pushStyle(linkStyle.toParagraphStyle())
                pushStyle(linkStyle.toSpanStyle())
                append("See the size guide")
                pop()
                pop()
            },
            style = BodyTextStyle,
            onClick = {
                item.onSizeGuideClick()
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImagePager(item: ListingDetailItem) {
    if (item.guides.isNotEmpty()) {
        Spacer(modifier = Modifier.height(4.dp))
        Column(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).border(1.dp, MaterialTheme.colors.borderColor(), shape = RoundedCornerShape(12.dp))) {
            // The pager state and the scope are remembered here so they survive recomposition. The
            // same instances go to ImageTabs, which ties the tabs to this pager.
            val pagerState = rememberPagerState()
            val scope = rememberCoroutineScope()
            ImageTabs(item, pagerState, scope)
            // There is one page per guide, and each page loads guides[page].url asynchronously
            // through Coil. The fixed 150dp height with Fit scaling keeps the pager the same
            // height from page to page.
            HorizontalPager(
                count = item.guides.size,
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                state = pagerState,
            ) { page ->
                Image(
                    painter = rememberAsyncImagePainter(item.guides[page].url),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth().height(150.dp),
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ImageTabs(item: ListingDetailItem, pagerState: PagerState, scope: CoroutineScope) {
    // With exactly one guide the tab row is skipped and the pager shows its single page on its
    // own.
    if (item.guides.size > 1) {
        val tabNames = item.guides.map { it.guideType.labelResId }
        // The selected tab is read from the pager's currentPage during composition. When a swipe
        // changes the page, recomposition moves the tab highlight to match.
        val selectedTabIndex = pagerState.currentPage

        TabRow(
            selectedTabIndex = selectedTabIndex,
            backgroundColor = MaterialTheme.colors.tabBackground(),
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = pagerIndicatorOffset(pagerState, tabPositions),
                    color = MaterialTheme.colors.accentColor(),
                )
            },
            divider = {
                Divider()
            }
        ) {
            // Tab labels are mapped in guide order, so each tab index equals its page index.
            tabNames.forEachIndexed { index, resId ->
                val selected = selectedTabIndex == index
                // animateScrollToPage is a suspend function, so it is launched in the remembered
                // scope. For example, tapping the third tab animates the pager to page 2.
                Tab(
                    selected = selected,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = {
                        Text(
                            text = stringResource(resId),
                        )
                    },
                )
            }
        }
    }
}
