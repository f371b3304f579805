/*
 * Renders the checkout screen from a CheckoutViewModel.ScreenState, choosing one of two layouts by
 * the state's subtype. The regular layout is a scrollable column with a title, a subtitle, a
 * cancellation-policy banner, and reserve and done buttons whose clicks run the lambdas carried by
 * the state. The auto-start layout is a centered illustration with a title and subtitle and no
 * buttons, because the view model posts the checkout event itself after a short delay. These
 * composables hold no state of their own: all text comes from the state object or from string
 * resources.
 */
package app.reservation.delay

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.DoneButton
import buttons.reserveButton
import app.reservation.delay.CheckoutViewModel.ScreenState
import com.gardarel.js.R
import modifiers.iconSize
import app.compose3.hSpace
import app.compose3.vSpace
import app.ui.theme.Typography
import theme.gray900
import theme.green500
import theme.white

@Composable
internal fun ScreenContent(
    state: ScreenState?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The when lists both sealed subtypes plus null, so any new ScreenState subtype makes this
        // stop compiling until it gets a branch here.
        when (state) {
            is ScreenState.RegularScreenState -> RegularScreen(state)
            is ScreenState.AutoStartCheckoutScreenState -> AutoStartScreen(state)
            // A null state draws nothing, leaving only the background-filled column on screen.
            null -> Unit
        }
    }
}

@Composable
internal fun RegularScreen(state: ScreenState.RegularScreenState) {
    // Vertical scrolling keeps both buttons reachable when the content is taller than the
    // viewport, for example with large font scaling.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Text(
            text = state.title,
            style = Typography.headlineMedium,
            color = MaterialTheme.colorScheme.gray900()
        )
        12.vSpace()
        Text(
            text = state.subtitle,
            style = Typography.titleMedium,
            color = MaterialTheme.colorScheme.gray900()
        )
        30.vSpace()
        CancellationPolicy()
        Divider(
            modifier = Modifier
                .padding(vertical = 28.dp)
        )
        // The reserve button gets a wrapping lambda, while DoneButton below receives the state's
        // lambda directly. Either way, the click runs code that writes an event into the view
        // model's events.
        reserveButton(
            text = stringResource(R.string.reserve),
            onClick = { state.onReserveClicked() },
            modifier = Modifier
                .fillMaxWidth(),
            style = Typography.titleLarge
        )
        16.vSpace()
        DoneButton(
            text = stringResource(id = R.string.done),
            onClick = state.onDoneClicked,
            modifier = Modifier.fillMaxWidth(),
            style = Typography.titleLarge
        )
    }
}

@Composable
internal fun AutoStartScreen(state: ScreenState.AutoStartCheckoutScreenState) {
    // Centering on the Box places the whole column in the middle of the padded full-size area,
    // both vertically and horizontally.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the illustration as decorative for accessibility
            // services. The fixed 270dp height with Fit scales the image down without cropping it.
            Image(
                painter = painterResource(id = R.drawable.il_message_sent_house),
                contentDescription = null,
                modifier = Modifier
                    .height(270.dp),
                contentScale = ContentScale.Fit
            )

            34.vSpace()

            Text(
                text = state.title,
                style = Typography.headlineMedium,
                color = MaterialTheme.colorScheme.gray900()
            )

            12.vSpace()

            // The subtitle can wrap onto several lines, so centered text alignment keeps each
            // wrapped line aligned with the centered column.
            Text(
                text = state.subtitle,
                style = Typography.bodyLarge,
                color = MaterialTheme.colorScheme.gray900(),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A fixed banner that takes no parameters and reads only string resources, so every regular screen
 * shows the same text.
 */
@Composable
internal fun CancellationPolicy() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.green500())
            .padding(16.dp)
    ) {
        // The icon has no content description because the text beside it carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.ic_thumbs_up),
            contentDescription = null,
            modifier = Modifier.iconSize(24),
            tint = MaterialTheme.colorScheme.white()
        )
        8.hSpace()
        Column {
            Text(
                text = stringResource(R.string.free_cancellation),
                style = Typography.titleSmall,
                color = MaterialTheme.colorScheme.gray900()
            )
            4.vSpace()
            Text(
                text = stringResource(R.string.full_refund_within_24_hours),
                style = Typography.titleMedium,
                color = MaterialTheme.colorScheme.gray900()
            )
        }
    }
}
