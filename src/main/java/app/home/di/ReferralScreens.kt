/*
 * Compose UI for the referral confirmation step. AllSetScreen draws a "you're all set" heading,
 * then shows EarnUpToScreen or ReferralSharingScreen based on state.showReferralProgramV3Variant.
 * Both referral bodies read the same ScreenState and pass its onStartSharingClicked and
 * skipButtonData to their buttons, so click behaviour comes from the state rather than from this
 * file. AllSetScreen also pushes its content down by a stored progress height, read once through
 * ProgressHeightLoader.
 */
package app.home.di

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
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
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.gardarel.appresources.material2.components.AssistiveLinkButton
import com.gardarel.appresources.material2.components.PrimaryButton
import com.gardarel.js.R
import app.compose3.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import app.ui.theme.Typography
import theme.highlightText
import theme.primaryText
import theme.secondaryText

/**
 * Screen showing the "All Set" confirmation followed by the referral content.
 */
@Composable
fun AllSetScreen(
    state: ScreenState,
    paddingValues: PaddingValues,
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background,
    ) {
        // The scaffold's paddingValues go on the outer Box, so the scrolling Column below stays
        // inside those insets.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The whole page scrolls vertically, because the heading plus either referral body
            // with its fixed spacers can be taller than the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val context = LocalContext.current
                // Starts at 0, so the first frame has no top offset. Setting the value after the
                // effect reads preferences causes a recomposition.
                var progHeight by remember { mutableStateOf(0) }
                // Keyed on Unit, the effect runs once when this composable enters composition and
                // does not rerun on recomposition. ProgressHeightLoader falls back to 0 when no
                // height is stored.
                LaunchedEffect(Unit) {
                    ProgressHeightLoader(context) { progHeight = it }.invoke()
                }

                // The stored value is converted from px to dp. For example, 0 px gives a
                // zero-height spacer, leaving only the fixed 52 dp below.
                Spacer(modifier = Modifier.height(pxToDp(progHeight)))
                Spacer(modifier = Modifier.height(52.dp))

                Text(
                    modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
                    text = stringResource(R.string.you_re_all_set),
                    color = MaterialTheme.colors.primaryText(),
                    style = Typography.titleSmall
                )

                VerticalSpacer(85.dp)

                // True shows the earnings layout and false the plain sharing layout. Both use the
                // same button wiring.
                if (state.showReferralProgramV3Variant) {
                    EarnUpToScreen(state)
                } else {
                    ReferralSharingScreen(state)
                }
            }
        }
    }
}

/**
 * Referral screen inviting the user to refer friends.
 * Displays a share button and a secondary button.
 */
@Composable
fun ReferralSharingScreen(referralScreenData: ScreenState) {
    // The 28 dp horizontal padding adds to the parent's 16 dp, so inside AllSetScreen this body
    // sits 44 dp from each edge of the padded Box.
    Column(
        modifier = Modifier.padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so contentDescription is null and screen readers skip it.
        Image(
            painter = painterResource(R.drawable.il_referral_money_bundle_wings),
            contentDescription = null,
            modifier = Modifier.size(140.dp)
        )

        VerticalSpacer(16.dp)

        Text(
            text = stringResource(R.string.refer_your_friends),
            style = Typography.headlineMedium,
            color = MaterialTheme.colors.secondaryText()
        )

        VerticalSpacer(16.dp)

        // Body text whose middle part is emphasized
        val inviteText = buildAnnotatedString {
            // The paragraph and span styles are pushed first so all three parts share bodyLarge.
            // Only the middle part switches to titleSmall's span style.
            pushStyle(Typography.bodyLarge.toParagraphStyle())
            pushStyle(Typography.bodyLarge.toSpanStyle())
            append(stringResource(R.string.invite_a_friend_who_more_part1))
            withStyle(Typography.titleSmall.toSpanStyle()) {
                append(stringResource(R.string.invite_a_friend_who_more_part2))
            }
            append(stringResource(R.string.invite_a_friend_who_more_part3))
            // The two pops close the span style and then the paragraph style, in reverse order of
            // the pushes.
            pop()
            pop()
        }

        Text(
            text = inviteText,
            style = Typography.bodyLarge,
            color = MaterialTheme.colors.secondaryText(),
            textAlign = TextAlign.Center
        )

        VerticalSpacer(40.dp)

        // onStartSharingClicked is passed straight through from the state, and this screen adds no
        // click logic of its own.
        PrimaryButton(
            text = stringResource(R.string.start_sharing),
            onClick = referralScreenData.onStartSharingClicked,
            modifier = Modifier.fillMaxWidth(),
        )

        VerticalSpacer(16.dp)

        // The label and action of the secondary link both come from skipButtonData.
        AssistiveLinkButton(
            modifier = Modifier.fillMaxWidth(),
            text = referralScreenData.skipButtonData.text,
            onClick = referralScreenData.skipButtonData.onClick
        )

        VerticalSpacer(90.dp)
    }
}

/**
 * Referral screen showing what can be earned per referred friend.
 * Displays a share button and a secondary button.
 */
@Composable
fun EarnUpToScreen(referralScreenData: ScreenState) {
    // Uses the same frame, image and buttons as ReferralSharingScreen. Only the text block between
    // the image and the buttons differs.
    Column(
        modifier = Modifier.padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.il_referral_money_bundle_wings),
            contentDescription = null,
            modifier = Modifier.size(140.dp)
        )

        VerticalSpacer(16.dp)

        // The heading and the amount both use highlightText, which sets them apart from the
        // primaryText detail line below.
        Text(
            text = stringResource(R.string.earn_upto),
            style = Typography.titleMedium,
            color = MaterialTheme.colors.highlightText()
        )

        VerticalSpacer(4.dp)

        Text(
            text = stringResource(R.string.dollars_1_000_for_each_friend_referred),
            style = Typography.displayMedium,
            color = MaterialTheme.colors.highlightText(),
            textAlign = TextAlign.Center
        )

        VerticalSpacer(16.dp)

        Text(
            text = stringResource(R.string.get_paid_100_for_every_500_a_more),
            style = Typography.bodyLarge,
            color = MaterialTheme.colors.primaryText(),
            textAlign = TextAlign.Center
        )

        // This gap is 85 dp, against 40 dp in ReferralSharingScreen, so the buttons sit lower in
        // this variant.
        VerticalSpacer(85.dp)

        PrimaryButton(
            text = stringResource(R.string.start_sharing),
            onClick = referralScreenData.onStartSharingClicked,
            modifier = Modifier.fillMaxWidth(),
        )

        VerticalSpacer(16.dp)

        AssistiveLinkButton(
            modifier = Modifier.fillMaxWidth(),
            text = referralScreenData.skipButtonData.text,
            onClick = referralScreenData.skipButtonData.onClick
        )

        VerticalSpacer(90.dp)
    }
}
