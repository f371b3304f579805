/*
 * Draws one reservation as a Compose card. ListingCard stacks a photo row, a details column, a
 * divider and ItemRow, and all of them read the same ReservationRow. Each text that can change
 * sits in AnimatedContent with one of the transition objects, so a new value slides and fades in
 * rather than snapping. Optional fields appear only when they are non-null. The isSelected flag
 * drives both the animated card border and the checkbox overlay. Apart from the animation state
 * Compose keeps, everything shown comes from the item passed in on each recomposition.
 */
package app.listing.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.listing.ui.ReservationRow
import app.ui.components.AvatarStyle
import app.ui.components.ProfileAvatar
import app.ui.layout.HorizontalSpacer
import app.ui.layout.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.ColorPalette
import app.ui.theme.SelectionCheckbox
import app.ui.theme.Typography
import com.gardarel.js.R

/**
 * Shows a label on the left and its value on the right in one row, and animates the value whenever
 * the string changes.
 */
@Composable
private fun LabeledValue(label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the label take all the width the value and spacer leave, which pushes
        // the value to the end of the row.
        Text(
            label,
            modifier = Modifier.weight(1f),
            style = Typography.body,
            color = AppColorPalette.labelText(MaterialTheme.colors)
        )
        HorizontalSpacer(8.dp)
        // The transition runs only when the value string differs from the one in the last
        // composition. With ValueTransition the new text enters from 20 px above.
        AnimatedContent(
            targetState = value,
            transitionSpec = ValueTransition,
            label = ""
        ) { displayValue ->
            Text(displayValue)
        }
    }
}

/**
 * Shows the start date row and, only when instantlyApproved is true, a right-aligned icon and
 * caption under it.
 */
@Composable
private fun StartDateWithValreBex(startDate: String, instantlyApproved: Boolean) {
    Column {
        LabeledValue(
            stringResource(R.string.start_date),
            startDate
        )
        if (instantlyApproved) {
            // Arrangement.End together with fillMaxWidth puts the icon and caption against the
            // right edge, under the value.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_lightning_circle_fill),
                    contentDescription = "Instant Book Icon", // Accessibility description
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(12.dp)
                )
                Text(
                    stringResource(R.string.instant_book),
                    style = Typography.caption,
                    color = AppColorPalette.accentText(MaterialTheme.colors)
                )
            }
        }
    }
}

// contains Storing and reservation photo exclusively
@Composable
private fun StorageStatus(item: ReservationRow) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The weighted column fills the width even when storing is null and the column is empty,
        // so ReservationPhotos stays at the end.
        Column(modifier = Modifier.weight(1f)) {
            if (item.storing != null) {
                Text(
                    text = stringResource(R.string.storing),
                    style = Typography.body,
                    color = AppColorPalette.headingText(MaterialTheme.colors)
                )
                // The target is item.storing, which was checked for null just above, so the slot
                // always gets a String.
                AnimatedContent(
                    targetState = item.storing,
                    transitionSpec = StoringTransition,
                    label = "item.storing"
                ) { value ->
                    Text(value)
                }
            }
        }
        // This is independent of storing, so photos can show without a storing block and the other
        // way round.
        if (item.showReservationPhoto) {
            ReservationPhotos(item)
        }
    }
}

@Composable
private fun TitleAndRenterName(item: ReservationRow) {
    Column {
        AnimatedContent(
            targetState = item.listingTitle,
            transitionSpec = TitleTransition,
            label = "title"
        ) { title -> Text(title) }
        // A null renter name becomes an empty string so the slot always has a String. A change
        // from a name to null therefore animates out to blank text instead of removing the row.
        AnimatedContent(
            targetState = item.renterPublicName ?: "",
            transitionSpec = RenterNameTransition,
            label = "renter name"
        ) { renterName -> Text(renterName) }
    }
}

/**
 * Overlays a selection checkbox that scales and fades in or out as isCheckboxVisible changes.
 */
@Composable
private fun AnimatedVisibilityPanel(item: ReservationRow, modifier: Modifier = Modifier) {
    AnimatedVisibility(
        visible = item.isCheckboxVisible,
        modifier = modifier,
        enter = scaleIn() + fadeIn(),
        exit = scaleOut() + fadeOut()
    ) {
        // The outer 8dp padding is the gap from the photo edge. Clipping to a circle before the
        // gradient makes it round. The inner 12dp around the 24dp checkbox gives a 48dp circle (12
        // + 24 + 12).
        Box(
            modifier = Modifier
                .padding(8.dp)
                .clip(CircleShape)
                .background(
                    Brush.radialGradient(
                        listOf(
                            MaterialTheme.colors.surface.copy(alpha = 0.5f),
                            MaterialTheme.colors.surface.copy(alpha = 0.05f)
                        )
                    )
                )
                .padding(12.dp)
        ) {
            SelectionCheckbox(
                item.isSelected,
                Modifier.size(24.dp),
                item.isSelectionEnabled,
                tint = AppColorPalette.checkboxTint(MaterialTheme.colors)
            )
        }
    }
}

/**
 * Cross-fades between cover photos when the URL changes. contentDescription is null, so the image
 * has no label of its own.
 */
@Composable
private fun PhotoImage(modifier: Modifier, item: ReservationRow) {
    AnimatedContent(
        targetState = item.listingCoverPhotoUrl,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "photoUrl"
    ) { url ->
        ImageContentLambda(model = url, contentDescription = null, modifier = modifier)
    }
}

// The avatar is shifted down by half its size so it overlaps the bottom edge of the photo
@Composable
private fun RenterAvatar(size: Dp, avatar: String, modifier: Modifier) {
    // The box is sized to the avatar and has 16dp end padding. With the 52dp size that ListingCard
    // passes, the y offset is 26dp.
    AnimatedContent(
        targetState = avatar,
        modifier = modifier
            .padding(end = 16.dp)
            .size(size),
        transitionSpec = TextFadeTransition,
        label = "text"
    ) { text ->
        ProfileAvatar(
            text,
            Modifier
                .size(size)
                .size(size)
                .offset(y = size / 2),
            AvatarStyle.Circle(3) {}
        )
    }
}

// Card for a single reservation; the border animates between the selected and unselected state
@Composable
fun ListingCard(modifier: Modifier, item: ReservationRow) {
    // A light or dark selected-border colour is chosen from the theme. Unselected cards use the
    // palette's card border colour.
    val isSelected = item.isSelected
    val borderColor = if (isSelected) {
        if (MaterialTheme.colors.isLight) ColorPalette.selectedBorderLight else ColorPalette.selectedBorderDark
    } else {
        AppColorPalette.cardBorder(MaterialTheme.colors)
    }
    // Both values animate toward their new target when isSelected changes, so the border width
    // moves smoothly from 1dp to 4dp and back.
    val animatedBorderColor = animateColorAsState(borderColor)
    val animatedBorderWidth = animateDpAsState(if (isSelected) 4.dp else 1.dp)
    // Order matters here. The outer background fills the padding margin, and the clip and border
    // come after the padding, so the rounded border sits inside that margin. The surface colour is
    // drawn last, inside the clipped shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(animatedBorderWidth.value, animatedBorderColor.value, RoundedCornerShape(8.dp))
            .composed { Modifier.semantics { contentDescription = item.listingTitle } }
            .background(MaterialTheme.colors.surface)
    ) {
        // The 52dp passed here is the avatar diameter and, halved, its downward offset.
        ItemPhotoRow(item, 52.dp)
        ContractDetails(item)
        Divider()
        ItemRow(
            item,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
    }
}

/**
 * The photo area's height follows from its width: 360dp wide gives about 162dp tall (360 / 2.22).
 */
@Composable
private fun ItemPhotoRow(item: ReservationRow, avatarSize: Dp) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.22f)
    ) {
        // Box draws its children in order, so the checkbox panel and the avatar are painted over
        // the photo.
        PhotoImage(Modifier.align(Alignment.TopStart), item)
        AnimatedVisibilityPanel(item, Modifier.align(Alignment.TopEnd))
        RenterAvatar(avatarSize, item.renterAvatar, Modifier.align(Alignment.BottomEnd))
    }
}

/**
 * Renders the text details in three groups split by dividers: title and dates, then price and
 * discount, then storage. Each optional row is skipped when its field is null.
 */
@Composable
private fun ContractDetails(item: ReservationRow) {
    Column(modifier = Modifier
        .padding(horizontal = 16.dp)
        .padding(top = 6.dp)) {
        TitleAndRenterName(item)
        VerticalSpacer(12.dp)
        // The instant-book flag is read only when a start date exists, so it is never shown
        // without one.
        item.startDate?.let {
            StartDateWithValreBex(
                it,
                item.instantlyApproved)
        }
        item.estDuration?.let {
            LabeledValue(
                stringResource(R.string.est_duration),
                it
            )
        }
        item.renewalDate?.let { LabeledValue(stringResource(R.string.renewal_date), it) }
        item.endDate?.let { LabeledValue(stringResource(R.string.end_date), it) }
        // The vertical padding gives 12dp of space above and below each divider.
        Divider(modifier = Modifier.padding(vertical = 12.dp))

        item.monthlyPrice?.let {
            LabeledValue(
                stringResource(R.string.price),
                it
            )
        }
        item.firstMonthDiscount?.let {
            // A non-null Boolean maps to a yes or no string. A null value hides the whole row.
            val answer = if (it) R.string.option_text_yes else R.string.option_text_no
            LabeledValue(
                stringResource(R.string.fifty_percent_off_first_mo_question_mark),
                stringResource(answer)
            )
        }
        Divider(modifier = Modifier.padding(vertical = 12.dp))
        StorageStatus(item)
        VerticalSpacer(10.dp)
    }
}
