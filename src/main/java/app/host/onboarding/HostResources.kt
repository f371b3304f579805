/*
 * Renders the host resources and tips section of host onboarding as Compose UI.
 * HostResourcesSection draws a localized title, then walks the section's rows in order. For each
 * row it picks one of three views: an error view with retry, a loaded card from HostResourceItem,
 * or a loading skeleton from HostResourcesHeader. The loaded card and the skeleton share the same
 * rounded, bordered frame and the same 100dp image column sizing.
 */
package app.host.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R
import androidx.compose.ui.res.stringResource
import app.button.ErrorMessages.ErrorRetryView
import app.compose3.VerticalSpacer
import app.ui.components.loadingPlaceholder
import app.compose3.isInPreview as isPreviewMode
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import theme.bodyTextStyle as BodyTextStyle
import theme.titleTextStyle as HeadingTextStyle
import theme.headerTextStyle as SectionTitleTextStyle
import theme.borderColor
import theme.borderSubtle
import theme.shimmerHighlight
import theme.text

/**
 * Draws one tappable resource card with the image on the left and an optional heading and
 * subheading on the right. A tap anywhere on the card passes the row's resourceAndTip to the row's
 * own onClicked callback.
 */
@Composable
internal fun HostResourceItem(item: HostOnboardingViewModel.HostOnboardingItem.ResourceAndTipRow.LoadedRow) {
    val currentResource = item.resourceAndTip
    // clip comes before background and clickable, so the fill and the click ripple stay inside the
    // 12dp rounded corners. height(IntrinsicSize.Min) measures the row at its children's intrinsic
    // height, which lets the image's fillMaxHeight stretch to match the text column.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { item.onClicked(item.resourceAndTip) }
            .height(IntrinsicSize.Min)
    ) {
        // In preview mode a bundled drawable is shown; otherwise Coil loads
        // currentResource.imageSrc asynchronously.
        val imageSrc = if (isPreviewMode()) {
            painterResource(id = R.drawable.il_lc_intro)
        } else {
            rememberAsyncImagePainter(model = currentResource.imageSrc)
        }
        // Image height is the larger of 120dp and the row's intrinsic height. A text column
        // needing 150dp gives a 150dp image, while one needing 80dp leaves the row at 120dp. Crop
        // fills that 100dp-wide box without stretching the picture.
        Image(
            painter = imageSrc,
            contentDescription = null,
            modifier = Modifier
                .width(100.dp)
                .heightIn(min = 120.dp)
                .fillMaxHeight(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            currentResource.heading?.let { heading ->
                Text(
                    text = heading,
                    color = MaterialTheme.colors.text,
                    style = HeadingTextStyle
                )
            }
            // A null heading or subheading is skipped. The 4dp gap belongs to the subheading, so
            // it still appears when no heading comes before it.
            currentResource.subheading?.let { sub ->
                VerticalSpacer(4.dp)
                Text(
                    text = sub,
                    color = MaterialTheme.colors.text,
                    style = BodyTextStyle
                )
            }
        }
    }
}

// Loading skeleton with the same shape as a resource item.
@Composable
internal fun HostResourcesHeader() {
    // Uses the same frame as the loaded card but has no clickable, so the skeleton can't be
    // tapped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .height(IntrinsicSize.Min)
    ) {
        // Stands in for the card image with identical width and height rules.
        Spacer(
            modifier = Modifier
                .width(100.dp)
                .heightIn(min = 120.dp)
                .fillMaxHeight()
                .loadingPlaceholder()
        )
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // The literal strings set the width and line height of each block marked by
            // loadingPlaceholder(). The second string is longer than the third, which gives two
            // lines of different length.
            Text(
                text = "Hosting FAQs",
                modifier = Modifier.loadingPlaceholder(),
                color = MaterialTheme.colors.text,
                style = HeadingTextStyle
            )
            VerticalSpacer(10.dp)
            Text(
                text = "find our show row 1 is log",
                modifier = Modifier.loadingPlaceholder(),
                color = MaterialTheme.colors.text,
                style = BodyTextStyle
            )
            VerticalSpacer(2.dp)
            Text(
                text = "find our show row 1",
                modifier = Modifier.loadingPlaceholder(),
                color = MaterialTheme.colors.text,
                style = BodyTextStyle
            )
        }
    }
}

/**
 * Lays out the section title and every row of section.resourceAndTipRows from top to bottom inside
 * a plain Column, so all rows are composed at once.
 */
@Composable
internal fun HostResourcesSection(
    section: HostOnboardingViewModel.HostOnboardingItem.HostResourcesAndTipsSection
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.host_resources_and_tips),
                color = MaterialTheme.colors.text,
                style = SectionTitleTextStyle
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Each row is followed by an 8dp spacer, the last one included.
        section.resourceAndTipRows.forEach { resourceAndTip ->
            when (resourceAndTip) {
                is HostOnboardingViewModel.HostOnboardingItem.ResourceAndTipRow.ErrorRow -> {
                    // Retry only calls the row's retryClickAction.
                    ErrorRetryView(
                        errorMessage = resourceAndTip.message,
                        onRetry = { resourceAndTip.retryClickAction() }
                    )
                }
                is HostOnboardingViewModel.HostOnboardingItem.ResourceAndTipRow.LoadedRow -> HostResourceItem(resourceAndTip)
                // LoadingRow is matched by equality rather than with is, so it is a single object,
                // not a type check.
                HostOnboardingViewModel.HostOnboardingItem.ResourceAndTipRow.LoadingRow -> HostResourcesHeader()
            }
            VerticalSpacer(8.dp)
        }
    }
}

