/*
 * Draws a listing header card whose layout is chosen by the concrete ListingHeader subtype passed
 * to StateContent, the only public entry point. StateContent draws nothing for EmptyHeader. For
 * any other subtype it hands the state to one of three private layouts, paints the theme
 * background behind it and ends with a divider. Each layout shows the listing title, a formatted
 * figure or inquiry line, and buttons rendered by drawButtonData from button data carried in the
 * state. Colors come from the current MaterialTheme, read on each composition.
 */
package com.gardarel.chat.dialog

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.button.drawButtonData
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.isLargeScreen
import androidx.compose.ui.res.stringResource
import app.ui.theme.accent
import app.ui.theme.hintText
import app.ui.theme.textSecondary
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R

@Composable
private fun PotentialEarnings(state: ListingHeader.ReceivedInquiryHeader) {
    val theme = MaterialTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp, 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives the text column all width the button does not need, so the button
        // sits at the right edge and long titles wrap instead of pushing it out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = state.listingTitle,
                color = AppColorPalette.textPrimary(theme),
                style = Typography.titleSmall,
            )
            Text(
                text = stringResource(
                    R.string.potential_earnings_colon_X_slash_mo,
                    state.potentialEarnings
                ),
                color = AppColorPalette.accent(theme),
                style = Typography.bodyLarge,
            )
        }
        drawButtonData(
            state.spaceDetailButtonData,
            textStyle = Typography.bodyLarge,
        )
    }
}

@Composable
private fun MonthlyRate(state: ListingHeader.ReservationHeader) {
    val theme = MaterialTheme.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp, 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = state.listingTitle,
                color = AppColorPalette.textPrimary(theme),
                style = Typography.titleSmall,
            )
            Text(
                text = stringResource(R.string.x_slash_month, state.price),
                color = AppColorPalette.accent(theme),
                style = Typography.bodyLarge,
            )
        }

        drawButtonData(
            state.actionButtonData,
            textStyle = Typography.bodyLarge,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ListingSummary(state: ListingHeader.SentInquiryHeader) {
    val theme = MaterialTheme.colors
    // Copy of bodyLarge in the primary text color, used below as the base paragraph and span style
    // of the inquiry line.
    val prominentBodyLarge = Typography.bodyLarge.copy(AppColorPalette.textPrimary(theme))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp, 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // On large screens a bundled drawable is shown; otherwise the photo at listingPhotoUrl is
        // loaded asynchronously. Clipping before background rounds the surface-colored backdrop as
        // well as the image.
        Image(
            painter = if (isLargeScreen()) painterResource(R.drawable.il_lc_intro) else rememberAsyncImagePainter(
                model = state.listingPhotoUrl,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(theme.surface),
            contentScale = ContentScale.Crop,
        )
        HorizontalSpacer(16.dp)
        Column {
            Text(
                text = state.listingTitle,
                color = AppColorPalette.textPrimary(theme),
                style = Typography.titleSmall,
            )
            VerticalSpacer(2.dp)
            Row {
                Text(
                    text = buildAnnotatedString {
                        pushStyle(prominentBodyLarge.toParagraphStyle())
                        pushStyle(prominentBodyLarge.toSpanStyle())
                        withStyle(
                            Typography.titleSmall.copy(color = AppColorPalette.textSecondary(theme))
                                .toSpanStyle()
                        ) {
                            append(stringResource(R.string.inquiry))
                        }
                        append(" ")
                        // When zenroRen is null, only the label and the trailing space are
                        // shown.
                        append(state.zenroRen ?: "")
                        // The two pops balance the paragraph and span pushes above, closing both
                        // styles after the last appended text.
                        pop()
                        pop()
                    },
                    color = AppColorPalette.hintText(theme),
                    style = Typography.titleSmall,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
            VerticalSpacer(2.dp)
            // A null estDuration is formatted as an empty string, so the label still appears with
            // no value after it.
            Text(
                text = stringResource(
                    R.string.est_duration_colon_X,
                    state.estDuration ?: ""
                ),
                color = AppColorPalette.textPrimary(theme),
                style = Typography.bodyLarge,
            )
            // FlowRow wraps the buttons onto a new line when they do not fit side by side, keeping
            // 8dp gaps in both directions.
            FlowRow(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The reserve button is drawn only when reserveButtonData is non-null; the detail
                // button below always appears.
                state.reserveButtonData?.let {
                    drawButtonData(
                        buttonData = it,
                        textStyle = Typography.bodyLarge,
                    )
                }
                drawButtonData(
                    state.spaceDetailButtonData,
                    textStyle = Typography.bodyLarge,
                )
            }
        }
    }
}

@Composable
fun StateContent(state: ListingHeader, modifier: Modifier = Modifier) {
    // Returning here means EmptyHeader emits no background and no divider at all, not just an
    // empty card.
    if (state is ListingHeader.EmptyHeader) return
    val theme = MaterialTheme.colors
    Column(
        modifier = modifier.animateContentSize(),
    ) {
        Column(
            modifier = Modifier.background(color = theme.background),
        ) {
            when (state) {
                is ListingHeader.SentInquiryHeader -> ListingSummary(state)
                is ListingHeader.ReceivedInquiryHeader -> PotentialEarnings(state)
                is ListingHeader.ReservationHeader -> MonthlyRate(state)
                is ListingHeader.EmptyHeader -> {}
            }
            // The divider sits inside the background column, under whichever layout was drawn.
            Divider()
        }
    }
}
