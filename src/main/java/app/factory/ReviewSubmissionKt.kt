/*
 * Draws the rating prompt in Compose from a RatingViewModel.ScreenState: a centred column with a
 * title, a photo header and a rating bar, then content chosen by the state's subtype. The
 * zero-selection subtype adds a divider and a skip text button, while the regular subtype adds
 * submit and cancel buttons and an optional error message. Every click is forwarded to lambdas
 * carried by the state, so these functions hold no state of their own and redraw entirely from the
 * state they are given.
 */
package app.factory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.gardarel.js.R
import androidx.compose.ui.res.stringResource as localizedString
import app.factory.RatingViewModel.ScreenState
import app.ui.theme.errorTextStyle
import app.ui.theme.imageBackground
import app.ui.theme.textError
import app.ui.theme.textPrimary
import app.ui.theme.titleTextStyle
import app.compose3.VerticalSpacer
import app.button.drawButton as PrimaryButton
import app.button.RatingBar
import com.gardarel.appresources.NeighborTextButton as TextButton

@Composable
fun PhotoHeader(state: ScreenState) {
    Row(
        modifier = Modifier.height(64.dp),
    ) {
        // let returns the Unit from AsyncImage, which is non-null, so the fallback drawable after
        // ?: is drawn only when hostProfileUrl is null.
        state.hostProfileUrl?.let {
            // Loads the same URL that was null-checked; crossfade fades the image in once loaded,
            // and the clip and background shape both photos the same way.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(state.hostProfileUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(64.dp)
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colors.imageBackground),
                contentScale = ContentScale.Crop,
            )
        } ?: Image(
            painter = painterResource(id = R.drawable.ic_person_waving),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Drawn whatever listingPhotoUrl holds. It is 85dp wide beside the 64dp host photo, and
        // both fill the 64dp row height.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(state.listingPhotoUrl)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .width(85.dp)
                .clip(MaterialTheme.shapes.small)
                .background(MaterialTheme.colors.imageBackground),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
fun RatingScreen(
    state: ScreenState,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(24.dp)
        Text(
            text = state.title,
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = titleTextStyle,
        )
        VerticalSpacer(16.dp)
        PhotoHeader(state)
        VerticalSpacer(16.dp)
        // RatingBar gets the selected count and its update callback, both built by the view model.
        RatingBar(state.currentRatingState)
        VerticalSpacer(16.dp)
        // Only the two subtypes shown here have content below the rating bar; any other subtype
        // draws nothing further.
        when (state) {
            is ScreenState.ZeroSelectionScreenState -> ZeroSelectionContent(state)
            is ScreenState.RegularScreenState -> RegularContent(state)
            else -> {
                // nothing
            }
        }
    }
}

/**
 * Declared on ColumnScope so it can only be called inside a Column, as RatingScreen does, and its
 * items stack vertically there.
 */
@Composable
fun ColumnScope.ZeroSelectionContent(
    state: ScreenState.ZeroSelectionScreenState,
) {
    Divider()
    VerticalSpacer(8.dp)
    TextButton(
        onClick = state.iHaventMovedInButtonClick,
        text = localizedString(R.string.i_havent_moved_in_yet),
        modifier = Modifier.fillMaxWidth(),
    )
    VerticalSpacer(12.dp)
}

@Composable
fun ColumnScope.RegularContent(
    state: ScreenState.RegularScreenState,
) {
    // Submit and cancel are both turned off by the same isLoading flag, so neither can be pressed
    // while the state reports loading.
    PrimaryButton(
        onClick = state.submitButtonClickAction,
        text = localizedString(R.string.submit),
        modifier = Modifier.fillMaxWidth(),
        disabled = state.isLoading,
    )
    VerticalSpacer(8.dp)
    // The error line takes space only when a message is present, and it sits between the submit
    // and cancel buttons.
    if (state.error != null) {
        Text(
            text = state.error,
            color = MaterialTheme.colors.textError,
            textAlign = TextAlign.Center,
            style = errorTextStyle,
        )
    }
    TextButton(
        onClick = state.cancelButtonClick,
        text = localizedString(R.string.cancel),
        modifier = Modifier.fillMaxWidth(),
        enabled = !state.isLoading,
    )
    VerticalSpacer(12.dp)
}
