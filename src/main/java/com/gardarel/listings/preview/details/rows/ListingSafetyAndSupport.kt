/*
 * Renders a listing's safety-and-support section: a divider and heading, a horizontal pager of
 * three cards, and a clickable FAQ link. Each card goes through SingleSafetyAndSupportItem, which
 * draws a shadowed card with a title, then layers an icon over its top-start corner. The
 * ListingDetailItem.SafetyAndSupport passed in supplies the click callbacks. The FAQ link fires
 * one of them, and only the support-team span in the third card fires the other. The previews wrap
 * the whole section and the third card in the app theme for each dark-theme parameter.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.material.Icon
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray80
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

/**
 * The opt-in is required because HorizontalPager and rememberPagerState are marked experimental in
 * accompanist.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SafetyAndSupport(item: ListingDetailItem.SafetyAndSupport) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding()
    ) {
        Divider(Modifier.padding(horizontal = 24.dp))
        Spacer(Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.safety_and_support),
            color = MaterialTheme.colors.Black,
            style = NeighborTypography.subhead2,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
        Spacer(Modifier.height(12.dp))
        // The remembered state keeps the current page across recompositions, starting at page 0.
        val pagerState = rememberPagerState()
        // The count of 3 must match the when branches below. The when has no else, so any page
        // index outside 0..2 would render an empty page.
        HorizontalPager(
            count = 3,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            contentPadding = PaddingValues(24.dp)
        ) { page ->
            when (page) {
                0 -> SecureAutoPayments()
                1 -> ScamPrevention()
                2 -> SupportFromNeighbor(item)
            }
        }
        Spacer(Modifier.height(12.dp))
        // Paragraph and span styles are pushed from the same TextStyle, so the link gets both
        // body3 paragraph settings and the Blue60 colour. Each push is matched by a pop.
        val annotatedString = buildAnnotatedString {
            val style = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60)
            pushStyle(style.toParagraphStyle())
            pushStyle(style.toSpanStyle())
            append(stringResource(id = R.string.check_out_more_faqs))
            pop()
            pop()
        }
        // This is keyed on item, so the lambda is rebuilt only when a different item arrives. The
        // click offset is ignored, so a tap anywhere on the link text fires moreFaqClickAction.
        val onClick = remember(item) { { _: Int -> item.moreFaqClickAction.invoke() } }
        ClickableText(
            text = annotatedString,
            style = NeighborTypography.body3,
            modifier = Modifier.padding(horizontal = 24.dp),
            onClick = onClick
        )
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun SingleSafetyAndSupportItem(titleTextRes: Int, topStartIcon: @Composable () -> Unit, body: @Composable () -> Unit) {
    // Box draws children in order, so topStartIcon, emitted after the Column, sits on top of the
    // card at the Box's top-start corner.
    Box(contentAlignment = Alignment.TopStart) {
        // Modifier order matters here. The outer 4/12/4/4 padding leaves room around the card so
        // the 4.dp shadow is not cut off. The shadow and background then share the medium shape,
        // and the inner 16.dp padding spaces the content.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = 4.dp, top = 12.dp, end = 4.dp, bottom = 4.dp)
                .shadow(4.dp, MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(id = titleTextRes),
                color = MaterialTheme.colors.Black,
                style = NeighborTypography.subhead3,
                modifier = Modifier
                    .padding(start = 50.dp)
                    .fillMaxWidth()
            )
            Spacer(Modifier.height(4.dp))
            body()
        }
        topStartIcon()
    }
}

@Composable
fun SupportFromNeighbor(item: ListingDetailItem.SafetyAndSupport) {
    SingleSafetyAndSupportItem(
        titleTextRes = R.string.support_from_neighbor,
        topStartIcon = { SupportFromNeighborTopStartIcon() }
    ) {
        // The text reads part1, then the blue support-team span, then part3, all under a gray
        // body3 base style.
        val annotatedString = buildAnnotatedString {
            val style = NeighborTypography.body3.copy(color = MaterialTheme.colors.Gray80)
            pushStyle(style.toParagraphStyle())
            pushStyle(style.toSpanStyle())
            append(stringResource(id = R.string.support_from_neighbor_part1))
            // The annotation covers only the support-team text, because the pop below closes it
            // before part3 is appended.
            pushStringAnnotation(tag = "friendlySupportTeam", annotation = "friendlySupportTeam")
            val style2 = NeighborTypography.body3.copy(color = MaterialTheme.colors.Blue60).toSpanStyle()
            withStyle(style2) { append(stringResource(id = R.string.friendly_support_team)) }
            pop()
            append(stringResource(id = R.string.support_from_neighbor_part3))
            // These two pops close the span style and paragraph style pushed at the start, in
            // reverse order.
            pop()
            pop()
        }
        // Only clicks on the annotated "friendly support team" span trigger the action
        val onClick = remember(annotatedString, item) {
            { offset: Int ->
                annotatedString.getStringAnnotations(tag = "friendlySupportTeam", start = offset, end = offset)
                    .firstOrNull()
                    ?.let {
                        item.supportTeamClickAction.invoke()
                    }
                // The explicit Unit makes the lambda return Unit, as ClickableText's onClick
                // expects, rather than the nullable result of ?.let.
                Unit
            }
        }
        // No style is passed, so every visible colour and text style comes from the annotated
        // string's own spans.
        ClickableText(text = annotatedString, onClick = onClick)
    }
}

@Composable
fun SecureAutoPayments() {
    SingleSafetyAndSupportItem(
        titleTextRes = R.string.secure_auto_payments,
        topStartIcon = { TopStartPersonalizedRewardsIconPayments() }
    ) {
        Text(
            text = stringResource(id = R.string.secure_auto_payments_content),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
fun ScamPrevention() {
    SingleSafetyAndSupportItem(
        titleTextRes = R.string.scam_prevention,
        topStartIcon = { ScamPreventionTopStartIcon() }
    ) {
        Text(
            text = stringResource(id = R.string.scam_prevention_content),
            color = MaterialTheme.colors.Gray80,
            style = NeighborTypography.body3,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Preview
@Composable
fun PreviewWeHaveYouCovered(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme = isDarkTheme) {
        SupportFromNeighbor(
            ListingDetailItem.SafetyAndSupport(
                moreFaqClickAction = {},
                supportTeamClickAction = {}
            )
        )
    }
}

@Preview
@Composable
fun PreviewSafetyAndSupport(@PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean) {
    AppThemePreviewBox(isDarkTheme = isDarkTheme) {
        SafetyAndSupport(
            ListingDetailItem.SafetyAndSupport(
                moreFaqClickAction = {},
                supportTeamClickAction = {}
            )
        )
    }
}

/**
 * The icon is decorative, with a null contentDescription. The drawable is recoloured Blue60 and
 * fixed at 24.dp, the size the card's 50.dp title inset is laid out around.
 */
@Composable
private fun SafetyIcon(iconRes: Int) = Icon(
    painter = painterResource(id = iconRes),
    contentDescription = null,
    tint = MaterialTheme.colors.Blue60,
    modifier = Modifier.size(24.dp)
)

@Composable
private fun SupportFromNeighborTopStartIcon() = SafetyIcon(R.drawable.ic_messages_hollow)

/**
 * Supplies the dollar-sign icon for the secure auto-payments card.
 */
@Composable
private fun TopStartPersonalizedRewardsIconPayments() = SafetyIcon(R.drawable.ic_dollar_sign_square_filled)

@Composable
private fun ScamPreventionTopStartIcon() = SafetyIcon(R.drawable.ic_shield_lock_fill)
