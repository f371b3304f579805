/*
 * Renders a review prompt sheet in Compose from a ReviewPromptViewModel.ScreenState.
 * ReviewPromptContent is the entry point and picks a layout from the state's subtype. Review
 * states show ReviewItem (photos, title, star rating), and RegularScreenState adds ReviewActions
 * (text field and submit button). ExternalReviewState shows ExternalReviewPromptLayout, which logs
 * a screen view and offers a star bar and a button that trigger the same action. The composables
 * only read state; every user input goes back through callbacks held in the state objects.
 */
package com.gardarel.neighborutils.reviews

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.gardarel.appresources.R as NBRResourcesR
import com.gardarel.appresources.material3.components.PrimaryButton
import com.gardarel.appresources.material3.components.ReviewTextField
import com.gardarel.appresources.material3.components.StarRating
import com.gardarel.appresources.material3.components.StarRatingBar
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.neighborutils.R
import com.gardarel.repositories.network.review.ExternalReviewType
import theme.TextStyles
import theme.ratingStarEmpty
import theme.ratingStarFilled
import theme.surfaceSecondary
import theme.textPrimary
import theme.textSecondary

// Sample external review state.
private val previewExternalReviewState = ReviewPromptViewModel.ScreenState.ExternalReviewState(
    is_loading = false,
    is_google = false,
    has_google_business_pin = true,
    screen = "startup",
    review_type = ExternalReviewType.GOOGLE_ACTUAL,
    link_url = "google.com",
    on_leave_a_review_clicked_action = {})

/**
 * Only the callbacks in screenState react to taps. The layout keeps no state of its own apart from
 * the logging effect.
 */
@Composable
fun ExternalReviewPromptLayout(
    screenState: ReviewPromptViewModel.ScreenState.ExternalReviewState,
    logScreenView: ((
        screenName: String,
        event: String,
        additionalParams: List<Pair<String, Any?>>
    ) -> Unit)?
) {
    // The effect is keyed on link_url and review_type, so ordinary recomposition does not log
    // again. It runs again only when either value changes, for example from null to a real link
    // once loading ends.
    LaunchedEffect(screenState.link_url, screenState.review_type) {
        // Logging waits until both values are present, so a half-loaded state is never reported.
        // The check also lets review_type be read as non-null in paramValue below. If
        // logScreenView is null, the safe call skips logging entirely.
        if (screenState.link_url != null && screenState.review_type != null) {
            logScreenView?.invoke(
                "external review screen",
                screenState.screen,
                listOf(
                    "hasGoogleBusinessPin" to screenState.has_google_business_pin,
                    "externalReviewLink" to screenState.link_url,
                    "externalReviewType" to screenState.review_type.paramValue
                )
            )
        }
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ReviewPromptHeader(screenState)
        VerticalSpacer(14.dp, null)
        // The rating is fixed at 0f, so this bar never shows a selection. Any star tap ignores the
        // chosen value and only calls on_leave_a_review_clicked_action, the same action as the
        // button below.
        StarRatingBar(
            rating = 0f,
            activeColor = MaterialTheme.colorScheme.ratingStarFilled,
            onRatingChanged = { screenState.on_leave_a_review_clicked_action() },
            starSize = 48.dp,
            starSpacing = 0.dp,
            inactiveColor = MaterialTheme.colorScheme.ratingStarEmpty,
            borderColor = MaterialTheme.colorScheme.ratingStarEmpty,
        )
        VerticalSpacer(20.dp, null)

        // The button is disabled while is_loading is true, which blocks repeated taps during a
        // request. The label resource switches on is_google.
        PrimaryButton(
            onClick = { screenState.on_leave_a_review_clicked_action() },
            text = stringResource(if (screenState.is_google) 2132083909 else 2132083911),
            modifier = Modifier.fillMaxWidth(),
            enabled = !screenState.is_loading,
        )
        VerticalSpacer(24.dp, null)
    }
}

/**
 * The ColumnScope receiver means this can only be called from inside a Column. is_google selects
 * the image and both texts together, so the header always shows one matching variant.
 */
@Composable
fun ColumnScope.ReviewPromptHeader(screenState: ReviewPromptViewModel.ScreenState.ExternalReviewState) {
    // heightIn caps the image at 177dp. ContentScale.Fit then scales it to fit that box without
    // cropping.
    Image(
        painter = painterResource(
            id = if (screenState.is_google) R.drawable.provide_info else R.drawable.payin_dynamic
        ),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 177.dp),
        contentScale = ContentScale.Fit,
    )
    VerticalSpacer(16.dp, null)
    Text(
        text = stringResource(
            id = if (screenState.is_google) R.string.easily_add_your_rental_to_google else R.string.post_your_properties_to_our_site
        ),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TextStyles.heading,
        color = MaterialTheme.colorScheme.textPrimary
    )
    VerticalSpacer(4.dp, null)
    Text(
        text = stringResource(
            id = if (screenState.is_google) R.string.adding_google_business_message else R.string.adding_your_property_to_urban_index_message
        ),
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = TextStyles.body,
        color = MaterialTheme.colorScheme.textSecondary
    )
}

@Composable
fun ReviewPhotos(screenState: ReviewPromptViewModel.ScreenState.ReviewScreenState) {
    // The Row has a fixed height of 64dp. Both AsyncImages use fillMaxHeight, so they take exactly
    // that height.
    Row(
        modifier = Modifier.height(64.dp),
    ) {
        // With no host_profile_url, a bundled logo is shown as a 64dp square. Otherwise Coil loads
        // the URL with a crossfade. The background is applied after clip, so the placeholder
        // colour takes the clipped shape while loading.
        if (screenState.host_profile_url == null)
            Image(
                painter = painterResource(id = NBRResourcesR.drawable.logo_padding),
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                contentScale = ContentScale.Crop,
            )
        else
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(screenState.host_profile_url)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(64.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.surfaceSecondary),
                contentScale = ContentScale.Crop,
            )
        // This spacer puts a fixed 12dp gap between the host image and the listing photo.
        Spacer(Modifier.width(12.dp))
        // The listing photo is always requested, with no fallback branch. It is 85dp wide, wider
        // than the 64dp host slot, and cropped to fill.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(screenState.listing_photo_url)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .width(85.dp)
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colorScheme.surfaceSecondary),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Both review state subtypes use this block, so any change here affects the zero-selection and the
 * regular screens.
 */
@Composable
fun ReviewItem(screenState: ReviewPromptViewModel.ScreenState.ReviewScreenState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        VerticalSpacer(48.dp, null)
        ReviewPhotos(screenState)
        VerticalSpacer(16.dp, null)
        Text(
            text = screenState.title,
            color = MaterialTheme.colorScheme.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.title
        )
        VerticalSpacer(16.dp, null)
        // rating_input_state is passed straight through. The star widget and the view model share
        // it, so this composable does not handle rating changes.
        StarRating(
            screenState.rating_input_state,
            MaterialTheme.colorScheme.ratingStarFilled,
            MaterialTheme.colorScheme.ratingStarEmpty,
            MaterialTheme.colorScheme.ratingStarEmpty,
            null
        )
        VerticalSpacer(16.dp, null)
    }
}

/**
 * This is only called for RegularScreenState, because only that subtype carries review_input,
 * on_review_text_changed and the submit callbacks.
 */
@Composable
fun ReviewActions(screenState: ReviewPromptViewModel.ScreenState.ReviewScreenState.RegularScreenState) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The field is controlled. It shows review_input.text and forwards each edit to
        // on_review_text_changed, so typed text appears only after the state updates.
        ReviewTextField(
            value = screenState.review_input.text,
            onValueChange = { screenState.on_review_text_changed(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(2132086271),
            minLines = 8,
        )
        VerticalSpacer(16.dp, null)
        // isLoading follows is_submitting. onClick is the state's handler passed directly rather
        // than wrapped in a lambda.
        PrimaryButton(
            onClick = screenState.on_submit_review_action,
            text = stringResource(R.string.leave_a_review),
            modifier = Modifier.fillMaxWidth(),
            isLoading = screenState.is_submitting,
        )
        VerticalSpacer(16.dp, null)
    }
}

@Composable
fun ReviewPromptContent(
    screenState: ReviewPromptViewModel.ScreenState,
    logScreenView: ((
        screenName: String,
        event: String,
        additionalParams: List<Pair<String, Any?>>
    ) -> Unit)?
) {
    // padding comes before fillMaxWidth, so the content is the full width minus 24dp on each side.
    // animateContentSize animates height changes when the state switches subtype. verticalScroll
    // lets tall content, such as the 8-line text field, scroll.
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .animateContentSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ScreenState subtypes other than the two handled here fall into the else branch and leave
        // the column empty.
        when (screenState) {
            is ReviewPromptViewModel.ScreenState.ReviewScreenState -> {
                ReviewItem(screenState)
                // The inner when chooses what follows ReviewItem. ZeroSelectionScreenState gets
                // only a 24dp spacer, while RegularScreenState gets the text field and submit
                // button.
                when (screenState) {
                    is ReviewPromptViewModel.ScreenState.ReviewScreenState.ZeroSelectionScreenState ->
                        VerticalSpacer(24.dp, null)

                    is ReviewPromptViewModel.ScreenState.ReviewScreenState.RegularScreenState -> {
                        ReviewActions(screenState)
                    }
                }
            }

            is ReviewPromptViewModel.ScreenState.ExternalReviewState -> ExternalReviewPromptLayout(
                screenState,
                logScreenView
            )

            else -> {}
        }
    }
}
