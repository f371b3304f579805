/*
 * Builds a scrollable, single-column referral invitation laid out like an email, using a screen
 * state that supplies the host's first name and profile photo. ReferralScreen is the public entry
 * point: it stacks a gift banner, a bordered card and a footer, and the card calls InviteSummary,
 * PayoutSteps and BenefitsList in that order. InviteSummary and the three step composables emit
 * their children straight into the caller's Column rather than wrapping them, so their stacking
 * and centering come from that parent. Colors come from theme extension functions on
 * MaterialTheme.colors and most text from string resources; the only remembered state is the
 * scroll position.
 */
package com.gardarel.referralv3.emailpreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import app.button.AnimatedAvatar
import components.IconTextButton as ButtonWithIcon
import app.compose3.VerticalSpacer as VerticalSpace
import theme.bodyLarge
import theme.bodySmall
import theme.bodyText
import theme.caption
import theme.captionText
import theme.cardOutline
import theme.heartBenefitBackground
import theme.highlightText
import theme.moneyBenefitBackground
import theme.sectionBackground
import theme.sparkleBenefitBackground
import theme.stepTitleText
import theme.titleLarge
import theme.titleSmall
import theme.titleText

/**
 * Draws the tinted, rounded section holding the heading and the three numbered steps, separated by
 * 28dp spacers. Modifier order matters here: clip comes before background, so the fill takes the
 * small shape's corners, and padding comes after background, so the content is inset 44dp sideways
 * and 24dp vertically inside the tint rather than outside it. The step composables have no layout
 * of their own, so this Column's CenterHorizontally alignment is what centers their images and
 * titles.
 */
@Composable
private fun PayoutSteps() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.sectionBackground())
            .padding(horizontal = 44.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // The extra 12dp side padding narrows the heading beyond the section's 44dp inset, so it
        // wraps sooner. TextAlign.Center centers each wrapped line, while align centers the block
        // itself.
        Text(
            stringResource(R.string.earning_your_payout_as_easy_as_123),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 12.dp),
            textAlign = TextAlign.Center,
            style = titleLarge,
            color = MaterialTheme.colors.titleText()
        )
        Spacer(Modifier.height(28.dp))
        CreateAccountStep()
        Spacer(Modifier.height(28.dp))
        ListSpaceStep()
        Spacer(Modifier.height(28.dp))
        EarnStep()
    }
}

/**
 * Emits the avatar, invite heading, bonus line and button with no wrapping layout, so it relies on
 * the caller's Column (the card in ReferralScreen) to stack and center them. Both texts format
 * their string resource with state.hostFirstName. If a string has no placeholder, String.format
 * ignores the extra argument.
 */
@Composable
private fun InviteSummary(state: ReferralV3EmailPreviewViewModel.ScreenState) {
    AnimatedAvatar(state.hostProfilePhoto, Modifier.size(92.dp))
    Spacer(Modifier.height(16.dp))
    Text(
        stringResource(R.string.X_invited_you_to_join_neighbor, state.hostFirstName),
        style = titleLarge,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.titleText()
    )
    Spacer(Modifier.height(8.dp))
    Text(
        stringResource(R.string.list_your_space_and_get_a_25_bonus_more, state.hostFirstName),
        modifier = Modifier.padding(horizontal = 4.dp),
        style = bodyLarge,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.titleText()
    )
    Spacer(Modifier.height(20.dp))
    // Uses the same label and heart icon as the button at the end of BenefitsList.
    ButtonWithIcon(
        onClick = {},
        text = stringResource(R.string.become_a_host),
        icon = painterResource(R.drawable.ic_heart)
    )
}

/**
 * Only public composable here. verticalScroll lets the content grow taller than the screen.
 * Because background follows verticalScroll in the chain, the fill covers the full scrolled
 * content rather than just the viewport.
 */
@Composable
fun ReferralScreen(state: ReferralV3EmailPreviewViewModel.ScreenState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
    ) {
        GiftMessage()
        Divider()
        // padding(24) comes before background and border, so it acts as an outer margin that
        // leaves the screen background showing around the card. The 1dp border is drawn within the
        // card's bounds, and padding(30) insets the content. As a result, content sits 24 + 30 =
        // 54dp from each screen edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(MaterialTheme.colors.surface)
                .border(1.dp, MaterialTheme.colors.cardOutline())
                .padding(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painterResource(R.drawable.ic_full_logo),
                "Storely Logo",
                modifier = Modifier.height(20.dp)
            )
            Spacer(Modifier.height(16.dp))
            InviteSummary(state)
            Spacer(Modifier.height(28.dp))
            PayoutSteps()
            Spacer(Modifier.height(24.dp))
            Divider()
            Spacer(Modifier.height(24.dp))
            BenefitsList()
        }
        // The footer captions sit outside the card and are start-aligned. Their 24dp start padding
        // lines them up with the card's 24dp outer margin.
        Spacer(Modifier.height(16.dp))
        Text(
            stringResource(R.string.sent_with_love_from_neighbor),
            modifier = Modifier.padding(start = 24.dp),
            style = caption,
            color = MaterialTheme.colors.captionText()
        )
        Text(
            stringResource(R.string.neighbor_office_address),
            modifier = Modifier.padding(start = 24.dp),
            style = caption,
            color = MaterialTheme.colors.captionText()
        )
    }
}

/**
 * Step one. The body is built as an AnnotatedString so that parts 2 and 4 can take the highlight
 * color while staying in one centered paragraph.
 */
@Composable
private fun CreateAccountStep() {
    Image(
        painterResource(R.drawable.il_referral_house),
        null,
        modifier = Modifier.width(86.dp),
        contentScale = ContentScale.Crop
    )
    Spacer(Modifier.height(12.dp))
    Text(
        stringResource(R.string.one_create_an_account),
        style = titleSmall,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.stepTitleText()
    )
    Text(
        buildAnnotatedString {
            // Centered body paragraph, closed by the two pop() calls below
            val centered = bodyLarge.copy(textAlign = TextAlign.Center)
            // In an AnnotatedString, TextAlign belongs to the paragraph style, so pushing it is
            // what centers the whole text. The span style pushed next carries bodyLarge's
            // character settings.
            pushStyle(centered.toParagraphStyle())
            pushStyle(centered.toSpanStyle())

            append(stringResource(R.string.join_neighbor_part1))

            // withStyle pushes the highlight span, runs the block, then pops it. Only part 2 gets
            // highlightText, and the outer centered styles stay open for part 3.
            withStyle(
                bodyLarge.copy(
                    color = MaterialTheme.colors.highlightText()
                ).toSpanStyle()
            ) {
                append(stringResource(R.string.join_neighbor_part2))
            }

            append(stringResource(R.string.join_neighbor_part3))

            withStyle(
                bodyLarge.copy(
                    color = MaterialTheme.colors.highlightText()
                ).toSpanStyle()
            ) {
                append(stringResource(R.string.join_neighbor_part4))
            }

            // Pops follow stack order: the first closes the span style pushed second, and the
            // second closes the paragraph style. Each push therefore needs exactly one pop.
            pop()
            pop()
        },
        style = bodyLarge,
        color = MaterialTheme.colors.bodyText()
    )
}

/**
 * Step two. It uses the same 86dp image and title layout as step one, and its body reuses the
 * centered push/pop pattern for a single segment with no highlight.
 */
@Composable
private fun ListSpaceStep() {
    Image(
        painterResource(R.drawable.il_referral_camera),
        null,
        modifier = Modifier.width(86.dp),
        contentScale = ContentScale.Crop
    )
    Spacer(Modifier.height(12.dp))
    Text(
        stringResource(R.string.two_list_a_space),
        style = titleSmall,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.stepTitleText()
    )
    Text(
        buildAnnotatedString {
            // Centered body paragraph, closed by the two pop() calls below
            val centered = bodyLarge.copy(textAlign = TextAlign.Center)
            pushStyle(centered.toParagraphStyle())
            pushStyle(centered.toSpanStyle())
            append(stringResource(R.string.list_your_space_like_a_drive_way_more))
            pop()
            pop()
        },
        style = bodyLarge,
        color = MaterialTheme.colors.bodyText()
    )
}

/**
 * Step three. A plain Text with TextAlign.Center gives the same centering as the annotated bodies,
 * since nothing here needs a highlight.
 */
@Composable
private fun EarnStep() {
    Image(
        painterResource(R.drawable.il_referral_piggy_bank),
        null,
        modifier = Modifier.width(86.dp),
        contentScale = ContentScale.Crop
    )
    Spacer(Modifier.height(12.dp))
    Text(
        stringResource(R.string.three_host_and_earn),
        style = titleSmall,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.stepTitleText()
    )
    Text(
        stringResource(R.string.get_25_when_you_earn_first_100),
        style = bodyLarge,
        textAlign = TextAlign.Center,
        color = MaterialTheme.colors.bodyText()
    )
}


/**
 * The ColumnScope receiver makes align available and restricts calls to inside a Column, here the
 * outer Column of ReferralScreen. It draws a full-width surface strip with 10dp vertical padding
 * around one centered caption.
 */
@Composable
private fun ColumnScope.GiftMessage() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .align(Alignment.CenterHorizontally)
    ) {
        Text(
            "You got a gift! Join me in hosting on Storely. 🤑",
            modifier = Modifier.fillMaxWidth(),
            style = bodySmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.captionText()
        )
    }
}


/**
 * Draws one rounded benefit card from an icon resource id and two string resource ids. The
 * vertical padding(8) comes before clip and background, so it stays uncolored and separates
 * adjacent rows by 8 + 8 = 16dp. The 12dp clip rounds the fill, and padding(20) insets the icon
 * and text inside it.
 */
@Composable
private fun BenefitRow(
    backgroundColor: Color,
    iconRes: Int,
    title: Int,
    body: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(backgroundColor)
            .padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Image(
            painterResource(iconRes),
            null,
            modifier = Modifier.size(52.dp)
        )

        VerticalSpace(8.dp)

        Text(
            stringResource(title),
            style = titleSmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.bodyText()
        )

        Text(
            stringResource(body),
            style = bodySmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.bodyText()
        )
    }
}


/**
 * Shows a heading, a 16dp gap, six BenefitRows in fixed order, and the same button InviteSummary
 * shows. Each row picks its fill from a theme color: the first uses cardOutline as a background,
 * and the third and fourth share sectionBackground.
 */
@Composable
private fun BenefitsList(){
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            "Renting your unused space is safe and easy with Storely",
            style = titleLarge,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.titleText()
        )

        VerticalSpace(16.dp)

        BenefitRow(
            backgroundColor = MaterialTheme.colors.cardOutline(),
            iconRes = R.drawable.il_lock,
            title = R.string.rv3_youre_in_control_title,
            body = R.string.rv3_youre_in_control_body
        )

        BenefitRow(
            backgroundColor = MaterialTheme.colors.moneyBenefitBackground(),
            iconRes = R.drawable.il_money_cycle,
            title = R.string.rv3_money_in_your_pocket_title,
            body = R.string.rv3_money_in_your_pocker_body
        )

        BenefitRow(
            backgroundColor = MaterialTheme.colors.sectionBackground(),
            iconRes = R.drawable.il_paperwork_2,
            title = R.string.rv3_no_paper_work_title,
            body = R.string.rv3_no_paper_work_body
        )

        BenefitRow(
            backgroundColor = MaterialTheme.colors.sectionBackground(),
            iconRes = R.drawable.il_shield,
            title = R.string.rv3_we_have_got_your_back_title,
            body = R.string.rv3_we_have_got_your_back_body
        )

        BenefitRow(
            backgroundColor = MaterialTheme.colors.sparkleBenefitBackground(),
            iconRes = R.drawable.il_sparkle,
            title = R.string.rv3_as_simple_as_sweeping_title,
            body = R.string.rv3_as_simple_as_sweeping_body
        )

        BenefitRow(
            backgroundColor = MaterialTheme.colors.heartBenefitBackground(),
            iconRes = R.drawable.il_heart,
            title = R.string.rv3_help_your_neighbors_title,
            body = R.string.rv3_help_your_neighbors_body
        )

        VerticalSpace(16.dp)

        ButtonWithIcon(
            onClick = {},
            text = stringResource(R.string.become_a_host),
            icon = painterResource(R.drawable.ic_heart)
        )

    }
}
