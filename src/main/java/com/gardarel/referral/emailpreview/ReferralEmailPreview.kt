/*
 * Renders a static, scrollable preview of a referral email as Compose UI. ReferralEmailBody is the
 * only public entry point. It stacks a share-text banner, a divider, a bordered card and a
 * two-line footer. Inside the card, GiftReward shows the host's name and optional photo from
 * ScreenState, and PayoutSteps lays out the three numbered step composables in order. Only
 * GiftReward reads the state, while everything else comes from string and drawable resources and
 * theme values. GiftReward and the step composables emit bare children, so they depend on the
 * caller's Column for vertical stacking and horizontal centering.
 */
package com.gardarel.referral.emailpreview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.referral.emailpreview.EmailPreviewViewModel.ScreenState
import app.button.ProfileAvatar
import app.button.ProfileAvatarData
import app.button.drawButton
import androidx.compose.ui.res.stringResource
import theme.bodyLarge
import theme.bodyTextStyle
import theme.borderColor
import theme.headlineSmall
import theme.labelLarge
import theme.sectionBackground
import theme.text
import theme.textBody
import theme.textHeading
import theme.textSecondary
import theme.titleLarge

/**
 * Emits its image, texts, avatar and button straight into the card Column of ReferralEmailBody,
 * which centers them horizontally and stacks them vertically.
 */
@Composable
private fun GiftReward(state: ScreenState) {
    Image(
        painter = painterResource(R.drawable.il_referral_gift_box_2_1_star),
        contentDescription = null,
        modifier = Modifier.height(92.dp),
        contentScale = ContentScale.Crop,
    )
    Spacer(Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.you_got_a_gift_exclamation),
        color = MaterialTheme.colors.text,
        style = titleLarge,
    )
    Spacer(Modifier.height(8.dp))
    // The host's first name is passed as the format argument of the string resource, so the
    // sentence around it comes from the resource.
    Text(
        text = stringResource(R.string.x_sent_you_fifty_dollars_more, state.hostFirstName),
        modifier = Modifier.padding(horizontal = 4.dp),
        color = MaterialTheme.colors.text,
        textAlign = TextAlign.Center,
        style = bodyLarge,
    )

    // The avatar and its 14dp spacer are added only when the state has a photo. With a null photo,
    // the subtitle is followed directly by the 20dp spacer and the button.
    state.hostProfilePhoto?.also { photo ->
        Spacer(Modifier.height(14.dp))
        ProfileAvatar(
            data = ProfileAvatarData(initials = "", photoUrl = photo),
            modifier = Modifier.size(92.dp),
        )
    }

    Spacer(Modifier.height(20.dp))
    drawButton(
        text = stringResource(R.string.claim_your_gift),
        onClick = {},
        leadingIcon = painterResource(R.drawable.ic_heart),
    )
}

/**
 * Modifier order matters here: clip comes before background, so the shaded area takes the small
 * shape's corners. Padding comes after background, so the 44dp and 24dp insets are inside the
 * shaded area rather than outside it.
 */
@Composable
private fun PayoutSteps() = Column(
    modifier = Modifier
        .fillMaxWidth()
        .clip(MaterialTheme.shapes.small)
        .background(MaterialTheme.colors.sectionBackground)
        .padding(horizontal = 44.dp, vertical = 24.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Text(
        text = stringResource(R.string.earning_your_payout_as_easy_as_123),
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(horizontal = 12.dp),
        color = MaterialTheme.colors.text,
        style = titleLarge,
        textAlign = TextAlign.Center,
    )
    // The title and the three steps are separated by equal 28dp gaps, and each step centers
    // because of this Column's horizontal alignment.
    Spacer(Modifier.height(28.dp))
    CreateAccountStep()
    Spacer(Modifier.height(28.dp))
    ListSpaceStep()
    Spacer(Modifier.height(28.dp))
    HostAndEarnStep()
}

/**
 * The vertical scroll uses a remembered scroll state, so the scroll position survives
 * recomposition and the whole email can scroll when it is taller than the viewport.
 */
@Composable
fun ReferralEmailBody(state: ScreenState) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .background(MaterialTheme.colors.surface),
    horizontalAlignment = Alignment.Start,
) {
    // GiftShareText is an extension on ColumnScope, so it can only be called inside a Column such
    // as this one, whose scope supplies its align modifier.
    GiftShareText()
    Divider()
    // Bordered card holding the email content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .background(MaterialTheme.colors.background)
            .border(1.dp, MaterialTheme.colors.borderColor, RectangleShape)
            .padding(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Aligning the logo to Start overrides the card's centered alignment for this one child
        // only.
        Image(
            painter = painterResource(R.drawable.ic_full_logo),
            contentDescription = "Stowly Logo",
            modifier = Modifier
                .height(20.dp)
                .align(Alignment.Start),
        )
        Spacer(Modifier.height(28.dp))
        GiftReward(state)
        Spacer(Modifier.height(28.dp))
        PayoutSteps()
        Spacer(Modifier.height(24.dp))
    }
    Spacer(Modifier.height(16.dp))
    // The 24dp start padding lines the footer up with the card's outer 24dp margin.
    Text(
        text = stringResource(R.string.sent_with_love_from_neighbor),
        modifier = Modifier.padding(start = 24.dp),
        color = MaterialTheme.colors.textSecondary,
        style = labelLarge,
    )
    Text(
        text = stringResource(R.string.neighbor_office_address),
        modifier = Modifier.padding(start = 24.dp),
        color = MaterialTheme.colors.textSecondary,
        style = labelLarge,
    )
}

/**
 * Each step has the same shape: an 86dp-wide illustration, a 12dp gap, a numbered heading, then a
 * centered body paragraph built as an annotated string.
 */
@Composable
private fun CreateAccountStep() {
    Image(
        painter = painterResource(R.drawable.il_referral_house),
        contentDescription = null,
        modifier = Modifier.width(86.dp),
        contentScale = ContentScale.Crop,
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = stringResource(R.string.one_create_an_account),
        color = MaterialTheme.colors.textHeading,
        textAlign = TextAlign.Center,
        style = headlineSmall,
    )
    // The centering comes from the pushed paragraph style, because the body Text call sets no
    // textAlign of its own. Parts 2 and 4 are wrapped in spans that recolor them to the text
    // color. Parts 1 and 3 keep the base span and the textBody color passed to Text.
    val baseStyle = bodyLarge.copy(textAlign = TextAlign.Center)
    Text(
        text = buildAnnotatedString {
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            append(stringResource(R.string.join_neighbor_part1))
            withStyle(bodyLarge.copy(color = MaterialTheme.colors.text).toSpanStyle()) {
                append(stringResource(R.string.join_neighbor_part2))
            }
            append(stringResource(R.string.join_neighbor_part3))
            withStyle(bodyLarge.copy(color = MaterialTheme.colors.text).toSpanStyle()) {
                append(stringResource(R.string.join_neighbor_part4))
            }
            // The two pops close the span style and then the paragraph style, in reverse order of
            // the pushes. This keeps the push/pop stack balanced before the string is built.
            pop()
            pop()
        },
        color = MaterialTheme.colors.textBody,
        style = bodyLarge,
    )
}

@Composable
private fun ListSpaceStep() {
    Image(
        painter = painterResource(R.drawable.il_referral_camera),
        contentDescription = null,
        modifier = Modifier
            .width(86.dp),
        contentScale = ContentScale.Crop,
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = stringResource(R.string.two_list_a_space),
        color = MaterialTheme.colors.textHeading,
        textAlign = TextAlign.Center,
        style = headlineSmall,
    )
    // Same paragraph setup as CreateAccountStep, but with a single segment and no recolored span.
    val baseStyle = bodyLarge.copy(textAlign = TextAlign.Center)
    Text(
        text = buildAnnotatedString {
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            append(stringResource(R.string.list_your_space_like_a_drive_way_more))
            pop()
            pop()
        },
        color = MaterialTheme.colors.textBody,
        style = bodyLarge,
    )
}

@Composable
private fun HostAndEarnStep() {
    Image(
        painter = painterResource(R.drawable.il_referral_piggy_bank),
        contentDescription = null,
        modifier = Modifier
            .width(86.dp),
        contentScale = ContentScale.Crop,
    )
    Spacer(Modifier.height(12.dp))
    Text(
        text = stringResource(R.string.three_host_and_earn),
        color = MaterialTheme.colors.textHeading,
        textAlign = TextAlign.Center,
        style = headlineSmall,
    )
    val baseStyle = bodyLarge.copy(textAlign = TextAlign.Center)
    Text(
        text = buildAnnotatedString {
            pushStyle(baseStyle.toParagraphStyle())
            pushStyle(baseStyle.toSpanStyle())
            // Only the second part is recolored to the text color. The first part stays in the
            // textBody color set on the Text.
            append(stringResource(R.string.get_50_part1))
            withStyle(bodyLarge.copy(color = MaterialTheme.colors.text).toSpanStyle()) {
                append(stringResource(R.string.get_50_part2))
            }
            pop()
            pop()
        },
        color = MaterialTheme.colors.textBody,
        style = bodyLarge,
    )
}

/**
 * The ColumnScope receiver is what makes align available in the modifier below. The banner's
 * background and padding sit above the divider in ReferralEmailBody.
 */
@Composable
private fun ColumnScope.GiftShareText() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 24.dp, vertical = 10.dp)
            .align(Alignment.CenterHorizontally),
        horizontalAlignment = Alignment.Start
    ) {
        val m = "You got a gift! Join me in hosting on Stowly. \uD83E\uDD11"
        // Filling the width and centering the text puts the message in the middle, even though the
        // enclosing Column aligns its children to Start.
        Text(
            text = m,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = bodyTextStyle,
        )
    }
}
