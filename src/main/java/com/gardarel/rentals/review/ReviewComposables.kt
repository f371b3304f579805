/*
 * Draws the review screen from a ReviewViewModel.ScreenState, choosing one layout for each state
 * subtype inside a full-size box with the screen background. The loaded state goes to
 * ReviewFormContent, which stacks the title, the profile images, the rating bar and some optional
 * sections in a column that can scroll. Each optional section is drawn only when its field in the
 * state is non-null. User input goes back through callbacks carried in the state (onStarUpdated,
 * valueUpdated and the button's onClick), so these composables hold no review data of their own.
 * The error state goes to ReviewedState, and the loading state goes to RatingContainer.
 */
package com.gardarel.rentals.review

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.gardarel.js.R
import app.button.ErrorMessages
import app.button.RatingBar
import app.button.RatingContainer
import app.button.RatingInputState
import app.button.drawButton
import app.elretia.ReviewComposables
import app.ui.theme.body
import app.ui.theme.bodyText
import app.ui.theme.footerText
import app.ui.theme.headline
import app.ui.theme.iconTint
import app.ui.theme.imageBackground
import app.ui.theme.screenBackground
import app.ui.theme.titleText
import app.compose3.DrawWithCacheBitmap
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

@Composable
fun ReviewScreenContent(state: ReviewViewModel.ScreenState) {
    Box(
        Modifier
            .fillMaxSize()
            .background(AppColorPalette.screenBackground(MaterialTheme.colors))
    ) {
        // LoadingState is matched by equality and the other two by type. Any other ScreenState
        // value falls to the empty else branch, which leaves only the background box on screen.
        when (state) {
            is ReviewViewModel.ScreenState.LoadedScreenState -> {
                ReviewFormContent(state)
            }

            is ReviewViewModel.ScreenState.ErrorState -> {
                ReviewedState(state)
            }

            ReviewViewModel.ScreenState.LoadingState -> {
                RatingContainer()
            }

            else -> {}
        }
    }
}


@Composable
fun ReviewFormContent(state: ReviewViewModel.ScreenState.LoadedScreenState) {
    // The scroll state is remembered, so the scroll position survives recomposition.
    // animateContentSize smooths changes in the column's height when optional sections appear or
    // disappear.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The context's resources are passed to DrawWithCacheBitmap, which builds the cached
        // drawing used by drawWithCache on the title below.
        val resources = LocalContext.current.resources
        Text(
            modifier = Modifier
                // Alpha below 1 puts the text on its own layer for the cached drawing
                .graphicsLayer(alpha = 0.99F)
                .drawWithCache(DrawWithCacheBitmap(resources)),
            text = state.title,
            style = Typography.headline,
            color = AppColorPalette.titleText(MaterialTheme.colors),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        ReviewerProfile(state)
        Spacer(modifier = Modifier.height(16.dp))

        // A new RatingInputState is built on each composition, starting from state.selectedStars.
        // Star picks are reported through state.onStarUpdated and are not stored in this
        // composable.
        RatingBar(
            RatingInputState(
                state.selectedStars,
                onRatingSelectionUpdated = state.onStarUpdated,
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        // When reviewTextInfo is null, no text field is drawn at all, not even an empty one.
        state.reviewTextInfo?.let { ReviewTextField(it) }

        // The 8dp spacer sits inside let, so the gap exists only when there is an attention block.
        state.attentionBlock?.let {
            Spacer(modifier = Modifier.height(8.dp))
            IconTextRow(it)
        }

        // The submit button is left out entirely when submitButtonData is null. When it is
        // present, its enabled state and click handler both come from that data.
        state.submitButtonData?.let { actionButton ->
            Spacer(modifier = Modifier.height(16.dp))
            drawButton(
                onClick = actionButton.onClick,
                text = actionButton.text,
                modifier = Modifier.fillMaxWidth(),
                enabled = actionButton.isEnabled
            )
        }

        // A submission error is shown as centred footer-coloured text below the button, and only
        // when the message is non-null.
        state.submissionError?.let { text ->
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = text,
                modifier = Modifier,
                color = AppColorPalette.footerText(MaterialTheme.colors),
                style = Typography.body,
                textAlign = TextAlign.Center,
            )
        }

        // Keeps a 16dp gap at the bottom of the scrolled content.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ReviewerProfile(loadedScreen: ReviewViewModel.ScreenState.LoadedScreenState) {
    // The row is fixed at 72dp tall, and the remote images use fillMaxHeight, so every image is
    // 72dp high. The host image is 72dp wide and the listing photo is 96dp wide.
    Row(modifier = Modifier.height(72.dp)) {
        // A null host URL falls back to a bundled drawable at 72dp square. Unlike the remote
        // images, it gets no clip and no background.
        if (loadedScreen.hostProfileUrl == null) {
            Image(
                painter = painterResource(R.drawable.ic_person_waving),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
                contentScale = ContentScale.Crop,
            )
        } else {
            // The image is clipped to the small theme shape before the background is drawn, so the
            // placeholder colour follows the rounded shape while the image loads.
            AsyncImage(
                ImageRequest.Builder(LocalContext.current)
                    .data(loadedScreen.hostProfileUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null, modifier = Modifier
                    .fillMaxHeight()
                    .width(72.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(
                        AppColorPalette.imageBackground(MaterialTheme.colors),
                    ),
                contentScale = ContentScale.Crop,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // The listing photo is always requested, whether or not there is a host image.
        AsyncImage(
            ImageRequest.Builder(LocalContext.current)
                .data(loadedScreen.listingPhotoUrl)
                .crossfade(true)
                .build(),
            contentDescription = null, modifier = Modifier
                .fillMaxHeight()
                .width(96.dp)
                .clip(MaterialTheme.shapes.small)
                .background(
                    AppColorPalette.imageBackground(MaterialTheme.colors),
                ),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun ReviewTextField(profileState: ReviewViewModel.ReviewTextInfo) {
    // The field is controlled: the text shown comes from enteredValue, and each edit only calls
    // valueUpdated. Typed text therefore appears only once the state supplies the new
    // enteredValue.
    OutlinedTextField(
        value = profileState.enteredValue,
        onValueChange = { profileState.valueUpdated(it) },
        modifier = Modifier
            .fillMaxWidth()
            // At least ten lines of the current text style tall
            .sizeIn(minHeight = with(LocalDensity.current) { LocalTextStyle.current.lineHeight.toDp() } * 10),
        label = ReviewComposables.writeReviewLambda,
        placeholder = ReviewComposables.yourReviewLambda,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = MaterialTheme.colors.surface,
            textColor = MaterialTheme.colors.onSurface,
        ),
    )
}

@Composable
fun IconTextRow(attentionBlock: ReviewViewModel.AttentionBlock) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // iconDrawable is a resource ID. When it is null, both the icon and its 8dp spacer are
        // skipped, so the message starts at the row's left edge.
        attentionBlock.iconDrawable?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = "light bulb icon",
                modifier = Modifier.size(28.dp),
                tint = AppColorPalette.iconTint(MaterialTheme.colors)
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // weight(1f) gives the message all the width left over, which pushes the character counter
        // to the right end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = attentionBlock.text,
            color = AppColorPalette.bodyText(MaterialTheme.colors),
            style = Typography.body
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The counter passes charCount and then charCountMax, in that order, to the x_slash_y
        // string resource.
        Text(
            text = stringResource(R.string.x_slash_y, attentionBlock.charCount, attentionBlock.charCountMax),
            modifier = Modifier,
            color = AppColorPalette.bodyText(MaterialTheme.colors),
            style = Typography.body,
        )
    }
}

@Composable
fun ReviewedState(state: ReviewViewModel.ScreenState.ErrorState) {
    // Hands the state's error message and retry action to ErrorMessages.ErrorBanner.
    ErrorMessages.ErrorBanner(state.errorMessage, state.retryAction)
}
