/*
 * Draws the payout account screen in Compose from the view model's screen state. ScreenContent
 * picks one layout for each state: a loading view, an error view with retry, the connect layout,
 * or a bordered message. Any other state leaves the full-screen background column empty. The
 * connect layout stacks a scrollable partner banner, which takes the leftover height, above a
 * fixed section with two buttons built from the state's button data.
 */
package com.gardarel.earnings.payoutaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import androidx.compose.ui.res.stringResource
import app.button.ErrorMessages.ErrorRetryView
import app.button.RatingContainer
import app.button.drawButtonData
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import theme.bodyTextStyle
import theme.headingTextStyle

@Composable
private fun ContentColumn(state: PayoutAccountViewModel.ScreenState.YetToConnectScreenState) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The banner has weight 1f, so the button section is measured first and the banner gets
        // whatever height remains. This keeps the buttons at the bottom, and the banner scrolls
        // when the space is short.
        PartnerBanner(modifier = Modifier.weight(1f))
        ContentSection(state)
    }
}

@Composable
private fun ContentSection(state: PayoutAccountViewModel.ScreenState.YetToConnectScreenState) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 16.dp, bottom = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The buttons are drawn in column order, so the privacy-policy button sits above the
        // action button. With 24dp horizontal padding, each spans the width minus 48dp.
        drawButtonData(state.stripePrivacyPolicyButtonData, Modifier.fillMaxWidth())
        drawButtonData(state.actionButtonData, Modifier.fillMaxWidth())
    }
}

/**
 * The caller's modifier comes first so its weight applies to the whole banner. Padding is applied
 * before verticalScroll, so the 40dp margins stay fixed while only the inner content scrolls.
 */
@Composable
private fun PartnerBanner(modifier: Modifier) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .padding(horizontal = 40.dp)
                .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_neighbor),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = AppColorPalette.icon(MaterialTheme.colors),
            )

            // Three dots linking the two logos
            Row(modifier = Modifier.padding(horizontal = 6.dp)) {
                // Each dot is 6dp with 3dp padding on every side, so it takes 12dp. Three dots
                // take 36dp, and with the row's 6dp padding on each side the logos sit 48dp apart.
                repeat(3) {
                    Spacer(
                        modifier =
                            Modifier
                                .padding(3.dp)
                                .size(6.dp)
                                .clip(CircleShape)
                                .background(AppColorPalette.iconSecondary(MaterialTheme.colors)),
                    )
                }
            }

            // The wordmark tint is picked by theme: a fixed dark color in light theme and white in
            // dark theme, not a palette color.
            Icon(
                painter = painterResource(id = R.drawable.ic_stripe_wordmark),
                contentDescription = null,
                modifier = Modifier.height(40.dp),
                tint =
                    if (MaterialTheme.colors.isLight) Color(0xFF0A2540) else Color(0xFFFFFFFF),
            )
        }

        VerticalSpacer(28.dp)

        Text(
            text = stringResource(R.string.neighbor_partnered_with____),
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.text(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = headingTextStyle,
        )

        // The divider has zero horizontal padding, so it spans the full width inside the banner's
        // 40dp margins, with 24dp above and below.
        Divider(modifier = Modifier.padding(vertical = 24.dp, horizontal = 0.dp))

        Text(
            text = stringResource(R.string.its_secured_and_private),
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.text(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = Typography.titleMedium,
        )

        // The secondary text color sets this body text apart from the headline and title above it.
        Text(
            stringResource(R.string.stripe_will_not_rent_or_sell_more),
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.textSecondary(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = bodyTextStyle,
        )
    }
}

/**
 * The outer column paints the theme background for every state before the branch picks what to
 * draw inside it.
 */
@Composable
fun ScreenContent(screenState: PayoutAccountViewModel.ScreenState) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background),
    ) {
        // The else branch draws nothing, so any other state shows only the background.
        when (screenState) {
            is PayoutAccountViewModel.ScreenState.LoadingScreenState -> {
                RatingContainer()
            }
            is PayoutAccountViewModel.ScreenState.ErrorScreenState -> {
                ErrorRetryView(screenState.message, screenState.retryClickAction)
            }
            is PayoutAccountViewModel.ScreenState.YetToConnectScreenState -> {
                ContentColumn(screenState)
            }
            is PayoutAccountViewModel.ScreenState.UnableToAccessAccountScreenState -> {
                InfoMessage(screenState)
            }
            else -> {
            }
        }
    }
}

/**
 * Centers the message in a box inset by 32dp on each side.
 */
@Composable
fun InfoMessage(screenState: PayoutAccountViewModel.ScreenState.UnableToAccessAccountScreenState) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp)) {
        // Modifier order matters here: clip and border use the same 12dp rounded shape. The
        // surface background comes before the 16dp padding, so the fill covers the padded area
        // inside the border.
        Text(
            text = screenState.message,
            modifier = Modifier
                .align(Alignment.Center)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColorPalette.textSecondary(MaterialTheme.colors), RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.surface)
                .padding(16.dp),
            color = AppColorPalette.text(MaterialTheme.colors),
            textAlign = TextAlign.Center,
            style = bodyTextStyle,
        )
    }
}
