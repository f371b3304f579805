/*
 * Shows the outcome of an identity verification check as one of four bodies, chosen by the
 * ViewState subtype, above a bottom bar whose Next button is driven entirely by
 * state.nextButtonData. VerificationOutcomeContent stacks a top offset, a body that fills the
 * height left over, and that bar. The top offset comes from a pixel height kept in shared
 * preferences, read once after the first composition. LoadingState, VerifiedState, UnverifiedState
 * and ErrorState only lay out their variant and hand button clicks back to lambdas carried in the
 * state.
 */
package com.gardarel.listings.questionnaire.verificationoutcome

import android.content.Context
import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.verificationoutcome.VerificationOutcomeViewModel.ViewState
import app.button.drawButton
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.appresources.material2.helpers.pxToDp

@Composable
fun VerificationOutcomeContent(state: VerificationOutcomeViewModel.ViewState) {
    val context = LocalContext.current
    // Starts at 0, so the first frame has no offset. When the effect assigns the stored value, the
    // content recomposes with the real height.
    var progressHeight by remember { mutableStateOf(0) }

    // Offsets the content by the progress header height stored in preferences
    LaunchedEffect(Unit) {
        // With the Unit key this read runs once each time the screen enters composition, not on
        // every state change. A missing key yields 0, which collapses the spacer below. The stored
        // value is in pixels, so it passes through pxToDp before it becomes a height.
        progressHeight = context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
            .getInt("lq_data_pref_prog_height", 0)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Spacer(
            modifier = Modifier.height(pxToDp(progressHeight))
        )
        // A fixed 52dp gap is added after the stored offset. For example, a stored height of 0
        // still leaves 52dp above the body.
        Spacer(
            modifier = Modifier.height(52.dp)
        )
        // weight(1f) gives the body only the height that the two spacers and the bottom bar leave.
        // This keeps the bar pinned to the bottom however tall the body content is.
        Box(modifier = Modifier.fillMaxWidth().weight(1f).padding(16.dp)) {
            // Any state outside these four leaves the body empty, but the bottom bar still draws
            // from the same state.
            when(state) {
                is ViewState.Loading -> LoadingState(state)
                is ViewState.VerificationSuccessful -> VerifiedState(state)
                is ViewState.VerificationFailed -> UnverifiedState(state)
                is ViewState.Error -> ErrorState(state)
                else -> {}
            }
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColorPalette.background(MaterialTheme.colors).copy(alpha = 0.75f))
            ) {
                Divider()
                Row(modifier = Modifier.fillMaxWidth()) {
                    // This flexible spacer takes all free width, which pushes the button to the
                    // end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    // Text, click handler and enabled flag all come from the state, so the view
                    // model decides whether moving on is allowed in every variant.
                    drawButton(
                        text = state.nextButtonData.text,
                        onClick = state.nextButtonData.onClick,
                        enabled = state.nextButtonData.isEnabled,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun LoadingState(state: ViewState.Loading) {
    Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}

@Composable
fun VerifiedState(state: ViewState.VerificationSuccessful) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val textStyle = Typography.titleLarge.copy(color = AppColorPalette.text(MaterialTheme.colors))
            Text(
                text = buildAnnotatedString {
                    pushStyle(textStyle.toParagraphStyle())
                    pushStyle(textStyle.toSpanStyle())
                    append("Congratulations, your identity has been ")
                    // withStyle pushes and pops its own span, so only "verified" takes the
                    // highlight color. The text after it falls back to the outer span.
                    withStyle(
                        style = Typography.titleLarge
                            .copy(color = AppColorPalette.highlight(MaterialTheme.colors))
                            .toSpanStyle()
                    ) {
                        append("verified")
                    }
                    pop()
                    pop()
                }
            )
            Spacer(modifier = Modifier.height(30.dp))
            // A null contentDescription makes accessibility services skip the icon. The outcome is
            // already spoken by the text above it.
            Icon(
                painter = painterResource(id = R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                tint = AppColorPalette.highlight(MaterialTheme.colors)
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
fun UnverifiedState(state: ViewState.VerificationFailed) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Sorry, we were unable to verify your identity",
                color = AppColorPalette.text(MaterialTheme.colors),
                style = Typography.titleLarge
            )
            Text(
                text = "If you need help, contact Tidewell support using the Help button below.",
                color = AppColorPalette.text(MaterialTheme.colors),
                style = Typography.titleMedium
            )
            Spacer(modifier = Modifier.height(30.dp))
            Icon(
                painter = painterResource(id = R.drawable.ic_close_circle),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                tint = MaterialTheme.colors.error
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The label comes from a string resource, and the click is forwarded unchanged to the
            // state's lambda.
            drawButton(
                text = stringResource(id = R.string.contact_support),
                onClick = state.contactSupportClickAction
            )
        }
    }
}

@Composable
fun ErrorState(state: ViewState.Error) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Unlike the other variants, which align TopCenter, the error message and retry button are
        // centered vertically in the body.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The message is shown exactly as the state supplies it, with no fallback text if it
            // is empty.
            Text(text = state.errorMessage, color = AppColorPalette.text(MaterialTheme.colors), style = Typography.bodyLarge)
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            drawButton(
                text = stringResource(id = R.string.retry),
                onClick = state.retryClickAction
            )
        }
    }
}
