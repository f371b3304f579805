/*
 * Shows the result of an identity check, picking one of four content layouts by the concrete type
 * of a single state value. The outer column stacks a top gap sized from a stored pixel height, a
 * fixed 52 dp gap, a content box that takes the leftover height, and a bottom bar holding the
 * state's primary button. Click handlers and labels come from the state objects, so these
 * composables only lay out views and forward taps; whatever builds the state decides which branch
 * appears.
 */
package com.gardarel.listings.questionnaire.verificationoutcome

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.material2.components.MaterialComponents
import com.gardarel.appresources.material2.helpers.Material2Helpers
import com.gardarel.listings.R
import com.gardarel.listings.questionnaire.verificationoutcome.RenterOffboardingViewModel.VerificationOutcomeState
import com.gardarel.listings.questionnaire.verificationoutcome.RenterOffboardingViewModel.VerificationOutcomeState.FailureState
import com.gardarel.listings.questionnaire.verificationoutcome.RenterOffboardingViewModel.VerificationOutcomeState.LoadingState
import com.gardarel.listings.questionnaire.verificationoutcome.RenterOffboardingViewModel.VerificationOutcomeState.UnverifiedState
import com.gardarel.listings.questionnaire.verificationoutcome.RenterOffboardingViewModel.VerificationOutcomeState.VerifiedState
import palette.Palette
import theme.AppTypography
import theme.highlight
import theme.overlayBackground
import theme.text

@Composable
internal fun VerificationOutcomeScreen(
    state: VerificationOutcomeState,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Reserve the height of the progress bar, stored in pixels in the preferences
        val (progressBarPadding, setProgressBarPadding) = remember { mutableIntStateOf(0) }
        val context = LocalContext.current
        // Keyed on Unit, this runs once when the column first enters composition. The padding is 0
        // on the first frame, then the state write recomposes with the stored height, so the
        // content can shift down after the first frame. If the key is absent, getInt returns 0 and
        // only the 52 dp gap remains.
        LaunchedEffect(Unit) {
            setProgressBarPadding(
                context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE).getInt("lq_data_pref_prog_height", 0)
            )
        }
        // The stored value is in pixels, so it passes through pxToDp before it is used as a dp
        // height.
        Spacer(Modifier.height(Material2Helpers.pxToDp(progressBarPadding)))

        Spacer(Modifier.height(52.dp))

        // weight(1f) gives this box all height left over after the spacers and the bottom bar,
        // which keeps the bar pinned to the bottom edge; the 16 dp padding insets every state's
        // content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(16.dp)
        ) {
            // Each branch receives the smart-cast state, so each content composable can read its
            // own subtype's fields, such as onHelpClick or title.
            when (state) {
                is UnverifiedState -> UnverifiedContent(state)
                is VerifiedState -> VerifiedContent(state)
                is LoadingState -> LoadingContent(state)
                is FailureState -> FailureContent(state)
            }
        }

        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The 0.75 alpha keeps the bar background partly see-through over the overlay color.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.overlayBackground.copy(alpha = 0.75f))
            ) {
                Divider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // This spacer takes all free width, so the button lands at the right end even
                    // though the row arrangement is Start.
                    Spacer(Modifier.weight(1f))

                    // primaryCTAText is read from the shared state type, so this bottom button
                    // appears in every state, including loading. Its click handler, label and
                    // expanded flag are forwarded unchanged.
                    MaterialComponents.Button(
                        onClick = state.primaryCTAText.onClick,
                        text = state.primaryCTAText.text,
                        modifier = Modifier
                            .padding(
                                horizontal = 16.dp,
                                vertical = 8.dp,
                            ),
                        expanded = state.primaryCTAText.expanded,
                    )
                }
            }
        }
    }
}

@Composable
fun VerifiedContent(state: VerifiedState) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val textStyle = AppTypography.h2.copy(color = MaterialTheme.colors.text)
            Text(
                text = buildAnnotatedString {
                    // The paragraph style is pushed before the span style, and the two pop calls
                    // below close them in reverse order. withStyle closes its own highlight span,
                    // so only two pops are needed. For example, the lead-in text is h2 in the text
                    // color, while "verified" is h2 in the highlight color.
                    pushStyle(textStyle.toParagraphStyle())
                    pushStyle(textStyle.toSpanStyle())
                    append("Congratulations, your identity has been ")
                    withStyle(AppTypography.h2.copy(color = MaterialTheme.colors.highlight).toSpanStyle()) {
                        append("verified")
                    }
                    pop()
                    pop()
                },
            )

            Spacer(Modifier.height(30.dp))

            Icon(
                painter = painterResource(R.drawable.ic_celebration),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                tint = MaterialTheme.colors.highlight,
            )

            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun UnverifiedContent(state: UnverifiedState) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both texts use the theme text color and differ only in type style: h2 for the
            // heading, small for the hint.
            Text(
                text = "Sorry, we were unable to verify your identity",
                color = MaterialTheme.colors.text,
                style = AppTypography.h2,
            )
            Text(
                text = "If you need help, contact Acme support using the Help button below.",
                color = MaterialTheme.colors.text,
                style = AppTypography.small,
            )

            Spacer(Modifier.height(30.dp))

            // The tint switches between two palette colors depending on whether the theme is
            // light, because this icon does not use a theme color as the verified icon does.
            Icon(
                painter = painterResource(R.drawable.ic_sad_emoji),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                tint = if (MaterialTheme.colors.isLight) Palette.unverifiedIconLight else Palette.unverifiedIconDark,
            )

            Spacer(Modifier.height(16.dp))

            // This button calls the state's own help handler. It is separate from the bottom bar's
            // primary button, so both are shown at once.
            MaterialComponents.Button(
                onClick = state.onHelpClick,
                text = stringResource(R.string.help),
            )
        }
    }
}

@Composable
fun LoadingContent(state: LoadingState) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The spinner is centered in a full-size box, so it sits in the middle of the weighted
        // content area.
        CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

@Composable
fun FailureContent(state: FailureState) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Unlike the verified and unverified layouts, which align to TopCenter, the failure
        // content is centered on both axes.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.title,
                color = MaterialTheme.colors.text,
                style = AppTypography.body,
            )

            Spacer(Modifier.height(4.dp))

            // The retry label is a fixed string resource, while the handler comes from the failure
            // state.
            MaterialComponents.Button(
                onClick = state.onButtonClick,
                text = stringResource(R.string.try_again),
            )
        }
    }
}
