/*
 * Renders a booking group card in Jetpack Compose from a BookingCardModel: a tappable, optionally
 * highlighted container that stacks a header, optional labelled tags, one bordered section per
 * booking block, up to two action buttons and a live expiration countdown. BookingGroupCard reads
 * the model and passes slices of it to the smaller composables, forwarding isSelected so each
 * item's detail text can expand. The card calls back through the model's onClick and onExpired
 * lambdas, while the countdown keeps its own remembered start time and ticking state. The
 * top-level sample values build BookingBlock and StoringItem data with one and with two items.
 */
package com.gardarel.neighborutils.booking

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.gardarel.appresources.material3.components.OutlinedActionButton
import com.gardarel.appresources.material3.components.PrimaryActionButton
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.conditional
import com.gardarel.appresources.material3.helpers.isPreviewMode
import com.gardarel.appresources.material3.helpers.plainText
import com.gardarel.appresources.material3.helpers.softShadow
import com.gardarel.appresources.material3.helpers.toDp
import com.gardarel.models.ParkingSpotStatus.ParkingSpotAssigned.AssignedParkingSpot
import com.gardarel.neighborutils.R

import design.BrandColors
import design.ButtonSize
import design.ButtonVariant

import kotlinx.coroutines.delay

import org.joda.time.DateTime

import parkingspot.ParkingSpotStatusPill

import theme.TextStyles
import theme.brandPrimary
import theme.isDark
import theme.outlineSubtle
import theme.surfaceMuted
import theme.surfacePrimary
import theme.surfaceSecondary
import theme.textPrimary
import theme.textSecondary

import kotlin.math.max

/**
 * Evaluated once, when the file's top-level values are initialised, so it sits about twenty
 * seconds after that moment rather than after each use.
 */
private val exampleDate = DateTime.now().plusHours(0).plusMinutes(0).plusSeconds(20)

/**
 * Sample block for a single truck on an assigned spot, which makes BookingBlockSection show the
 * status pill next to the description.
 */
val card1Booking1 = BookingBlock(
    spaceId = 432,
    spaceDescription = "10×35' Unpaved lot - $160",
    parkingSpotStatus = AssignedParkingSpot(
        curLevel = 3, maxLevel = 3, spotIdentifier = "A5"
    ),
    items = listOf(
        StoringItem(
            itemDescription = "17 ft, Truck",
            itemDetails = "2020, white, Ford, F150",
            vomUrl = "abc.vom",
            isTrailer = false
        ),
    )
)

/**
 * Same space with two items; the first has long details so the two-line ellipsis in StoringItemRow
 * is visible while the card is not selected.
 */
val card1Booking2 = BookingBlock(
    spaceId = 432,
    spaceDescription = "10×35' Unpaved lot - $160",
    parkingSpotStatus = AssignedParkingSpot(
        curLevel = 3, maxLevel = 3, spotIdentifier = "A5"
    ),
    items = listOf(
        StoringItem(
            itemDescription = "17 ft, Truck",
            itemDetails = "2020, white, Ford, F150 but also something long that may or may not be truncated based on requirements",
            vomUrl = "abc.vom",
            isTrailer = false
        ),
        StoringItem(
            itemDescription = "17 ft, Truck",
            itemDetails = "2020, white, Ford, F150",
            vomUrl = "abc.vom",
            isTrailer = false
        ),
    )
)

private val sampleBookingBlocks = listOf(card1Booking1, card1Booking2)
/**
 * Epoch milliseconds, the same unit ExpirationTimer expects in expirationTimeMillis.
 */
private val exampleEndTime = exampleDate.millis
private val actionPrimary = plainText("Approve")
private val actionSecondary = plainText("View details")

/**
 * Animates only when value changes: the new digit slides in from above (offset minus its height)
 * while the old one slides out downward, so an unchanged digit stays still.
 */
@Composable
fun AnimatedDigit(value: Int, color: Color) {
    AnimatedContent(
        targetState = value,
        transitionSpec = {
            slideInVertically { height -> -height } togetherWith slideOutVertically { height -> height }
        },
        label = "digit",
    ) { digit ->
        Text(
            text = digit.toString(),
            color = color,
            style = TextStyles.digits,
        )
    }
}

/**
 * Splits value into tens and ones so each digit animates on its own; for example 45 to 44 slides
 * only the ones digit, while 10 to 09 slides both.
 */
@Composable
fun TwoDigits(value: Int, color: Color) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AnimatedDigit(value / 10, color)
        AnimatedDigit(value % 10, color)
    }
}

/**
 * Rounded, bordered panel with a header row (space description plus optional spot pill) followed
 * by one StoringItemRow per item, each receiving the card's selected flag.
 */
@Composable
fun BookingBlockSection(block: BookingBlock, selected: Boolean) {
    val shape = RoundedCornerShape(16.dp)
    // Clip comes before border and background so both follow the rounded shape; the top padding
    // sits outside the panel and the trailing 8dp padding insets the content inside it.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .clip(shape)
            .border(1.dp, MaterialTheme.colorScheme.outlineSubtle, shape)
            .background(MaterialTheme.colorScheme.surfaceSecondary)
            .padding(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the description take all width left over after the pill, so the pill
            // stays at the trailing edge.
            Text(
                text = block.spaceDescription,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.textPrimary,
                style = TextStyles.itemTitle,
            )
            val parkingSpotStatus = block.parkingSpotStatus
            // Other parkingSpotStatus types show no pill, and the description keeps the full row.
            if (parkingSpotStatus is AssignedParkingSpot) {
                ParkingSpotStatusPill(parkingSpotStatus)
            }
        }
        for (storingItem in block.items) {
            StoringItemRow(storingItem, selected)
        }
    }
}

/**
 * Outer card: the border colour and width follow isHighlighted, taps go to item.onClick, and the
 * children are laid out top to bottom in a fixed order.
 */
@Composable
fun BookingGroupCard(modifier: Modifier, item: BookingCardModel) {
    val highlighted = item.isHighlighted
    // A highlighted card picks the dark or light highlight by theme; otherwise the border uses
    // surfaceMuted.
    val borderColor = if (highlighted) {
        if (MaterialTheme.colorScheme.isDark()) BrandColors.highlightDark else BrandColors.highlightLight
    } else {
        MaterialTheme.colorScheme.surfaceMuted
    }
    // Both values animate, so toggling isHighlighted fades the colour and grows the border from
    // 1dp to 4dp instead of jumping.
    val animatedBorderColor by animateColorAsState(borderColor)
    val borderWidth by animateDpAsState(if (highlighted) 4.dp else 1.dp)
    val shape = RoundedCornerShape(24.dp)
    // Shadow is applied before clip so the clip does not cut it off; background and the 12dp
    // padding come last so the content is inset inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .softShadow(24.dp)
            .clip(shape)
            .border(borderWidth, animatedBorderColor, shape)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { item.onClick?.invoke() }
            }
            .background(MaterialTheme.colorScheme.surfacePrimary)
            .padding(12.dp)
    ) {
        BookingGroupContent(item)
        ItemTags(item)
        for (block in item.bookingBlocks) {
            // Every block receives the same isSelected, so selecting the card expands details in
            // all of its items at once.
            BookingBlockSection(block, item.isSelected)
        }
        ItemFees(item)
        ExpirationTimer(item)
    }
}

/**
 * One row per stored item: a fixed 60×40 thumbnail, then the description and optional details
 * filling the rest of the width.
 */
@Composable
fun StoringItemRow(storingItem: StoringItem, selected: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // In preview mode a bundled drawable replaces the Coil painter, so previews render without
        // loading vomUrl.
        val painter = if (isPreviewMode()) {
            painterResource(2131231444)
        } else {
            rememberAsyncImagePainter(storingItem.vomUrl)
        }
        // Trailer images use Fit with no backdrop; other items are cropped to fill the frame over
        // a surfaceMuted background.
        val isTrailer = storingItem.isTrailer
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(40.dp)
                .width(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .conditional(!isTrailer) {
                    background(MaterialTheme.colorScheme.surfaceMuted)
                },
            contentScale = if (isTrailer) ContentScale.Fit else ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
        ) {
            Text(
                text = storingItem.itemDescription,
                color = MaterialTheme.colorScheme.textPrimary,
                style = TextStyles.itemTitle,
            )
            val itemDetails = storingItem.itemDetails
            // Details are optional; when selected the line cap is lifted, otherwise text past two
            // lines ends in an ellipsis.
            if (itemDetails != null) {
                Text(
                    text = itemDetails,
                    color = MaterialTheme.colorScheme.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (selected) Int.MAX_VALUE else 2,
                    style = TextStyles.caption,
                )
            }
        }
    }
}

/**
 * Shows nothing when both actions are null; otherwise a row with the outlined secondary button
 * first and the primary second, each weighted 1f so two buttons split the width and a lone button
 * takes all of it.
 */
@Composable
fun ItemFees(item: BookingCardModel) {
    val primaryAction = item.primaryAction
    val secondaryAction = item.secondaryAction
    if (primaryAction != null || secondaryAction != null) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Card-wide switch: a button is enabled only if its own enabled flag and
            // actionsEnabled are both true, applied through copy so the model's buttonData keeps
            // its own flag.
            val actionsEnabled = item.actionsEnabled
            if (secondaryAction != null) {
                OutlinedActionButton(
                    buttonData = secondaryAction.copy(enabled = secondaryAction.enabled && actionsEnabled),
                    modifier = Modifier.weight(1f),
                    containerColor = MaterialTheme.colorScheme.surfacePrimary,
                    borderColor = MaterialTheme.colorScheme.brandPrimary,
                    contentColor = MaterialTheme.colorScheme.brandPrimary,
                    shape = CircleShape,
                    isLoading = false,
                    singleLine = true,
                )
            }
            // Reads the same property as primaryAction above, so it holds the same value.
            val primary = item.primaryAction
            if (primary != null) {
                PrimaryActionButton(
                    buttonData = primary.copy(enabled = primary.enabled && actionsEnabled),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.brandPrimary,
                    variant = ButtonVariant.Solid,
                    size = ButtonSize.Regular,
                    shape = CircleShape,
                )
            }
        }
    }
}

/**
 * Shows an HH:MM:SS countdown to expirationTimeMillis and calls onExpired once when it reaches
 * zero; nothing is drawn when no expiration time is set.
 */
@Composable
fun ExpirationTimer(item: BookingCardModel) {
    val expirationTimeMillis = item.expirationTimeMillis
    if (expirationTimeMillis != null) {
        // The start time is remembered so recompositions keep counting from the first composition;
        // for example an expiry 90,500 ms after start gives 90 seconds, since the division
        // truncates, and a past expiry is clamped to 0.
        val startTimeMillis = remember { System.currentTimeMillis() }
        val remainingTotalSecAtBeginning = ((expirationTimeMillis - startTimeMillis) / 1000L).toInt().coerceAtLeast(0)
        var remainingTime by remember { mutableStateOf(remainingTotalSecAtBeginning) }
        // Keyed on remainingTime, so each change relaunches the effect and cancels the previous
        // coroutine at its delay. The delay waits until the next whole second after start: with
        // start at 1000 ms and now at 3400 ms, elapsed is 2, so it waits until 4000, that is 600
        // ms.
        LaunchedEffect(remainingTime) {
            // Ticks once per second, aligned to the start time, until the countdown reaches zero
            while (remainingTime > 0) {
                val elapsedSec = (System.currentTimeMillis() - startTimeMillis) / 1000L
                remainingTime = (remainingTotalSecAtBeginning - elapsedSec).toInt().coerceAtLeast(0)
                delay(max(0L, (elapsedSec + 1L) * 1000L + startTimeMillis - System.currentTimeMillis()))
            }
        }
        // Keyed on the zero test, so it runs on first composition and again only when the count
        // turns zero; the second condition stops onExpired firing for a timer that was already
        // expired when first shown.
        LaunchedEffect(remainingTime == 0) {
            if (remainingTime == 0 && remainingTotalSecAtBeginning > 0) {
                item.onExpired?.invoke()
            }
        }
        if (remainingTime >= 0) {
            val color = MaterialTheme.colorScheme.textSecondary
            // Breaks total seconds into parts; for example 3725 seconds gives 1 hour, 2 minutes
            // and 5 seconds, shown as 01:02:05.
            val seconds = remainingTime % 60
            val minutes = (remainingTime / 60) % 60
            val hours = remainingTime / 3600
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2132085946),
                    color = MaterialTheme.colorScheme.textSecondary,
                    style = TextStyles.caption,
                )
                // The gap is given in sp and converted to dp so it grows with the user's font
                // scale.
                HorizontalSpacer(4.sp.toDp())
                TwoDigits(hours, color)
                Text(text = ":", color = color, style = TextStyles.digits)
                TwoDigits(minutes, color)
                Text(text = ":", color = color, style = TextStyles.digits)
                TwoDigits(seconds, color)
            }
        }
    }
}

/**
 * FlowRow moves the second label to a new line when both do not fit side by side; nothing is drawn
 * when neither tag value is set.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ItemTags(item: BookingCardModel) {
    if (item.primaryTagValue != null || item.secondaryTagValue != null) {
        FlowRow(
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            val primaryTagValue = item.primaryTagValue
            if (primaryTagValue != null) {
                LabeledValue(stringResource(2132084216), primaryTagValue)
            }
            val secondaryTagValue = item.secondaryTagValue
            if (secondaryTagValue != null) {
                LabeledValue(stringResource(2132083544), secondaryTagValue)
            }
        }
    }
}

/**
 * Stacks a label above its value, the label in primary text colour and the value in secondary.
 */
@Composable
fun LabeledValue(label: String, value: String) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        Text(
            text = label,
            color = MaterialTheme.colorScheme.textPrimary,
            style = TextStyles.labelTitle,
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.textSecondary,
            style = TextStyles.caption,
        )
    }
}

/**
 * Expands and fades in when showDetails becomes true and reverses when it becomes false; null
 * details render as empty text.
 */
@Composable
fun AnimatedDetails(item: BookingCardModel, modifier: Modifier = Modifier) {
    AnimatedVisibility(
        visible = item.showDetails,
        modifier = modifier,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        Text(
            text = item.details.orEmpty(),
            color = MaterialTheme.colorScheme.textSecondary,
            style = TextStyles.caption,
        )
    }
}

/**
 * Header row: title and optional subtitle on the left, animated details beside them, and an
 * optional reminder icon at the trailing edge outside the inner padding.
 */
@Composable
fun BookingGroupContent(item: BookingCardModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f here gives AnimatedDetails only its natural width, with the title column
            // taking the rest.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.title,
                    color = MaterialTheme.colorScheme.textPrimary,
                    style = TextStyles.cardTitle,
                )
                val subtitle = item.subtitle
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.textSecondary,
                        style = TextStyles.caption,
                    )
                }
            }
            AnimatedDetails(item)
        }
        if (item.showReminderIcon) {
            Icon(
                painter = painterResource(R.drawable.ic_reminder),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.textPrimary,
            )
        }
    }
}
