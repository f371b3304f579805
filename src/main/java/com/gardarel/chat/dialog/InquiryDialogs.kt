/*
 * Draws a received rental inquiry as a card in a chat list with Compose. renderReceivedInquiryRow
 * places the card in a row, renderItemCard adds the optional photo and the body, and the body
 * shows the header, the bullet list and one closing section picked by the item's viewMode. Each
 * section reads the same ReceivedInquiryMessage. Its networkOperationInProgress flag disables
 * every action button and adds a spinner to the header. The preview values at the top give sample
 * data with no-op callbacks.
 */
package com.gardarel.chat.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.button.drawButton
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.spToDp
import app.ui.theme.accent
import app.ui.theme.dividerColor
import app.ui.theme.outline
import app.ui.theme.textSecondary
import app.ui.theme.unselectedBackground
import coil.compose.rememberAsyncImagePainter
import com.gardarel.js.R

// Sample data for previews
private val previewItemList = listOf(
    "Est. duration: A few months",
    "Storage needs: Household furniture"
)

/**
 * Both callbacks do nothing, so a preview can draw the buttons without any behaviour behind them.
 */
private val previewActiveMode = ChatListItem.MessageItem.InquiryViewMode.ActiveInquiry(
    onApproveClicked = {},
    onThisDoesntWorkClickAction = {}
)

/**
 * networkOperationInProgress is true here, so a preview built from this item shows the header
 * spinner and disabled buttons.
 */
private val previewInquiryItem = ChatListItem.MessageItem.ReceivedInquiryMessage(
    4,
    3,
    networkOperationInProgress = true,
    photoUrl = "https://randomuser.me/api/portraits",
    messageContent = "I'm interested in your listing",
    inquirerName = "Hannah T",
    1,
    bodyBulletPoints = previewItemList,
    "A few months",
    "Household furniture",
    viewMode = previewActiveMode,
    onExpandPhotoClicked = {}
)


/**
 * Stacks two full-width buttons wired straight to the mode's callbacks, with a 4dp gap between
 * them. Both are disabled while item.networkOperationInProgress is true, so neither callback can
 * fire until the flag clears.
 */
@Composable
fun renderPreApproveButtons(
    mode: ChatListItem.MessageItem.InquiryViewMode.ActiveInquiry,
    item: ChatListItem.MessageItem.ReceivedInquiryMessage
) {
    Column(
        modifier = Modifier
    ) {
        drawButton(
            onClick = mode.onApproveClicked,
            text = stringResource(R.string.pre_approve),
            modifier = Modifier.fillMaxWidth(),
            textStyle = Typography.bodyLarge,
            enabled = !item.networkOperationInProgress
        )

        VerticalSpacer(4.dp)

        drawButton(
            onClick = mode.onThisDoesntWorkClickAction,
            text = stringResource(R.string.this_doesnt_work_for_me),
            modifier = Modifier.fillMaxWidth(),
            textStyle = Typography.bodyLarge,
            enabled = !item.networkOperationInProgress
        )
    }
}

/**
 * Shows a centred check icon and "pre-approved" label in the accent colour, then a revoke button
 * 8dp below. The button is disabled while a network operation is in progress, like the buttons in
 * renderPreApproveButtons.
 */
@Composable
fun renderPreApprovedState(
    mode: ChatListItem.MessageItem.InquiryViewMode.ApprovedInquiry,
    item: ChatListItem.MessageItem.ReceivedInquiryMessage
) {
    Column(
        modifier = Modifier
    ) {
        // Check icon with the "pre-approved" label
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no content description and is decorative, because the label beside it
            // states the approval.
            Icon(
                painter = painterResource(R.drawable.ic_check_circle),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColorPalette.accent(MaterialTheme.colors)
            )

            HorizontalSpacer(4.dp)

            Text(
                text = stringResource(R.string.pre_approved),
                color = AppColorPalette.accent(MaterialTheme.colors),
                style = Typography.bodyLarge
            )
        }

        VerticalSpacer(8.dp)

        drawButton(
            onClick = mode.onRevokeClicked,
            text = stringResource(R.string.revoke_pre_approval),
            modifier = Modifier.fillMaxWidth(),
            textStyle = Typography.bodyLarge,
            enabled = !item.networkOperationInProgress
        )
    }
}

// Bullet list rendering
@Composable
fun renderBulletList(item: ChatListItem.MessageItem.ReceivedInquiryMessage) {
    // Emits one row per entry in list order, and an empty list draws nothing at all.
    item.bodyBulletPoints.forEach { bullet ->
        Row(
            modifier = Modifier
        ) {
            // The bullet glyph gets 8dp of padding on each side before the text, and both texts
            // share the secondary colour and bodySmall style.
            Text(
                text = stringResource(R.string.bulletChar),
                modifier = Modifier.padding(horizontal = 8.dp),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.bodySmall
            )
            Text(
                text = bullet,
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.bodySmall
            )
        }
    }
}

// Note shown when the inquiry was marked as not working; the second sentence is emphasized
@Composable
fun renderRevokeNote() {
    val noteStyle = Typography.bodySmall

    // The primary text colour is copied into the note style here, so both paragraph and span
    // styles carry it.
    val regularStyle = noteStyle.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors))
    val note = buildAnnotatedString {
        // Two styles are pushed, so the two pop() calls at the end are needed to balance them;
        // withStyle pops its own style itself.
        pushStyle(regularStyle.toParagraphStyle())
        pushStyle(regularStyle.toSpanStyle())
        append(stringResource(R.string.you_noted_this_inquiry_doesnt_work_for_you))
        // Only the second sentence is appended inside this span, so it alone switches to
        // bodyMedium and the first keeps bodySmall.
        withStyle(
            Typography.bodyMedium.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors)).toSpanStyle()
        ) {
            append(stringResource(R.string.it_would_be_best_to_give_the_renter_a_reason_why))
        }
        pop()
        pop()
    }

    // The text is also given noteStyle and the colour, but the spans pushed inside the annotated
    // string apply to its characters as well.
    Text(
        text = note,
        color = AppColorPalette.textPrimary(MaterialTheme.colors),
        style = noteStyle
    )
}

/**
 * FlowRow lets the label, dot, name and spinner wrap to a new line when a long name does not fit,
 * and each child centres itself vertically.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderItemDetails(item: ChatListItem.MessageItem.ReceivedInquiryMessage){
    // Header Section
    FlowRow(
        modifier = Modifier
    ){
        val headerStyle = Typography.titleLarge

        Text(
            text = stringResource(R.string.inquiry),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColorPalette.accent(MaterialTheme.colors),
            style = headerStyle
        )

        // Dot separator
        Spacer(
            modifier = Modifier
                .padding(8.dp)
                .size(4.dp)
                .clip(CircleShape)
                .background(AppColorPalette.dividerColor(MaterialTheme.colors))
                .align(Alignment.CenterVertically)
        )

        Text(
            text = item.inquirerName,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = headerStyle
        )

        // The spinner follows the name only while a request is pending, after a spacer as wide as
        // the stroke.
        if(item.networkOperationInProgress){
            val strokeWidth = 2.dp
            HorizontalSpacer(strokeWidth)
            // Indicator sized to match the header text height
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(spToDp(headerStyle.fontSize))
                    .padding(strokeWidth),
                strokeWidth = strokeWidth
            )
        }

    }

}

// Item photo
@Composable
fun renderItemImage(item: ChatListItem.MessageItem.ReceivedInquiryMessage) {
    // Copying photoUrl to a local val lets the null check smart-cast it, and the click lambda uses
    // that same value. With no URL the whole photo block, expand button included, is skipped.
    val imageUrl = item.photoUrl
    if (imageUrl != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(127.dp)
                .background(AppColorPalette.unselectedBackground(MaterialTheme.colors))
        ) {
            // In inspection mode, such as a preview, a bundled drawable replaces the network load.
            val painter = if (LocalInspectionMode.current) {
                painterResource(R.drawable.il_lc_intro)
            } else {
                rememberAsyncImagePainter(imageUrl)
            }
            // Crop fills the fixed 127dp-high box and cuts off whatever overflows it.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Expand button in the bottom-end corner
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(10.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colors.surface)
                    .clickable { item.onExpandPhotoClicked(imageUrl) }
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrows_double_diagonal),
                    contentDescription = "Expand photo",
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    tint = AppColorPalette.textPrimary(MaterialTheme.colors)
                )
            }
        }
    }
}


@Composable
fun renderInquiryItem(item: ChatListItem.MessageItem.ReceivedInquiryMessage) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
    ){
        renderItemDetails(item)
        // The gap under the header goes through spToDp, while the gap under the bullets is a plain
        // 16dp.
        VerticalSpacer(spToDp(16.sp))

        renderBulletList(item)
        VerticalSpacer(16.dp)

        // Handle different view states
        when(val state = item.viewMode) {
            is ChatListItem.MessageItem.InquiryViewMode.ActiveInquiry -> {
                // The state is smart-cast, so each render function gets the callbacks of its own
                // mode.
                renderPreApproveButtons(state, item)
            }
            is ChatListItem.MessageItem.InquiryViewMode.ApprovedInquiry -> {
                renderPreApprovedState(state, item)

            }
            // DeclinedInquiry and NoActionInquiry are matched by equality rather than by type,
            // because they carry no data.
            ChatListItem.MessageItem.InquiryViewMode.DeclinedInquiry -> {
                renderRevokeNote()
            }
            // These modes add nothing, so the card ends with the bullet list.
            ChatListItem.MessageItem.InquiryViewMode.NoActionInquiry -> {}
            else -> {}
        }
    }

}

@Composable
fun renderItemCard(
    item: ChatListItem.MessageItem.ReceivedInquiryMessage,
    modifier: Modifier
) {
    // The outline colour is used for both shadow colours and for the border.
    val shadowColor = AppColorPalette.outline(MaterialTheme.colors)
    val cornerRadius = 24.dp
    // Shadow comes before clip, so the shadow is not clipped away. Clip then limits the surface
    // fill to the 24dp rounded shape, and the border is drawn last on top of it.
    Column(
        modifier = modifier
            .shadow(elevation = 2.dp, shape = RoundedCornerShape(cornerRadius), ambientColor = shadowColor, spotColor = shadowColor)
            .clip(RoundedCornerShape(cornerRadius))
            .background(MaterialTheme.colors.surface)
            .border(1.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(cornerRadius))
    ){
        // The image comes first, so it sits at the top of the card, and the clip rounds its upper
        // corners.
        renderItemImage(item)
        renderInquiryItem(item)
    }
}

// Card takes most of the row width, the rest stays empty
@Composable
fun renderReceivedInquiryRow(item: ChatListItem.MessageItem.ReceivedInquiryMessage) {
    // The same 16dp serves as both the vertical padding and the leading gap.
    val startSpacing = 16.dp
    val cardWeight = 0.8f
    Row(
        modifier = Modifier.padding(vertical = startSpacing)
    ) {
        HorizontalSpacer(startSpacing)
        // After the 16dp spacer, the remaining width splits 80/20 between the card and an empty
        // trailing spacer. For example, a 360dp row leaves 344dp, which gives a 275.2dp card and a
        // 68.8dp gap.
        renderItemCard(item, Modifier.weight(cardWeight))
        Spacer(modifier = Modifier.weight(1 - cardWeight))
    }
}
