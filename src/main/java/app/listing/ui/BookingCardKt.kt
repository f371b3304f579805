/*
 * Renders one reservation card from a ReservationRow. ItemCard draws a divider, then a row with
 * the selection checkbox and avatar on the left and a weighted details column on the right. The
 * details column stacks pricing, the optional date rows, storage info and a footer, and each date
 * row appears only when its field is non-null. LabeledRow and ItemStorageInfo animate text changes
 * with AnimatedContent: new text slides up from below with a fade while the old text slides out
 * upward. Every value shown comes from the row passed in, and none of these composables keeps
 * state of its own.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.AnimatedAvatar
import app.button.ContentChangeTransition
import app.button.Stroke.DashedStroke
import app.listing.ui.ReservationRow
import app.ui.spacing.HorizontalSpacer
import app.ui.spacing.VerticalSpacer
import app.ui.theme.AppTypography
import app.ui.theme.ReservationCheckbox
import app.ui.theme.accentText
import app.ui.theme.primaryText
import app.ui.theme.secondaryText
import com.gardarel.js.R

/**
 * Draws the renter photo at a fixed 36 dp with a dashed stroke, so the avatar stays the same size
 * whatever the photo's dimensions.
 */
@Composable
fun ItemImage(item: ReservationRow) {
    AnimatedAvatar(
        item.renterPhotoUrl,
        Modifier.size(36.dp),
        DashedStroke,
    )
}

@Composable
fun ItemCard(
    modifier: Modifier,
    item: ReservationRow,
) {
    // The card fills the available width over the surface colour, and a further modifier is built
    // for each row from ComposedAnimatedModifier(item).
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface)
            .composed(factory = ComposedAnimatedModifier(item)),
    ) {
        Divider(Modifier.padding(horizontal = 16.dp))
        // animateContentSize lets the card resize smoothly when the checkbox appears or
        // disappears, or when optional rows come and go, instead of jumping to the new height.
        Row(
            modifier = Modifier
                .animateContentSize()
                .padding(16.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AnimatedItemDetails(item)
                ItemImage(item)
            }
            HorizontalSpacer(16.dp)
            // weight(1f) works here because this Column sits in a Row. It gives the details column
            // all the width left after the checkbox, the avatar and the 16 dp spacer, so long text
            // stays inside this column.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                ItemPricing(item)
                VerticalSpacer(8.dp)
                // Each optional date renders only when it is non-null. For example, a row with
                // startDate and endDate set but estimatedDuration and renewalDate null shows just
                // two labelled rows.
                item.startDate?.let { startDate ->
                    StartDateRow(item.isValreBex, startDate)
                }
                item.estimatedDuration?.let { duration ->
                    LabeledRow(
                        label = stringResource(R.string.est_duration),
                        value = duration
                    )
                }
                item.renewalDate?.let { renewalDate ->
                    LabeledRow(
                        label = stringResource(R.string.renewal_date),
                        value = renewalDate
                    )
                }
                item.endDate?.let { endDate ->
                    LabeledRow(
                        label = stringResource(R.string.end_date),
                        value = endDate
                    )
                }
                ItemStorageInfo(item)
                ReservationItemFooter(item)
            }
        }
    }
}

/**
 * The title and renter name share the weighted left column. The price and the optional promo line
 * are right-aligned and take only the width of their own text.
 */
@Composable
fun ItemPricing(item: ReservationRow){
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = item.listingTitle,
                color = MaterialTheme.colors.primaryText,
                style = AppTypography.cardTitle
            )
            Text(
                text = (item.renterPublicName ?: ""),
                color = MaterialTheme.colors.secondaryText,
                style = AppTypography.cardSubtitle
            )
        }
        Column(
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = item.monthlyPrice,
                color = MaterialTheme.colors.secondaryText,
                style = AppTypography.priceLabel
            )
            // The promo line shows only when the value equals true, so both false and null hide
            // it.
            if(item.firstMonthDiscount == true) {
                Text(
                    text = stringResource(R.string.fifty_percent_off_1st_mo),
                    color = MaterialTheme.colors.secondaryText,
                    style = AppTypography.promoLabel
                )
            }
        }
    }
}

@Composable
fun ItemStorageInfo(item: ReservationRow){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // Reading storing into a local lets the null check smart-cast it to non-null for
            // AnimatedContent below.
            val storing = item.storing
            if (storing != null){
                // Each time the storing text changes, the new text enters from one full height
                // below with a fade, and the old text leaves by sliding up its own height.
                AnimatedContent(
                    targetState = storing,
                    transitionSpec = {
                        ContentChangeTransition(
                            slideInVertically { height -> height } + fadeIn(),
                            slideOutVertically { height -> -height }
                        )
                    },
                    label = "item.storing"
                ) { storingText ->
                    Text(text = storingText)
                }
            }
        }
        // When showReservationPhoto is set, photos sit to the right of the storage text column.
        if(item.showReservationPhoto) {
            renderPhotos(item)
        }
    }
}

// Selection checkbox that slides in from the start edge while the card is in selection mode.
@Composable
fun RowScope.AnimatedItemDetails(
    item: ReservationRow
) {
    // The offsets of -it equal the content's full width, so the checkbox starts and ends fully
    // past the start edge. At the same time, the horizontal expand and shrink from Start grow or
    // close its space, which moves the avatar sideways.
    AnimatedVisibility(
        visible = item.isCheckboxVisible,
        enter = slideInHorizontally(initialOffsetX = { -it }) +
            expandHorizontally(expandFrom = Alignment.Start),
        exit = slideOutHorizontally(targetOffsetX = { -it }) +
            shrinkHorizontally(shrinkTowards = Alignment.Start)
    ) {
        Row{
            // The checked and enabled states both come from the row, and no click handler is
            // passed here.
            ReservationCheckbox(
                item.isChecked,
                Modifier.size(24.dp),
                item.isCheckboxEnabled
            )
            HorizontalSpacer(16.dp)
        }
    }
}

/**
 * When valreBex is true, an Instant Book badge is drawn right-aligned beneath the start date row.
 * The Column keeps the badge under the date rather than beside it.
 */
@Composable
fun StartDateRow(
    valreBex: Boolean,
    startDate: String
) {
    Column {
        LabeledRow(
            label = stringResource(R.string.start_date),
            value = startDate
        )
        if (valreBex) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The string literal passed here is the image's content description for
                // accessibility services.
                Image(
                    painterResource(R.drawable.ic_lightning_circle_fill),
                    "Instant Book Icon",
                    Modifier
                        .padding(end = 4.dp)
                        .size(12.dp)
                )
                Text(
                    text = stringResource(R.string.instant_book),
                    color = MaterialTheme.colors.accentText,
                    style = AppTypography.badgeLabel
                )
            }
        }
    }
}

@Composable
fun LabeledRow(
    label: String,
    value: String
){
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label takes all the spare width, which pushes each value against the end edge so
        // values line up across rows.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.primaryText,
            style = AppTypography.fieldLabel
        )
        HorizontalSpacer(8.dp)
        // The value animates the same way as the storing text, so an updated date slides into
        // place instead of being swapped in.
        AnimatedContent(
            targetState = value,
            transitionSpec = {
                ContentChangeTransition(
                    slideInVertically { height -> height } + fadeIn(),
                    slideOutVertically { height -> -height }
                )
            },
            label = ""
        ) { valueText ->
            Text(text = valueText)
        }
    }

}
