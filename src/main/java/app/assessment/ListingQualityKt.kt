/*
 * Draws the listing quality card, a titled section whose body stacks one tappable progress bar per
 * quality area. showQualityCard passes the item's subtitle, action button, requirement flag and
 * banner data to TitledSection, and fills its content with showQualityBar calls in a fixed order.
 * Each bar works out its fill fraction as currentProgress / maxProgress and animates it, so a
 * change in progress slides the fill to its new width. The bar shows its title, a chevron and a
 * status line, and runs the bar's own clickAction when tapped.
 */
package app.assessment

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.compose3.HorizontalSpacer
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.size
import app.ui.theme.neutralLight
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.di.viewmodel.TopHostViewModel

@Composable
fun showQualityCard(item: TopHostViewModel.ScreenItem.ListingQualityCardItem) {
    // The icon is always the same drawable; only the text and data come from the item.
    val iconResId = R.drawable.ic_identification
    TitledSection(
        iconResId,
        stringResource(R.string.listing_quality),
        item.subtitle,
        item.actionButton,
        item.requirementMet,
        item.newBannerData
    ) {
        // The education video bar is optional, so the card shows four bars when it is null and
        // five when it is present, with the video bar first.
        if (item.educationVideoBar != null) {
            showQualityBar(item.educationVideoBar)
        }
        showQualityBar(item.profilePhotoBar)
        showQualityBar(item.photoBar)
        showQualityBar(item.bioBar)
        showQualityBar(item.descriptionBar)
    }
}

/**
 * The target is a ratio, so currentProgress 3 with maxProgress 4 gives 0.75 and the fill spans
 * three quarters of the track; the animation treats values within 0.01 of the target as finished.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun showQualityBar(bar: TopHostViewModel.ScreenItem.QualityBar) {
    // Animate the VISUAL width of the progress bar based on the progress value.
    val animatedProgress by animateFloatAsState(
        targetValue = bar.currentProgress.toFloat() / (bar.maxProgress.toFloat()),
        label = "qualityBar",
        visibilityThreshold = .01f,
    )

    // The clip comes before clickable so the touch ripple keeps the rounded corners. The padding
    // comes after it, so the 8dp border is part of the tappable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                onClick = bar.clickAction
            )
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row to display the title and status.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // SpaceBetween in the FlowRow pushes this title group to the start and the status to
            // the end, and the status wraps onto its own line when both do not fit.
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = bar.title,
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.titleSmall,
                )
                HorizontalSpacer(2.dp)
                // The chevron has no content description, so accessibility services skip it and
                // read only the title text.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right_bold),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AppColorPalette.textPrimary(MaterialTheme.colors)
                )
            }
            // The status uses the secondary text color so it reads as less prominent than the
            // title.
            Text(
                text = bar.status,
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.bodyLarge,
            )
        }

        Spacer(modifier = Modifier.height(4.dp))

        // A Box is used to layer the background and the animated progress bar.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The track and the fill are both 8dp high with 4dp corners and are aligned to
            // TopStart, so the fill sits exactly on the track's start. The fill is declared second
            // so it draws on top.
            val indicatorColor = bar.barColor.toContentColor()
            // Background of the bar.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(AppColorPalette.neutralLight(MaterialTheme.colors))
            )
            // Progress fill of the bar.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(fraction = animatedProgress)
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(indicatorColor)
                    .animateContentSize()
            )
        }
    }
}
