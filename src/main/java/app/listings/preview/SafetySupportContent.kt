/*
 * Lays out the listing's safety and support block: a divider, a title, a three-page swipeable
 * pager of cards, and a clickable FAQ line. IconSection draws each card by stacking an icon over
 * the top-left corner of a shadowed surface that holds a title and a body slot. The SafetySupport
 * item is the only input. The FAQ line calls its onFaqClick. The third card builds a styled text
 * with an annotated support-team span and hands it, with the item, to a remembered
 * SupportTeamAction click handler.
 */
package app.listings.preview

import androidx.compose.foundation.background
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.listings.preview.details.ListingDetailItem.SafetySupport
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography

@OptIn(ExperimentalPagerApi::class)
@Composable
fun SafetySupportScreen(
    item: SafetySupport,
) {
    Column(
        modifier = Modifier.padding(vertical = 0.dp, horizontal = 0.dp)
    ) {
        Divider(modifier = Modifier.padding(horizontal = 24.dp))
        Spacer(modifier = Modifier.height(32.dp))
        androidx.compose.material.Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = stringResource(R.string.safety_and_support),
            style = Typography.titleLarge,
            color = AppColorPalette.primaryTextColor(MaterialTheme.colors)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The pager state is remembered so the current page survives recomposition. Pages 0 to 2
        // map to payments, scam prevention and neighbor support.
        val pagerState = rememberPagerState()
        HorizontalPager(
            count = 3,
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            contentPadding = PaddingValues(24.dp)
        ) { pageIndex ->
            when (pageIndex) {
                0 -> SecureAutoPaymentsSection()
                1 -> ScamPreventionSection()
                2 -> SupportFromNeighborSection(item = item)
                else -> {}
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        val textStyle = Typography.bodyLarge
        val textStyleLink = textStyle.copy(color = AppColorPalette.secondaryTextColor(MaterialTheme.colors))
        // Both pushes wrap the whole string, so the FAQ text takes the link color and paragraph
        // style. Each pop closes one push, in reverse order.
        val faq = buildAnnotatedString {
            pushStyle(textStyleLink.toParagraphStyle())
            pushStyle(textStyleLink.toSpanStyle())
            append(stringResource(R.string.check_out_more_faqs))
            pop()
            pop()
        }

        // Keyed on item, so a new SafetySupport gets a new lambda. The click offset is ignored
        // because the whole text acts as one link.
        val onFaqClick = remember(item) { { _: Int -> item.onFaqClick() } }
        ClickableText(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = faq,
            style = textStyle,
            onClick = onFaqClick
        )
        Spacer(modifier = Modifier.height(32.dp))
    }
}

@Composable
fun ScamPreventionSection() {
    IconSection(
        R.string.scam_prevention,
        SafetyComposables.shieldIcon,
        SafetyComposables.scamProtectionBody
    )
}

@Composable
fun SecureAutoPaymentsSection() {
    IconSection(
        R.string.secure_auto_payments,
        SafetyComposables.moneyIcon,
        SafetyComposables.secureAutoPaymentBody
    )
}

@Composable
fun IconSection(
    titleRes: Int,
    topStartIcon: @Composable () -> Unit,
    body: @Composable () -> Unit
) {
    // The column is drawn first and the icon last, so the icon sits on top at the top-start corner
    // and overlaps the card.
    Box(contentAlignment = Alignment.TopStart) {
        // The outer padding leaves 12dp above the card for the icon to overhang, plus room for the
        // shadow. The inner 16dp pads the content inside the surface.
        Column(
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp, top = 12.dp, bottom = 4.dp)
                .shadow(4.dp, MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                .padding(16.dp)
        ) {
            // The 50dp start inset keeps the title clear of the icon that overlays the card's left
            // corner.
            androidx.compose.material.Text(
                modifier = Modifier
                    .padding(start = 50.dp)
                    .fillMaxWidth(),
                text = stringResource(titleRes),
                style = Typography.titleSmall,
                color = AppColorPalette.primaryTextColor(MaterialTheme.colors)
            )
            Spacer(modifier = Modifier.height(4.dp))
            body()
        }
        topStartIcon()
    }
}

@Composable
fun SupportFromNeighborSection(
    item: SafetySupport,
) {
    // Tag and annotation that mark the clickable support-team span
    val friendlySupportTeamTag = "friendlySupportTeam"
    IconSection(
        R.string.support_from_neighbor,
        SafetyComposables.checkMarkIcon,
    ) {
        val textStyle = Typography.bodyLarge
        val textStyleLink = textStyle.copy(color = AppColorPalette.bodyTextColor(MaterialTheme.colors))
        val supportFromNeighborText = buildAnnotatedString {
            pushStyle(textStyleLink.toParagraphStyle())
            pushStyle(textStyleLink.toSpanStyle())
            append(stringResource(R.string.support_from_neighbor_part1))
            // Starts the tag annotation at the current end of the text, so it covers only the
            // support-team text appended next. The returned index is used later to close it.
            val index = pushStringAnnotation(
                friendlySupportTeamTag,
                friendlySupportTeamTag,
            )
            pushStyle(
                Typography.bodyLarge.copy(color = AppColorPalette.secondaryTextColor(MaterialTheme.colors))
                    .toSpanStyle()
            )
            append(stringResource(R.string.friendly_support_team))
            // Popping to the index ends both the secondary-color style and the annotation in one
            // call, so part3 falls back to the outer body style.
            pop(index)
            append(stringResource(R.string.support_from_neighbor_part3))
            pop()
            pop()
        }

        // Remembered against both the built text and the item, so the handler is recreated only
        // when either one changes.
        val onClick = remember(supportFromNeighborText, item) {
            SupportTeamAction(supportFromNeighborText, item)
        }
        ClickableText(
            text = supportFromNeighborText,
            onClick = onClick,
        )
    }
}
