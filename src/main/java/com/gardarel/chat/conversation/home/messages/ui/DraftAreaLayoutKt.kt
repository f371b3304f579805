/*
 * Builds the Compose UI for a conversation's draft area under the message list.
 * DraftStateTransition is the entry point: it draws a divider, then cross-fades between a status
 * banner, a reply preview, the text input area and a deactivated-account notice, chosen by the
 * DraftState subtype. The input path runs through DraftAreaContent, which stacks a scrolling
 * attachment preview row above a row with an add button, a text field and a send button. User
 * actions are forwarded through the shared DraftCallbackBundle. Local state is UI-only (menu
 * visibility, per-preview removal flags, scroll position), so draft changes must come back as a
 * new DraftState.
 */
@file:JvmName("DraftAreaLayoutKt")

package com.gardarel.chat.conversation.home.messages.ui

import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.gardarel.appresources.material3.components.PrimaryButton
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.appresources.material3.helpers.VerticalSpacer
import com.gardarel.appresources.material3.helpers.asDp
import com.gardarel.appresources.material3.helpers.isPreviewMode
import com.gardarel.utils.ui.rememberRichText
import design.ButtonData
import design.NoticeBackgroundDark
import design.NoticeBackgroundLight
import draft.DraftAction
import draft.DraftAttachment
import draft.DraftCallbackBundle
import draft.DraftState
import kotlinx.coroutines.delay
import scrolling.ScrollableRowWithGradientIndicator
import theme.AppTypography
import theme.accent
import theme.borderStrong
import theme.contentDisabled
import theme.contentPlaceholder
import theme.contentPrimary
import theme.contentSecondary
import theme.dividerColor
import theme.dividerSubtle
import theme.errorText
import theme.isDark
import theme.lightDark
import theme.noticeContent
import theme.surfaceLowest
import theme.surfaceMuted
import kotlin.time.Duration.Companion.milliseconds

/**
 * Shows a full-width primary button whose loading state comes from draftState.isLoading and whose
 * click calls onStatusActionClick. An error-coloured message appears under it only when the
 * message has visible text; animateContentSize smooths the height change when that message comes
 * or goes.
 */
@Composable
fun DraftStatusBanner(
    draftState: DraftState.Status,
    callbackBundle: DraftCallbackBundle
) {
    Column(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surface)
            .padding(16.dp)
    ) {
        PrimaryButton(
            ButtonData(
                stringResource(2132086052),
                draftState.isLoading,
                icon = 2131231190,
                onClick = { callbackBundle.onStatusActionClick() }
            ),
            modifier = Modifier.fillMaxWidth()
        )

        // A blank message, including one made only of whitespace, hides both the spacer and the
        // text, so the banner shrinks to the button alone.
        if (draftState.message.isNotBlank()) {
            VerticalSpacer(8.dp)
            Text(
                text = draftState.message,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.errorText,
                textAlign = TextAlign.Center,
                style = AppTypography.bodySmall
            )
        }
    }
}

/**
 * Dropdown of draft actions, opened and closed only through the expanded flag owned by the caller.
 * Dismissing the menu or picking an item reports false through onVisibilityChange, so the caller's
 * state stays the single source of truth.
 */
@Composable
fun DraftActionMenu(
    actions: List<DraftAction>,
    expanded: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    onActionClick: (DraftAction) -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { onVisibilityChange(false) },
        modifier = Modifier.fillMaxWidth(fraction = 0.9f)
    ) {
        actions.forEachIndexed { index, action ->
            if (index != 0) {
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.dividerSubtle
                )
            }

            // The action callback runs before the menu is asked to close, so the handler still
            // sees the menu as open when it fires.
            DropdownMenuItem(
                text = {
                    Text(text = action.title)
                },
                onClick = {
                    onActionClick(action)
                    onVisibilityChange(false)
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(id = action.iconRes),
                        contentDescription = null
                    )
                }
            )
        }
    }
}

/**
 * Wraps one attachment preview with a close button and an animated exit. Pressing close only flips
 * a local flag, which starts the shrink-and-fade exit. The removal callback fires later, from the
 * effect below, so the item is not pulled from the list mid-animation.
 */
@Composable
fun AttachmentPreviewBox(
    size: Dp,
    callbackBundle: DraftCallbackBundle,
    attachment: DraftAttachment,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered per call site; the caller keys each box by attachment id, so this flag stays with
    // its own attachment when neighbours are added or removed.
    var attachmentRemoved by remember { mutableStateOf(false) }

    // Keyed on the flag, so the effect restarts when close is pressed. If the box leaves
    // composition during the delay, the coroutine is cancelled and onRemoveAttachment is not
    // called from here.
    LaunchedEffect(attachmentRemoved) {
        if (attachmentRemoved) {
            // Let the exit animation play before the attachment is dropped from the draft.
            delay(300.milliseconds)
            callbackBundle.onRemoveAttachment(attachment.id)
        }
    }

    // Content expands from and shrinks toward the start edge, so a removed preview collapses
    // sideways and the items after it slide left into its place.
    AnimatedVisibility(
        visible = !attachmentRemoved,
        enter = expandHorizontally(expandFrom = Alignment.Start) + fadeIn(),
        exit = shrinkHorizontally(shrinkTowards = Alignment.Start) + fadeOut()
    ) {
        Box {
            content()
            // Aligned to the top-end corner over the content; its size comes from the caller (16
            // dp from the attachment row).
            IconButton(
                onClick = { attachmentRemoved = true },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(size)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Full-width notice with an icon and fixed text. The background switches between the dark and
 * light notice colours according to the scheme's isDark flag.
 */
@Composable
fun DeactivatedAccountNotice() {
    Row(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .background(
                color = if (MaterialTheme.colorScheme.isDark) {
                    NoticeBackgroundDark
                } else {
                    NoticeBackgroundLight
                }
            )
            .padding(16.dp)
    ) {
        // The icon is sized from bodyMedium's font size through asDp, so it scales with the text
        // beside it.
        Icon(
            painter = painterResource(id = 2131231266),
            contentDescription = null,
            modifier = Modifier.size(AppTypography.bodyMedium.fontSize.asDp()),
            tint = MaterialTheme.colorScheme.noticeContent
        )

        HorizontalSpacer(16.dp)

        Text(
            text = "The correspondent account associated with this conversation has been deactivated and can no longer send or receive any communication",
            color = MaterialTheme.colorScheme.noticeContent,
            style = AppTypography.bodyMedium
        )
    }
}

/**
 * Shows a centred header with a small close button that calls onCancelReply, then the quoted reply
 * text in a rounded, padded bubble.
 */
@Composable
fun DraftReplyPreview(
    replyState: DraftState.Reply,
    callbackBundle: DraftCallbackBundle
) {
    Column(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.surfaceMuted)
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2132084183),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = AppTypography.bodyMedium
            )

            HorizontalSpacer(4.dp)

            // Sized from the bodyMedium font size, so the close target is as small as the header
            // text.
            IconButton(
                onClick = { callbackBundle.onCancelReply() },
                modifier = Modifier.size(AppTypography.bodyMedium.fontSize.asDp())
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        }

        VerticalSpacer(12.dp)

        // rememberRichText builds the styled text from replyText. The two lambdas forward their
        // argument to onReplyLinkClick and onReplyAttachmentClick on the bundle.
        Text(
            text = rememberRichText(
                replyState.replyText,
                AppTypography.bodySmall,
                { callbackBundle.onReplyLinkClick(it) },
                { callbackBundle.onReplyAttachmentClick(it) }
            ),
            modifier = Modifier
                .clip(shape = RoundedCornerShape(16.dp))
                .background(color = MaterialTheme.colorScheme.surfaceLowest)
                .padding(16.dp),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = AppTypography.bodySmall
        )
    }
}

/**
 * Top-level draft area: a 1 dp divider followed by content picked by DraftState subtype. Status,
 * Reply and Input each get their own composable; every other subtype falls to the
 * deactivated-account notice.
 */
@Composable
fun DraftStateTransition(
    draftState: DraftState,
    callbackBundle: DraftCallbackBundle,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerColor
        )

        // contentKey is the state's class, so the fade runs only when the subtype changes. A new
        // state of the same subtype, such as each typed character in Input, reuses the current
        // content and recomposes it in place without a cross-fade.
        AnimatedContent(
            targetState = draftState,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            label = "",
            contentKey = { it::class }
        ) { transitionState ->
            when (transitionState) {
                is DraftState.Status -> DraftStatusBanner(
                    draftState = transitionState,
                    callbackBundle = callbackBundle
                )

                is DraftState.Reply -> DraftReplyPreview(
                    replyState = transitionState,
                    callbackBundle = callbackBundle
                )

                is DraftState.Input -> DraftAreaContent(
                    draftState = transitionState,
                    callbackBundle = callbackBundle
                )

                else -> DeactivatedAccountNotice()
            }
        }
    }
}

/**
 * Horizontally scrolling row of attachment previews with gradient edges. It scrolls to the end
 * whenever the last attachment changes and pads both ends with spacers.
 */
@Composable
fun DraftAttachmentPreviewRowLayout(
    draftAttachments: List<DraftAttachment>,
    callbackBundle: DraftCallbackBundle
) {
    val attachmentPreviewRowPadding = 16.dp
    val attachmentPreviewRowHeight = 64.dp
    // With a 64 dp height and 16 dp padding this is 64 - 16 / 2 = 56 dp of empty space at each end
    // of the row.
    val edgeSpacerWidth = attachmentPreviewRowHeight - attachmentPreviewRowPadding / 2

    val scrollState = rememberScrollState()
    // Only the last id keys the effect, so appending an attachment or removing the last one
    // triggers a scroll, while removing one from the middle does not.
    val lastAttachmentId = draftAttachments.lastOrNull()?.id

    // Runs on first composition too, so a row that appears with attachments opens scrolled to its
    // end.
    LaunchedEffect(lastAttachmentId) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    ScrollableRowWithGradientIndicator(
        modifier = Modifier.height(IntrinsicSize.Min),
        gradientWidth = attachmentPreviewRowHeight / 2,
        spacing = 0,
        gradientColor = MaterialTheme.colorScheme.surface,
        scrollState = scrollState
    ) {
        // Half the row height (32 dp) is used as the gradient width, so the 56 dp end spacers keep
        // the first and last previews clear of the fade when scrolled to an edge.
        HorizontalSpacer(edgeSpacerWidth)

        Log.d("PhotoAttachment", "DraftAttachmentPreviewRowLayout: " + draftAttachments.map { it.id })

        // key(attachment.id) ties each preview's remembered state, including its pending-removal
        // flag, to its attachment rather than to its position in the list.
        draftAttachments.forEach { attachment ->
            key(attachment.id) {
                when (attachment) {
                    is DraftAttachment.Photo -> {
                        // The 16 dp padding value also sets the close button size for both
                        // attachment kinds.
                        AttachmentPreviewBox(
                            size = attachmentPreviewRowPadding,
                            callbackBundle = callbackBundle,
                            attachment = attachment
                        ) {
                            PhotoAttachmentThumbnail(photoAttachment = attachment)
                        }
                    }

                    is DraftAttachment.Listing -> {
                        AttachmentPreviewBox(
                            size = attachmentPreviewRowPadding,
                            callbackBundle = callbackBundle,
                            attachment = attachment
                        ) {
                            ListingAttachmentPreview(listing = attachment)
                        }
                    }
                }
            }
        }

        HorizontalSpacer(edgeSpacerWidth)
    }
}

/**
 * Bottom-aligned input row of fixed-size buttons around a flexible text field. It holds the action
 * menu's visibility and shares one send callback between the send button and the keyboard's send
 * action.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DraftInputAreaLayout(
    draftState: DraftState.Input,
    callbackBundle: DraftCallbackBundle
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val onSendClicked = { callbackBundle.onSendClick() }
    // Reading isImeVisible makes this composable recompose when the soft keyboard shows or hides.
    val imeVisible = WindowInsets.isImeVisible

    // When the keyboard is dismissed, focus is cleared with force = true so the field does not
    // keep its cursor with no keyboard on screen.
    LaunchedEffect(imeVisible) {
        if (!imeVisible) {
            focusManager.clearFocus(true)
        }
    }

    val containerHeight = 56.dp
    Row(
        modifier = Modifier.heightIn(min = containerHeight),
        verticalAlignment = Alignment.Bottom
    ) {
        // Destructured into the current value and its setter. The setter is passed straight to the
        // menu as onVisibilityChange, so the menu can close itself.
        val (showActionMenu, updateActionMenuVisibility) = remember { mutableStateOf(false) }

        // The add button only opens the action menu; it never disables.
        DraftCircleButton(
            enabled = true,
            containerColor = MaterialTheme.colorScheme.surfaceMuted,
            iconRes = 2131231380,
            contentDescription = "Add Attachment",
            contentColor = MaterialTheme.colorScheme.accent,
            onClick = { updateActionMenuVisibility(true) },
            containerHeight = containerHeight
        )

        // Declared beside the add button inside the Row, so the dropdown opens from this row.
        DraftActionMenu(
            actions = draftState.actions,
            expanded = showActionMenu,
            onVisibilityChange = updateActionMenuVisibility,
            onActionClick = callbackBundle.onActionClick
        )

        // weight(1f) gives the text field all width left after the two 32 dp buttons and their 16
        // dp side padding.
        DraftInputRow(
            containerHeight = containerHeight,
            draftState = draftState,
            keyboardController = keyboardController,
            focusManager = focusManager,
            callbackBundle = callbackBundle,
            modifier = Modifier.weight(1f),
            onSendClicked = onSendClicked
        )

        // canSend drives both the send button's enabled flag and its colours, so a disabled button
        // also looks muted.
        val canSend = draftState.canSend
        val sendContainerColor = if (canSend) {
            MaterialTheme.colorScheme.accent
        } else {
            MaterialTheme.colorScheme.surfaceMuted
        }
        val sendContentColor = if (canSend) {
            MaterialTheme.colorScheme.surfaceLowest
        } else {
            MaterialTheme.colorScheme.contentDisabled
        }

        // Colours passed here are animated inside DraftCircleButton, so toggling canSend fades
        // between accent and muted rather than snapping.
        DraftCircleButton(
            enabled = canSend,
            containerColor = sendContainerColor,
            iconRes = 2131231176,
            contentDescription = "Send",
            contentColor = sendContentColor,
            onClick = onSendClicked,
            containerHeight = containerHeight
        )
    }
}

/**
 * Square, cropped photo preview centred in its parent Box. In preview mode a local drawable
 * replaces the Coil painter loaded from the attachment's uri.
 */
@Composable
fun BoxScope.PhotoAttachmentThumbnail(photoAttachment: DraftAttachment.Photo) {
    val painter = if (isPreviewMode()) {
        painterResource(id = 2131231451)
    } else {
        rememberAsyncImagePainter(photoAttachment.uri)
    }

    val borderColor = MaterialTheme.colorScheme.lightDark(
        MaterialTheme.colorScheme.borderStrong,
        MaterialTheme.colorScheme.dividerSubtle
    )
    // The background follows the clip, so the muted fill behind a loading or transparent image
    // takes the 24 dp rounded corners.
    Image(
        painter = painter,
        contentDescription = "Photo Attachment",
        modifier = Modifier
            .size(100.dp)
            .aspectRatio(1f)
            .previewBorder(borderColor)
            .clip(shape = RoundedCornerShape(24.dp))
            .background(color = MaterialTheme.colorScheme.surfaceMuted)
            .align(Alignment.Center),
        contentScale = ContentScale.Crop
    )
}

/**
 * Wraps the text field in a box with at least the container height and 8 dp vertical padding. A
 * tap anywhere on the box, padding included, requests focus for the field. The click has no
 * indication, so no ripple is drawn.
 */
@Composable
fun DraftInputRow(
    containerHeight: Dp,
    draftState: DraftState.Input,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    callbackBundle: DraftCallbackBundle,
    modifier: Modifier,
    onSendClicked: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val inputAreaInteractionSource = remember { MutableInteractionSource() }

    // animateContentSize lets the row grow and shrink smoothly as multi-line text changes the
    // field's height.
    Box(
        modifier = modifier
            .animateContentSize()
            .heightIn(min = containerHeight)
            .clickable(
                interactionSource = inputAreaInteractionSource,
                indication = null,
                onClick = { focusRequester.requestFocus() }
            )
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        DraftTextField(
            draftText = draftState.text,
            canSend = draftState.canSend,
            keyboardController = keyboardController,
            focusManager = focusManager,
            onTextChanged = callbackBundle.onDraftTextChange,
            onSendClicked = onSendClicked,
            modifier = Modifier.fillMaxWidth(),
            focusRequester = focusRequester
        )
    }
}

/**
 * Emits a placeholder and the text field as siblings, so in the caller's centred Box they overlap
 * and the placeholder sits under the empty field. Edits go straight to onTextChanged; the shown
 * value is always the draftText passed in.
 */
@Composable
fun DraftTextField(
    draftText: String,
    canSend: Boolean,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onTextChanged: (String) -> Unit,
    onSendClicked: () -> Unit,
    modifier: Modifier,
    focusRequester: FocusRequester
) {
    // The placeholder is composed only while the text is empty, so the first typed character
    // removes it.
    if (draftText.isEmpty()) {
        Text(
            text = stringResource(2132086037),
            modifier = modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.contentPlaceholder,
            style = AppTypography.bodyLarge
        )
    }

    // Keyboard actions split two ways: Done hides the keyboard and clears focus, while Send calls
    // onSendClicked only when canSend is true. This matches the send button's enabled state.
    BasicTextField(
        value = draftText,
        onValueChange = { onTextChanged(it) },
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = AppTypography.bodyLarge.copy(color = MaterialTheme.colorScheme.contentPrimary),
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            },
            onSend = {
                if (canSend) {
                    onSendClicked()
                }
            }
        ),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.accent)
    )
}

/**
 * 32 dp circular icon button, padded 16 dp on each side and vertically centred within
 * containerHeight. For a 56 dp container the vertical padding is (56 - 32) / 2 = 12 dp, making the
 * button exactly as tall as the input row's minimum height.
 */
@Composable
fun DraftCircleButton(
    enabled: Boolean,
    containerColor: Color,
    iconRes: Int,
    contentDescription: String,
    contentColor: Color,
    onClick: () -> Unit,
    containerHeight: Dp
) {
    val buttonSize = 32.dp
    Box(
        modifier = Modifier.padding(
            horizontal = 16.dp,
            vertical = (containerHeight - buttonSize) / 2
        )
    ) {
        // Colour changes animate rather than jump; the Send button relies on this when canSend
        // flips.
        val animatedContainerColor by animateColorAsState(containerColor)
        // clip comes before clickable, so the press ripple stays inside the circle. When enabled
        // is false, clicks are ignored but the button stays drawn.
        Box(
            modifier = Modifier
                .size(buttonSize)
                .clip(shape = CircleShape)
                .background(color = animatedContainerColor)
                .clickable(
                    enabled = enabled,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            val animatedContentColor by animateColorAsState(contentColor)
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(24.dp)
                    .clip(shape = CircleShape),
                tint = animatedContentColor
            )
        }
    }
}

/**
 * Listing preview card: a 76 dp cropped image beside the title, price and optional badge, in a
 * rounded row at least 100 dp tall.
 */
@Composable
fun ListingAttachmentPreview(listing: DraftAttachment.Listing) {
    val borderColor = MaterialTheme.colorScheme.lightDark(
        MaterialTheme.colorScheme.borderStrong,
        MaterialTheme.colorScheme.dividerSubtle
    )
    Row(
        modifier = Modifier
            .heightIn(min = 100.dp)
            .previewBorder(borderColor)
            .clip(shape = RoundedCornerShape(24.dp))
            .background(color = MaterialTheme.colorScheme.surfaceLowest)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In preview mode a local drawable stands in for the Coil painter that loads imageUrl.
        val painter = if (isPreviewMode()) {
            painterResource(id = 2131231444)
        } else {
            rememberAsyncImagePainter(listing.imageUrl)
        }

        Image(
            painter = painter,
            contentDescription = "Listing Attachment",
            modifier = Modifier
                .size(76.dp)
                .clip(shape = RoundedCornerShape(12.dp))
                .background(color = MaterialTheme.colorScheme.surfaceMuted),
            contentScale = ContentScale.Crop
        )

        HorizontalSpacer(12.dp)

        ListingAttachmentDetails(listing = listing)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ListingAttachmentDetails(listing: DraftAttachment.Listing) {
    // The fixed 160 dp width makes a long title ellipsize on its single line and bounds how far
    // the price and badge can spread.
    Column(modifier = Modifier.width(160.dp)) {
        Text(
            text = listing.title,
            color = MaterialTheme.colorScheme.contentPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.bodyMedium
        )

        // FlowRow moves the badge to a new line when the price and badge do not fit in 160 dp with
        // their 8 dp gap.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp)
        ) {
            // The price is passed as the format argument of the string resource.
            Text(
                text = stringResource(2132082714, listing.price),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = MaterialTheme.colorScheme.contentSecondary,
                style = AppTypography.bodyMedium
            )

            // The badge text appears only when showBadge is true; otherwise the row holds just the
            // price.
            if (listing.showBadge) {
                Text(
                    text = stringResource(2132085286),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = MaterialTheme.colorScheme.contentSecondary,
                    style = AppTypography.labelMedium
                )
            }
        }
    }
}

/**
 * Input-state layout: the attachment row, present only when there are attachments, above the input
 * row.
 */
@Composable
fun DraftAreaContent(
    draftState: DraftState.Input,
    callbackBundle: DraftCallbackBundle
) {
    Column {
        // The wrapping Box animates its size, so the column grows and shrinks smoothly when the
        // first attachment is added or the last one removed.
        Box(modifier = Modifier.animateContentSize()) {
            if (draftState.attachments.isNotEmpty()) {
                DraftAttachmentPreviewRowLayout(
                    draftAttachments = draftState.attachments,
                    callbackBundle = callbackBundle
                )
            }
        }

        DraftInputAreaLayout(
            draftState = draftState,
            callbackBundle = callbackBundle
        )
    }
}
