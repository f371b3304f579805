/*
 * Draws a host onboarding checklist in Jetpack Compose from a HostSuccessChecklistItem. It also
 * draws a shimmer skeleton of the same layout and a standalone education card. HostOnboarding logs
 * a view, then shows either a completion panel or the expanded checklist. The checklist stacks
 * four sections, split by dividers: listing submission, app download, video education and bank
 * connection. Each section reads only its own slice of state and sends taps back through callbacks
 * on that state object. None of these functions keeps state of its own, so what is shown changes
 * only when the passed-in item changes.
 */
package app.host.onboarding

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.host.onboarding.HostOnboardingViewModel.HostOnboardingItem.HostOnboardingSection
import app.host.onboarding.HostOnboardingViewModel.HostOnboardingItem.HostSuccessChecklistItem
import app.host.onboarding.HostOnboardingViewModel.HostOnboardingItem.HostSuccessListingInfo
import app.host.onboarding.HostOnboardingViewModel.HostOnboardingItem.ChecklistItemState.ConnectToBankAccountState
import app.host.onboarding.HostOnboardingViewModel.HostOnboardingItem.ChecklistItemState.SubmitFirstListingCardState
import app.host.onboarding.HostOnboardingViewModel.HostOnboardingItem.ChecklistItemState.VideoEducationState
import app.models.ListingReviewStatus
import com.gardarel.appresources.ListingPhotoThumb as ListingPhoto
import com.gardarel.appresources.NeighborPrimaryButton as PrimaryButton
import com.gardarel.appresources.NeighborTextButton as TextButton
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.ui.layout.asDp
import app.ui.theme.ColorPalette
import app.ui.theme.Typography
import app.ui.theme.checkIconTint
import app.ui.theme.completedIconTint
import app.ui.theme.iconTint
import app.ui.theme.outlineColor
import app.ui.theme.placeholderColor
import app.ui.theme.placeholderHighlightColor
import app.ui.theme.primaryTextColor
import app.ui.theme.secondaryTextColor
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.js.R

@Composable
fun HostOnboarding(
    item: HostSuccessChecklistItem,
) {
    // Padding comes before clip and background, so the 8 dp margin stays outside the rounded
    // surface. animateContentSize comes last, so it animates the height change when the card swaps
    // between the completion panel and the checklist.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Keyed on Unit, the effect runs once when this card enters composition and not on
        // recomposition. A new item passed to the same card is therefore not logged again, while
        // removing the card and adding it back logs once more.
        LaunchedEffect(Unit) {
            item.logViewHostOnboardingChecklist()
        }

        // While the flag is true only the completion panel is drawn. None of the section
        // composables run, so their callbacks cannot be reached until the flag turns false.
        if (item.shouldShowChecklistCompleteCard) {
            completionDialog(item = item)
        } else {
            expandedListingItem(item = item)
        }
    }
}

/**
 * Shows a centered success panel whose only action is the dismiss button, which calls
 * item.onClickDismissChecklistComplete. Nothing in here hides the panel itself: it stays until the
 * item's flag changes.
 */
@Composable
fun completionDialog(item: HostSuccessChecklistItem) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services skip this decorative icon and the
        // title text carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_check_circle_fill),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = MaterialTheme.colors.checkIconTint,
        )

        VerticalSpacer(16.dp)
        Text(
            text = stringResource(R.string.new_host_onboarding_complete),
            color = MaterialTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = Typography.titleLarge,
        )

        VerticalSpacer(8.dp)
        Text(
            text = stringResource(R.string.great_job_were_excited_to_have_another_more),
            color = MaterialTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = Typography.bodyLarge,
        )

        VerticalSpacer(32.dp)
        PrimaryButton(
            onClick = { item.onClickDismissChecklistComplete() },
            text = stringResource(R.string.dismiss),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Draws the header with instructions above one bordered box that holds the four checklist sections
 * in a fixed order. Each section gets only its own state object from item.
 */
@Composable
fun expandedListingItem(item: HostSuccessChecklistItem) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        onboardingHeader(showInstructions = true)

        VerticalSpacer(16.dp)
        // Clip and background come before border, so the outline follows the same rounded shape.
        // Padding comes last, so content sits inside the outline. There is no bottom padding
        // because the last section ends with its own spacer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.outlineColor,
                    shape = MaterialTheme.shapes.small,
                )
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            submitListingSection(state = item.submitFirstListingCardState)

            Divider(modifier = Modifier.padding(vertical = 16.dp))
            downloadAppPrompt()

            Divider(modifier = Modifier.padding(vertical = 16.dp))
            educationSection(state = item.videoEducationState)

            // Only bottom padding here. educationSection already ends with a 4 dp or 16 dp spacer,
            // which takes the place of the top gap the other dividers get.
            Divider(modifier = Modifier.padding(bottom = 16.dp))
            bankConnectionRow(state = item.connectToBankAccountState)
        }
    }
}

/**
 * Draws a full-width colored pill with the listing's status label and an 8 dp gap below it, or
 * nothing at all when status is null.
 */
@Composable
fun statusLabel(hostSuccessListingInfo: HostSuccessListingInfo) {
    val status = hostSuccessListingInfo.status
    // Colors follow the status's position in its enum; a missing status is shown like a draft.
    val color = when ((status ?: ListingReviewStatus.Draft).ordinal) {
        // Matching on ordinal ties the colors to declaration order. Entries at positions 0, 3 and
        // 4 get their own colors, and any other position, such as 1, 2 or 5, falls to pink50.
        // Reordering or inserting enum entries changes which status gets which color. Each Color
        // is built from the palette value's raw ULong bits.
        0 -> Color(ColorPalette.red200.toULong())
        3 -> Color(ColorPalette.gray100.toULong())
        4 -> Color(ColorPalette.orange400.toULong())
        else -> Color(ColorPalette.pink50.toULong())
    }

    // The pill and its spacer are emitted only for a non-null status. The color picked above for a
    // null status is never drawn.
    if (status != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12))
                .background(color),
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = status.label,
                modifier = Modifier.padding(vertical = 4.dp),
                color = Color(ColorPalette.black.toULong()),
                style = Typography.labelSmall,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Chooses one of three outcomes. With listing info it shows a status pill and a tappable card.
 * With no info and no submission yet it shows a list-your-space button. With no info after a
 * submission it shows nothing. The card and the button both call state.onClickFirstListingCard.
 */
@Composable
@Suppress("LongMethod")
fun listingStep(
    state: SubmitFirstListingCardState,
) {
    val listingInfo = state.hostSuccessListingInfo
    if (listingInfo != null) {
        statusLabel(hostSuccessListingInfo = listingInfo)
        // IntrinsicSize.Min makes the card as tall as its row's minimum intrinsic height. The
        // vertically centered photo and chevron then line up against the height of the text
        // column.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .clickable { state.onClickFirstListingCard() },
            backgroundColor = MaterialTheme.colors.surface,
            border = BorderStroke(1.dp, MaterialTheme.colors.outlineColor),
        ) {
            Row(modifier = Modifier.padding(8.dp)) {
                // The photo box is given as 80 by 63 in sp and passed through asDp, rather than
                // given in fixed dp.
                ListingPhoto(
                    listingInfo.photoUrl,
                    Modifier
                        .size(80.sp.asDp(), 63.sp.asDp())
                        .align(Alignment.CenterVertically),
                )
                HorizontalSpacer(8.dp)
                // weight(1f) gives the text column all the width left after the photo, spacers and
                // chevron. A long title then wraps instead of pushing the chevron off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = listingInfo.title,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = Typography.titleLarge,
                    )

                    // The address line and its 4 dp gap appear only when address is non-null. A
                    // null address leaves just the title.
                    listingInfo.address?.let { address ->
                        VerticalSpacer(4.dp)
                        Text(
                            text = address,
                            color = MaterialTheme.colors.primaryTextColor,
                            style = Typography.labelLarge,
                        )
                    }
                }
                HorizontalSpacer(8.dp)
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Typography.titleLarge.lineHeight.asDp())
                        .align(Alignment.CenterVertically),
                    tint = MaterialTheme.colors.iconTint,
                )
            }
        }
    } else if (!state.hasSubmittedFirstListing) {
        // Reached only when there is no listing info and no submission yet. If info is null after
        // a submission, nothing is drawn under the section heading.
        PrimaryButton(
            onClick = { state.onClickFirstListingCard() },
            text = stringResource(R.string.list_your_space),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Draws a heading row with a completion icon, then the listing step. animateContentSize smooths
 * the height change when listingStep switches between the card, the button and nothing.
 */
@Composable
fun submitListingSection(state: SubmitFirstListingCardState) {
    Column(
        modifier = Modifier.animateContentSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Row {
            // hasSubmittedFirstListing drives both the icon and the text color, dimming a finished
            // step to secondaryTextColor. The education and bank sections repeat this pattern with
            // their own flags.
            val isComplete = state.hasSubmittedFirstListing
            val textColor = if (isComplete) {
                MaterialTheme.colors.secondaryTextColor
            } else {
                MaterialTheme.colors.primaryTextColor
            }
            if (isComplete) {
                // Section icons are sized to one titleLarge line height, so the check or empty
                // circle is exactly as tall as the first line of the heading.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_circle_fill),
                    contentDescription = null,
                    modifier = Modifier.size(Typography.titleLarge.lineHeight.asDp()),
                    tint = MaterialTheme.colors.completedIconTint,
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.circle_empty),
                    contentDescription = null,
                    modifier = Modifier.size(Typography.titleLarge.lineHeight.asDp()),
                    tint = MaterialTheme.colors.outlineColor,
                )
            }
            HorizontalSpacer(12.dp)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.submit_your_first_listing),
                    color = textColor,
                    style = Typography.titleLarge,
                )
                Text(
                    text = stringResource(R.string.create_a_listing_and_submit_it_for_review),
                    color = textColor,
                    style = Typography.bodyLarge,
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        listingStep(state = state)
    }
}

/**
 * The whole row and the Play button both call state.onVideoEducationClicked. Once the education is
 * complete, the row's clickable is disabled and the button is no longer emitted, so no tap reaches
 * the callback.
 */
@Composable
fun educationSection(state: VideoEducationState) {
    val isComplete = state.hasCompletedVideoEducation
    Row(
        modifier = Modifier
            .clickable(enabled = !isComplete, onClick = { state.onVideoEducationClicked() })
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        if (isComplete) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_circle_fill),
                contentDescription = null,
                modifier = Modifier.size(Typography.titleLarge.lineHeight.asDp()),
                tint = MaterialTheme.colors.completedIconTint,
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.circle_empty),
                contentDescription = null,
                modifier = Modifier.size(Typography.titleLarge.lineHeight.asDp()),
                tint = MaterialTheme.colors.outlineColor,
            )
        }

        HorizontalSpacer(12.dp)
        Column {
            val textColor = if (isComplete) {
                MaterialTheme.colors.secondaryTextColor
            } else {
                MaterialTheme.colors.primaryTextColor
            }
            Text(
                text = stringResource(R.string.watch_new_host_education),
                color = textColor,
                style = Typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.series_of_short_videos_to_help_you_get_started),
                color = textColor,
                style = Typography.bodyLarge,
            )

            if (!isComplete) {
                Row {
                    // offset moves where the button is placed and drawn, 8 dp to the left, without
                    // changing its measured size or the space it takes in the Row.
                    TextButton(
                        onClick = { state.onVideoEducationClicked() },
                        text = stringResource(R.string.play),
                        modifier = Modifier.offset(x = (-8).dp),
                        iconPainter = painterResource(id = R.drawable.ic_play_circle),
                    )
                }
                // The trailing gap is 4 dp after the button or 16 dp without it. This spacer is
                // the only gap between this section and the divider that follows.
                VerticalSpacer(4.dp)
            } else {
                VerticalSpacer(16.dp)
            }
        }
    }
}

// Placeholder row with a shimmer, shown while the checklist is loading.
@Composable
fun paymentReviewSection() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        // placeholder with visible = true always covers the icon, so the check drawable is never
        // seen. Its size still gives the shimmer circle the same footprint as a real section icon.
        Icon(
            painter = painterResource(id = R.drawable.ic_check_circle_fill),
            contentDescription = null,
            modifier = Modifier
                .size(Typography.titleLarge.lineHeight.asDp())
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderColor,
                    shape = CircleShape,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = MaterialTheme.colors.placeholderHighlightColor,
                    ),
                ),
        )
        HorizontalSpacer(12.dp)

        Column {
            Text(
                text = stringResource(R.string.review_path_to_payment),
                modifier = Modifier.placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderColor,
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = MaterialTheme.colors.placeholderHighlightColor,
                    ),
                ),
                color = MaterialTheme.colors.primaryTextColor,
                style = Typography.titleLarge,
            )
            VerticalSpacer(4.dp)
            Text(
                text = stringResource(R.string.what_to_expect_next_as_host),
                modifier = Modifier.placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderColor,
                    shape = MaterialTheme.shapes.small,
                    highlight = PlaceholderHighlight.shimmer(
                        highlightColor = MaterialTheme.colors.placeholderHighlightColor,
                    ),
                ),
                color = MaterialTheme.colors.primaryTextColor,
                style = Typography.bodyLarge,
            )
        }
    }
}

/**
 * Draws the title, plus a 4 dp gap and instruction text when showInstructions is true. It emits
 * these children straight into the caller's layout without a wrapper, so inside a Column they
 * stack vertically.
 */
@Composable
fun onboardingHeader(showInstructions: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.host_onboarding),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.titleLarge,
        )
    }

    if (showInstructions) {
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.complete_the_items_below_more),
            color = MaterialTheme.colors.primaryTextColor,
            style = Typography.bodyLarge,
        )
    }
}

/**
 * Uses the same bordered container as expandedListingItem, with four shimmer rows in place of the
 * four real sections. The placeholder rows have no trailing spacer, so every divider takes
 * vertical padding and an explicit 16 dp spacer closes the box.
 */
@Composable
fun hostOnboardingSkeleton() {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        onboardingHeader(showInstructions = true)

        VerticalSpacer(16.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.outlineColor,
                    shape = MaterialTheme.shapes.small,
                )
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            paymentReviewSection()
            Divider(modifier = Modifier.padding(vertical = 16.dp))
            paymentReviewSection()
            Divider(modifier = Modifier.padding(vertical = 16.dp))
            paymentReviewSection()
            Divider(modifier = Modifier.padding(vertical = 16.dp))
            paymentReviewSection()
            VerticalSpacer(16.dp)
        }
    }
}

/**
 * Mirrors educationSection. While hasConnectedBankAccount is false, the row and the connect button
 * both call state.onClickConnectBankAccount. Once it is true, the row is disabled and the button
 * is gone.
 */
@Composable
fun bankConnectionRow(state: ConnectToBankAccountState) {
    val isComplete = state.hasConnectedBankAccount
    Row(
        modifier = Modifier
            .clickable(enabled = !isComplete, onClick = { state.onClickConnectBankAccount() })
            .fillMaxWidth()
            .animateContentSize(),
    ) {
        if (isComplete) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_circle_fill),
                contentDescription = null,
                modifier = Modifier.size(Typography.titleLarge.lineHeight.asDp()),
                tint = MaterialTheme.colors.completedIconTint,
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.circle_empty),
                contentDescription = null,
                modifier = Modifier.size(Typography.titleLarge.lineHeight.asDp()),
                tint = MaterialTheme.colors.outlineColor,
            )
        }

        HorizontalSpacer(12.dp)
        Column {
            val textColor = if (isComplete) {
                MaterialTheme.colors.secondaryTextColor
            } else {
                MaterialTheme.colors.primaryTextColor
            }
            Text(
                text = stringResource(R.string.connect_your_bank),
                color = textColor,
                style = Typography.titleLarge,
            )
            Text(
                text = stringResource(R.string.get_paid_fast_with_direct_deposit),
                color = textColor,
                style = Typography.bodyLarge,
            )

            if (!isComplete) {
                Row {
                    TextButton(
                        onClick = { state.onClickConnectBankAccount() },
                        text = stringResource(R.string.connect_bank),
                        modifier = Modifier.offset(x = (-8).dp),
                        iconPainter = painterResource(id = R.drawable.ic_chevron_right),
                    )
                }
                // This section comes last, so its trailing spacer is also the bordered box's
                // bottom padding; the container pads only its top and sides.
                VerticalSpacer(4.dp)
            } else {
                VerticalSpacer(16.dp)
            }
        }
    }
}

/**
 * Draws a standalone card for a HostOnboardingSection: the header without instructions, then one
 * bordered row that calls item.onWatchNewGarreVikClicked when tapped. Unlike the checklist rows,
 * it has no completed state and is always clickable.
 */
@Composable
fun watchEducationItem(
    item: HostOnboardingSection,
) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        onboardingHeader(showInstructions = false)

        VerticalSpacer(16.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.surface)
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colors.outlineColor,
                    shape = MaterialTheme.shapes.small,
                )
                .clickable { item.onWatchNewGarreVikClicked() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Watch New Host Education",
                    color = MaterialTheme.colors.primaryTextColor,
                    style = Typography.titleMedium,
                )

                Text(
                    text = "A series of short videos to help you get started as a host.",
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = Typography.bodyLarge,
                )
            }
            HorizontalSpacer(8.dp)
            Icon(
                painter = painterResource(id = R.drawable.ic_play_circle),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colors.iconTint,
            )
        }
    }
}

/**
 * Takes no state and always draws the completed check with dimmed text. This step therefore shows
 * as done whenever the checklist is shown, and it has no tap handler.
 */
@Composable
fun downloadAppPrompt() {
    Row {
        Icon(
            painter = painterResource(id = R.drawable.ic_check_circle_fill),
            contentDescription = null,
            modifier = Modifier.size(Typography.titleLarge.lineHeight.asDp()),
            tint = MaterialTheme.colors.completedIconTint,
        )
        HorizontalSpacer(12.dp)
        Column {
            Text(
                text = stringResource(R.string.download_and_sign_into_the_neighbor_mobile_app),
                color = MaterialTheme.colors.secondaryTextColor,
                style = Typography.titleLarge,
            )

            Text(
                text = stringResource(R.string.manage_your_listing_message_renters_and_more),
                color = MaterialTheme.colors.secondaryTextColor,
                style = Typography.bodyLarge,
            )
        }
    }
}
