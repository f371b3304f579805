/*
 * Shows a list of onboarding videos that must be watched in order, optionally topped by a
 * review-status banner and drawn over a confetti layer. GarreVikScreen stacks the confetti under a
 * column that holds the header menu, the banner and a surface wrapping the scrollable list. Every
 * composable reads one ViewState and reports user actions back through its callbacks (launchVideo,
 * launchSupport, logout, onCloseClicked). The only local state is the dropdown's expanded flag and
 * the list's scroll position. The forceView flag switches between two modes: an overflow menu with
 * the banner and a rounded, raised sheet, or a plain close button with a flat sheet.
 */
package com.gardarel.profile.garrevik.videolist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R
import com.gardarel.models.OnboardingVideo
import com.gardarel.profile.garrevik.videolist.VideoListViewModel.ViewState
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import modifiers.conditional
import app.models.ListingReviewStatus
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.accent
import app.ui.theme.errorText
import app.ui.theme.mutedColor
import com.gardarel.appresources.Green40
import nl.dionsegijn.konfetti.compose.KonfettiView
import theme.divider
import theme.textHeading
import theme.text
import theme.textSecondary

@Composable
fun GarreVikScreen(state: ViewState) {
    Box(Modifier.fillMaxSize()) {
        // The confetti is composed first in the Box, so it is drawn behind the column that follows
        // and spans the whole screen.
        GarreVikHeaderImage(state)
        Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            ListHeaderMenu(state)
            // The banner and its spacing appear only in forceView mode, and the sheet below is
            // styled to match.
            if (state.forceView) {
                VerticalSpacer(24.dp)
                ReviewStatusBanner(
                    this,
                    state.listingStatus,
                    state.reviewed,
                )
                VerticalSpacer(40.dp)
            }
            // In forceView mode the sheet gets rounded top corners and 8dp elevation, so it lifts
            // visually off the banner. Otherwise it is flat with square corners.
            Surface(
                Modifier.conditional(state.forceView) {
                    clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                },
                elevation = if (state.forceView) 8.dp else 0.dp,
            ) {
                VideoListSection(state)
            }
        }
    }
}

/**
 * Takes the caller's ColumnScope, so this must be called from inside a Column.
 */
@Composable
fun ReviewStatusBanner(
    columnScope: ColumnScope,
    listingStatus: ListingReviewStatus,
    approvedPending: Boolean,
) {
    // These four values are assigned exactly once in whichever branch runs, which lets them stay
    // val.
    val color: Color
    val copy: String
    val body: String
    val icon: Int
    // Rejected is checked first, so it wins regardless of approvedPending. Approved needs both
    // ReviewPending and approvedPending. Every other combination falls to "submitted", for example
    // ReviewPending with approvedPending false.
    if (listingStatus == ListingReviewStatus.ReviewRejected) {
        color = AppColorPalette.errorText(MaterialTheme.colors)
        copy = stringResource(id = R.string.your_listing_has_been_rejected)
        body = stringResource(id = R.string.after_you_complete_the_videos_below_you_ll_be_able_)
        icon = R.drawable.ic_close_circle_fill
    } else if (listingStatus == ListingReviewStatus.ReviewPending && approvedPending) {
        color = MaterialTheme.colors.Green40
        copy = stringResource(id = R.string.your_listing_has_been_approved)
        body = stringResource(id = R.string.your_listing_will_be_published_upon_completion_of_the_videos_below)
        icon = R.drawable.ic_check_circle_fill
    } else {
        color = AppColorPalette.accent(MaterialTheme.colors)
        copy = stringResource(id = R.string.your_listing_has_been_submitted_for_review)
        body = stringResource(id = R.string.all_listings_are_reviewed_to_ensure_quality_)
        icon = R.drawable.ic_send
    }
    // The icon is tinted with the colour of the chosen case, so rejected, approved and submitted
    // differ in colour as well as shape.
    Image(
        painterResource(icon),
        contentDescription = "",
        modifier = Modifier.size(32.dp),
        colorFilter = ColorFilter.tint(color),
    )
    VerticalSpacer(8.dp)
    Text(
        copy,
        Modifier.padding(horizontal = 24.dp),
        color = MaterialTheme.colors.text,
        textAlign = TextAlign.Center,
        style = Typography.titleMedium,
    )
    VerticalSpacer(8.dp)
    Text(
        body,
        Modifier.padding(horizontal = 24.dp),
        color = MaterialTheme.colors.text,
        textAlign = TextAlign.Center,
        style = Typography.bodyMedium,
    )
}



@Composable
fun GarreVikHeaderImage(state: ViewState) {
    // When party is null nothing is composed. Otherwise the single party is wrapped in a
    // one-element list for the view.
    state.party?.let { party ->
        KonfettiView(
            Modifier.fillMaxSize(),
            listOf(party),
        )
    }
}


@Composable
fun ListHeaderMenu(state: ViewState) {
    // The weighted spacer takes all free width, pushing the button toward the end. The trailing
    // 32dp spacer keeps it off the edge.
    Row(Modifier.heightIn(min = 52.dp), verticalAlignment = Alignment.CenterVertically) {
        Spacer(Modifier.weight(1.0f))
        if (state.forceView) {
            // The flag is remembered inside the forceView branch. If the branch leaves
            // composition, the flag is dropped, and it restarts as false when the branch returns.
            var expanded by remember {
                mutableStateOf(false)
            }
            Box {
                IconButton(
                    onClick = { expanded = true },
                ) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    // Each item closes the menu before calling into the state, so the menu is
                    // already dismissed when support opens or logout runs.
                    DropdownMenuItem(onClick = {
                        expanded = false
                        state.launchSupport()
                    }) {
                        Text(stringResource(id = R.string.contact_support))
                    }
                    DropdownMenuItem(onClick = {
                        expanded = false
                        state.logout()
                    }) {
                        Text(stringResource(id = R.string.log_out))
                    }
                }
            }
        } else {
            // Outside forceView mode there is no menu, only a close button that hands the click to
            // the state.
            IconButton(
                { state.onCloseClicked() },
                Modifier.size(32.dp),
            ) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        HorizontalSpacer(32.dp)
    }
}



@Composable
fun NewGarreVikHeader(columnScope: ColumnScope, state: ViewState) {
    // The top gap and the subtitle further down appear only in forceView mode.
    if (state.forceView) {
        VerticalSpacer(34.dp)
    }
    // align(CenterHorizontally) exists only on ColumnScope, which is why the caller's scope is
    // passed in and entered with with(). The image is fixed at 264dp wide.
    Image(
        painterResource(R.drawable.host_education_cluster),
        contentDescription = null,
        with(columnScope) { Modifier.width(264.dp).align(Alignment.CenterHorizontally) },
    )
    VerticalSpacer(16.dp)
    Text(
        stringResource(id = R.string.new_host_education),
        color = MaterialTheme.colors.textHeading,
        textAlign = TextAlign.Center,
        style = Typography.headlineMedium,
    )
    if (state.forceView) {
        VerticalSpacer(4.dp)
        Text(
            stringResource(id = R.string.must_complete_before_your_listing_will_be_published),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.labelLarge,
        )
    }
    VerticalSpacer(32.dp)
}

@Composable
fun VideoListItem(
    state: ViewState,
    video: OnboardingVideo,
) {
    // A video can be opened once every video before it has been viewed
    val enabled = state.videos.indexOf(video) <= state.numberViewed
    // The enabled check compares the video's position with the viewed count. With numberViewed =
    // 2, the videos at indices 0, 1 and 2 are clickable and index 3 onward is faded. indexOf
    // matches by equality and returns the first hit, so equal videos share an index, and a video
    // missing from the list gets -1 and stays enabled.
    Surface(
        modifier =
            Modifier
                .border(
                    1.dp,
                    MaterialTheme.colors.divider,
                    RoundedCornerShape(16.dp),
                )
                .clip(RoundedCornerShape(16.dp))
                .clickable(enabled = enabled, onClick = { state.launchVideo(video) })
                .conditional(!enabled) { alpha(ContentAlpha.disabled) },
    ) {
        Row(Modifier.padding(12.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // First, let's do our check
            if (video.userViewed) {
                Image(
                    painterResource(R.drawable.ic_check_circle_fill),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MaterialTheme.colors.Green40),
                )
                HorizontalSpacer(8.dp)
            }

            Column {
                Text(
                    video.title,
                    color = MaterialTheme.colors.textSecondary,
                    style = Typography.titleSmall,
                )
                val duration = video.formatDuration()
                Text(
                    duration,
                    color = AppColorPalette.mutedColor(MaterialTheme.colors),
                    style = Typography.bodySmall,
                )
            }
            // The weighted spacer pushes the thumbnail to the end of the row, however short the
            // title is.
            Spacer(Modifier.weight(1.0f))

            VideoThumbnail(video)
        }
    }
}

@Composable
fun VideoListSection(
    state: ViewState,
) {
    // The padding comes after verticalScroll, so it belongs to the scrolling content and moves
    // with it. Navigation-bar insets are added only outside forceView mode.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .conditional(!state.forceView) { navigationBarsPadding() }
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Passing this hands the Column's scope to the header so it can centre its image.
        NewGarreVikHeader(this, state)
        Row {
            HorizontalSpacer(16.dp)
            // The progress label is filled from numberViewed and videoCount as they stand in the
            // state. Neither is derived from the videos list here.
            Text(
                stringResource(id = R.string.X_of_X_complete, state.numberViewed, state.videoCount),
                color = MaterialTheme.colors.textSecondary,
                style = Typography.bodySmall,
            )
            Spacer(Modifier.weight(1.0f))
            // totalLength goes straight into the minutes string with no conversion here.
            Text(
                stringResource(
                    id = R.string.X_mins,
                    state.totalLength,
                ),
                color = MaterialTheme.colors.textSecondary,
                style = Typography.bodySmall,
            )
            HorizontalSpacer(16.dp)
        }
        VerticalSpacer(8.dp)
        // Items follow the order of state.videos, and that same order drives the enabled check in
        // VideoListItem. Every item, including the last, is followed by an 8dp gap.
        state.videos.forEach { video ->
            VideoListItem(state, video)
            VerticalSpacer(8.dp)
        }
    }
}

@Composable
fun VideoThumbnail(
    video: OnboardingVideo,
) {
    // shadow comes before clip, so the shadow is drawn outside the clipped shape instead of being
    // cut off. The muted background shows whenever the image has not painted.
    Box(
        modifier =
            Modifier
                .size(100.dp, 64.dp)
                .shadow(
                    4.dp,
                    RoundedCornerShape(12.dp),
                    spotColor = Color.Black.copy(alpha = 0.3f),
                )
                .clip(RoundedCornerShape(12.dp))
                .background(AppColorPalette.mutedColor(MaterialTheme.colors)),
        contentAlignment = Alignment.Center,
    ) {
        // The thumbnail is loaded asynchronously from the URL and cropped to fill the 100×64dp
        // box.
        Image(
            rememberAsyncImagePainter(video.thumbnailUrl),
            contentDescription = "",
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // A 40% black overlay dims the thumbnail so the white play icon stays readable on any
        // image.
        Spacer(
            Modifier.fillMaxSize().background(
                Color.Black.copy(
                    alpha = 0.4f,
                ),
            ),
        )
        // The play icon is drawn last, so it sits above the overlay, centred by the Box's
        // contentAlignment.
        Image(
            painterResource(R.drawable.ic_play_fill),
            contentDescription = "",
            Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }
}
