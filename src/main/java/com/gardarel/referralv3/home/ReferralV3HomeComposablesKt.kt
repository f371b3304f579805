/*
 * Builds the Compose UI for a referral home screen: a scrolling page with an intro card, a list of
 * clickable options and a program button above a pinned share button, all wrapped in a modal
 * bottom sheet. The sheet shows one of several panels: link sharing with share options, a QR code
 * of the referral link, or an email invite form with chips for entered addresses. Every panel
 * reads state from `ScreenState` and its nested sheet data, and reports user actions back only
 * through the lambdas that data carries. `ReferralV3HomeScreen` chooses the sheet panel from
 * `activeBottomSheetMode`, and its close buttons call `changeBottomSheetMode(NONE)`. Whether the
 * sheet is shown follows the `bottomSheetState` passed in by the caller.
 */
package com.gardarel.referralv3.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import app.button.ProfileAvatar
import app.button.drawButton
import app.button.drawButtonData
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.spToDp
import app.ui.theme.ActionButtonData
import app.ui.theme.AppColorPalette
import app.ui.theme.AppTypography
import app.ui.theme.accent
import app.ui.theme.errorText
import app.ui.theme.mutedColor
import app.ui.theme.outline
import app.ui.theme.textColor
import app.ui.theme.textSecondary
import app.ui.theme.titleText
import app.ui.theme.unselectedBackground
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.gardarel.appresources.Green60
import com.gardarel.appresources.StaticBlack100
import com.gardarel.appresources.StaticRed5
import com.gardarel.appresources.StaticRed90
import com.gardarel.appresources.StaticYellow10
import com.gardarel.appresources.StaticYellow80
import com.gardarel.appresources.White
import com.gardarel.referralv3.R
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.BottomSheetMode
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.EmailShareSheetData
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.QRCodeSheetData
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.ScreenState
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.ShareSheetData
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.UserEnteredEmail
import kotlinx.coroutines.Job

/**
 * Sample email-sheet state that covers each visual case at once: one valid chip, one invalid chip,
 * partly typed text, and both the success and the error message.
 */
private val previewShareSheetData = EmailShareSheetData(
    completedEmails = listOf(
        UserEnteredEmail("alex.sample@mail.example", isEmailValid = true),
        UserEnteredEmail("alex@", isEmailValid = false)
    ),
    inProgressEmailText = "jordan@ma",
    sendButtonData = ActionButtonData(
        text = "Send",
        isEnabled = true,
        isLoading = false,
        onClick = {}
    ),
    successMessage = "Invite sent to:\nalex.sample@mail.example",
    errorMessage = "Invalid email address: \ncasey@ \nmorgan",
    onPreviewEmailClicked = {},
    onInProgressEmailTextUpdated = {},
    onCompletedEmailDismissClicked = {}
)
/**
 * messageAppIcon is null, so every share row falls back to its resource icon.
 */
private val previewShareSheetDataFull = ShareSheetData(
    displayReferralLink = "referrals.example/invited/name-123456",
    sharableReferralLink = "referrals.example/invited/name-123456?program_version=202307",
    messageAppIcon = null,
    emailShareSheetData = previewShareSheetData,
    referralLinkCopyAction = {},
    contactsClickAction = {},
    messageClickAction = {},
    emailClickAction = {},
    qrCodeClickAction = {},
    moreClickAction = {},
)

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EmailChips(data: EmailShareSheetData) {
    // `FlowRow` wraps chips onto new lines when they overflow the width. There is no vertical
    // arrangement, so each chip's own bottom padding supplies the gap between lines.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips are drawn in list order, one per completed email. An empty list draws nothing, and
        // the text field below then sits at the top of the area.
        for (email in data.completedEmails) {
            // A valid address uses the outline color. An invalid one uses a fixed red, chosen by
            // whether the theme is light or dark, so invalid chips stand out in either mode.
            val chipColor = if (email.isEmailValid) {
                AppColorPalette.outline(MaterialTheme.colors)
            } else if (MaterialTheme.colors.isLight) {
                StaticRed5
            } else {
                StaticRed90
            }
            val contentColor = if (email.isEmailValid) {
                AppColorPalette.textSecondary(MaterialTheme.colors)
            } else {
                AppColorPalette.errorText(MaterialTheme.colors)
            }
            // The bottom padding comes before `clip` and `background`, so the gap stays
            // transparent. Only the inner area is painted as a pill, with 12dp padding before the
            // text and 8dp after the icon.
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .clip(CircleShape)
                    .background(chipColor)
                    .padding(vertical = 4.dp)
                    .padding(start = 12.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = email.email,
                    color = contentColor,
                    style = AppTypography.labelLarge
                )
                HorizontalSpacer(4.dp)
                // The dismiss icon is sized from the label's font size, so it scales with the
                // text. Its click passes this chip's own `UserEnteredEmail` to the callback, and
                // the caller decides how to remove it.
                Icon(
                    painter = painterResource(2131231234),
                    contentDescription = null,
                    modifier = Modifier
                        .size(spToDp(AppTypography.labelLarge.fontSize))
                        .clickable { data.onCompletedEmailDismissClicked(email) },
                    tint = contentColor
                )
            }
        }
    }
}

@Composable
fun ReferralIntroCard() {
    // In this `Box` the badge `Text` is drawn after the card `Column`, so it overlaps the card's
    // top edge instead of stacking below it.
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // This is a starting estimate of 25dp in pixels, used until the badge's first measurement
        // replaces it through `onSizeChanged`.
        val initialLabelHeightPx = with(LocalDensity.current) { 25.dp.toPx() }
        // Height of the badge label, measured so the card can sit half a label below it
        val (labelHeightPx, setLabelHeightPx) = remember { mutableFloatStateOf(initialLabelHeightPx) }
        // The top padding is half the badge height, so the card's border runs through the badge's
        // vertical middle. For example, a badge measured at 60px on a density-3 screen is 20dp,
        // which gives a 10dp offset.
        Column(
            modifier = Modifier
                .padding(top = with(LocalDensity.current) { labelHeightPx.toDp() } / 2)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.surface)
                .border(1.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            // This matching half-height spacer inside the card keeps the title clear of the part
            // of the badge that overlaps the card.
            VerticalSpacer(with(LocalDensity.current) { labelHeightPx.toDp() } / 2)
            Text(
                text = stringResource(2132083351),
                color = AppColorPalette.titleText(MaterialTheme.colors),
                style = AppTypography.headlineSmall
            )
            Text(
                text = stringResource(2132083325),
                modifier = Modifier.padding(top = 4.dp),
                color = AppColorPalette.titleText(MaterialTheme.colors),
                style = AppTypography.bodySmall
            )
            Text(
                text = stringResource(2132084903),
                modifier = Modifier.padding(top = 8.dp),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.bodyMedium
            )
            Text(
                text = stringResource(2132084889),
                modifier = Modifier.padding(top = 16.dp),
                color = AppColorPalette.accent(MaterialTheme.colors),
                style = AppTypography.bodySmall
            )
        }
        // `onSizeChanged` sits before the clip, background and padding, so the height it reports
        // includes the badge's 4dp vertical padding. Writing that height into state recomposes the
        // card with the measured offset.
        Text(
            text = stringResource(2132083239),
            modifier = Modifier
                .padding(start = 16.dp)
                .onSizeChanged { setLabelHeightPx(it.height.toFloat()) }
                .clip(RoundedCornerShape(8.dp))
                .background(if (MaterialTheme.colors.isLight) StaticYellow10 else StaticYellow80)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = AppTypography.labelSmall
        )
    }
}

@Composable
fun EmailInputArea(
    data: EmailShareSheetData,
    focusRequester: FocusRequester,
) {
    // `animateContentSize` smooths the height changes as chips are added or removed. The border is
    // drawn on the clipped shape, with 16dp of inner padding.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .animateContentSize()
            .border(
                width = 1.dp,
                color = AppColorPalette.outline(MaterialTheme.colors),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp)
    ) {
        EmailChips(data)
        // The field is fully controlled: it shows `inProgressEmailText`, and typing only forwards
        // the new value to `onInProgressEmailTextUpdated`. The visible text changes only when the
        // caller supplies updated data. The keyboard's Send action calls the same `onClick` as the
        // send button.
        BasicTextField(
            value = data.inProgressEmailText,
            onValueChange = { newValue ->
                data.onInProgressEmailTextUpdated(newValue)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = AppTypography.bodyMedium.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors)),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Send,
            ),
            keyboardActions = KeyboardActions(onSend = { data.sendButtonData.onClick() }),
            singleLine = true,
            cursorBrush = SolidColor(TextFieldDefaults.textFieldColors().cursorColor(isError = false).value),
        )
        // With a constant key, this effect runs once when the input area enters composition and is
        // not restarted by recomposition. It runs after the `focusRequester` modifier is attached,
        // so the field can take focus and open the keyboard when the sheet appears.
        LaunchedEffect(key1 = "") {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun ColumnScope.ErrorMessage(data: EmailShareSheetData) {
    val errorString = data.errorMessage
    // A null or blank message draws nothing, not even the spacer, so no empty gap is left. The
    // `ColumnScope` receiver limits callers to use inside a `Column`.
    if (!errorString.isNullOrBlank()) {
        VerticalSpacer(8.dp)
        Text(
            text = errorString,
            modifier = Modifier.fillMaxWidth(),
            color = AppColorPalette.errorText(MaterialTheme.colors),
            style = AppTypography.labelLarge
        )
    }
}

@Composable
fun ShareSheetHeader(onClick: () -> Unit) {
    Row {
        // The weighted text column takes the width left over after the fixed 24dp close button.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.app_share),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleLarge
            )
            VerticalSpacer(4.dp)
            Text(
                text = stringResource(R.string.altpay_sheet_title),
                modifier = Modifier,
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyMedium
            )
        }
        // The close button reports only through `onClick`. This header itself keeps no open or
        // closed state.
        IconButton(
            onClick = onClick,
            modifier = Modifier.size(24.dp),
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.back_button_content_description)
                )
            }
        )
    }
}

@Composable
fun ShareSheetContent(
    shareSheetData: EmailShareSheetData,
    onCloseClicked: () -> Unit,
) {
    // The whole email sheet scrolls vertically, so the chips, the messages and the buttons stay
    // reachable when the keyboard or many chips reduce the space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .animateContentSize()
            .verticalScroll(rememberScrollState())
    ) {
        // The `FocusRequester` is remembered here and passed down, so the same instance lives
        // across recompositions while the input area uses it to focus the field.
        val focusRequester = remember { FocusRequester() }
        VerticalSpacer(24.dp)
        ShareSheetHeader(onClick = onCloseClicked)
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = AppColorPalette.outline(MaterialTheme.colors)
        )
        // Below the input come the send button, then the success message, then the error message;
        // both messages can show at once. After them comes a separate button that calls
        // `onPreviewEmailClicked`.
        EmailInputArea(data = shareSheetData, focusRequester = focusRequester)
        VerticalSpacer(8.dp)
        drawButtonData(
            shareSheetData.sendButtonData,
            modifier = Modifier.fillMaxWidth()
        )
        InfoMessage(shareSheetData = shareSheetData)
        ErrorMessage(data = shareSheetData)
        VerticalSpacer(16.dp)
        drawButton(
            onClick = {
                shareSheetData.onPreviewEmailClicked()
            },
            text = stringResource(R.string.app_referralv3_send_email_btn),
            modifier = Modifier.fillMaxWidth(),
        )
        VerticalSpacer(24.dp)
    }
}

@Composable
fun ColumnScope.InfoMessage(shareSheetData: EmailShareSheetData) {
    val inviteSentString = shareSheetData.successMessage
    if (!inviteSentString.isNullOrBlank()) {
        VerticalSpacer(8.dp)
        Text(
            text = inviteSentString,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.Green60,
            style = AppTypography.labelLarge
        )
    }
}

@Composable
fun ContactsSectionHeader(data: ScreenState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Divider(
            color = AppColorPalette.outline(MaterialTheme.colors),
            thickness = 1.dp
        )
        // The share button fills the width on the surface color, below a divider. `ContentSection`
        // places this outside its scrolling area, so it stays fixed under the content.
        drawButton(
            onClick = data.shareClickAction,
            text = stringResource(R.string.app_share),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(16.dp)
        )
    }
}

@Composable
fun InAppShareSheet(
    shareSheetData: ShareSheetData,
    onCloseClicked: () -> Unit
) {
    Column {
        ShareSheetTitleBar(onCloseClicked)
        // The headline and the copy row use 16dp side padding to line up with the title bar and
        // the option rows below.
        Text(
            text = stringResource(R.string.app_share_a_link_to_begin_hosting),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = AppTypography.headlineSmall
        )
        VerticalSpacer(8.dp)
        // Tapping the row or the icon inside copies the link.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColorPalette.unselectedBackground(MaterialTheme.colors))
                .clickable { shareSheetData.referralLinkCopyAction() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = shareSheetData.displayReferralLink,
                modifier = Modifier.weight(1f),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.headlineSmall,
            )
            HorizontalSpacer(8.dp)
            // The copy button is sized from 24sp converted to dp, so it grows with the user's font
            // scale. It calls the same `referralLinkCopyAction` as the surrounding row.
            IconButton(
                onClick = shareSheetData.referralLinkCopyAction,
                modifier = Modifier.size(spToDp(24.sp)),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.material_2_ic_copy),
                        contentDescription = stringResource(R.string.material_2_content_description_close_icon),
                    )
                }
            )
        }
        VerticalSpacer(24.dp)
        ShareOptions(shareSheetData = shareSheetData)
        VerticalSpacer(24.dp)
    }
}

@Composable
fun ShareSheetTitleBar(onCloseClicked: () -> Unit) {
    // The weighted title pushes the close button to the end of the row. The 24dp vertical padding
    // gives the sheet its top spacing.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.app_share),
            modifier = Modifier.weight(1f),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = AppTypography.titleLarge
        )
        IconButton(
            onClick = onCloseClicked,
            modifier = Modifier.size(24.dp),
            content = {
                Icon(
                    painter = painterResource(R.drawable.material_2_ic_close),
                    contentDescription = stringResource(R.string.material_2_content_description_close_icon)
                )
            }
        )
    }
}

@Composable
fun ContactBook(screenState: ScreenState) {
    // The card is clipped and bordered with the same 12dp radius, so the row ripples stay inside
    // the rounded corners. An empty `options` list leaves only the bordered frame.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .border(
                width = 1.dp,
                color = AppColorPalette.outline(MaterialTheme.colors),
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        // A divider goes before every entry except the first, so a list of n entries gets n−1
        // dividers, and none sits above the first entry or below the last.
        screenState.options.forEachIndexed { index, contact ->
            if (index != 0) {
                Divider(
                    color = AppColorPalette.outline(MaterialTheme.colors),
                    thickness = 1.dp
                )
            }
            // `clickable` comes before `padding`, so the whole padded row responds to taps and
            // calls the entry's own `clickAction`.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { contact.clickAction() }
                    .padding(16.dp)
            ) {
                Text(
                    text = contact.title,
                    modifier = Modifier.weight(1f),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = AppTypography.bodyLarge
                )
                // Each row ends with the same muted 24dp icon, whatever the entry is.
                Icon(
                    painter = painterResource(2131231223),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColorPalette.mutedColor(MaterialTheme.colors)
                )
            }
        }
    }
}

@Composable
fun ScreenActionButton(screenState: ScreenState) {
    // The button fills the width minus 16dp on each side and calls
    // `programOverviewAndRulesClickAction` directly, with a leading icon.
    drawButton(
        onClick = screenState.programOverviewAndRulesClickAction,
        text = stringResource(2132084774),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        leadingIcon = painterResource(2131231173),
    )
}

@Composable
fun QrCodeImage(qrCodeImage: ImageBitmap) {
    // The 256dp frame minus 8dp padding on each side leaves 240dp. The 224dp image is centered in
    // that space, so 8dp of surface shows around the code inside the 4dp border.
    Box(
        modifier = Modifier
            .size(256.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .border(
                width = 4.dp,
                color = AppColorPalette.outline(MaterialTheme.colors),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(8.dp)
    ) {
        // `ContentScale.Fit` keeps the square aspect ratio if the bitmap's pixel size does not
        // match 224dp exactly.
        Image(
            bitmap = qrCodeImage,
            contentDescription = null,
            modifier = Modifier
                .size(224.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun QrCodeSheet(
    data: QRCodeSheetData,
    changeBottomSheetMode: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Dark modules use the theme's text color, and light modules use white, so the code keeps
        // its contrast in both themes.
        val onColor = AppColorPalette.textColor(MaterialTheme.colors)
        val offColor = MaterialTheme.colors.White
        // The bitmap is generated at the pixel size of the 224dp slot it fills. For example,
        // density 2.75 gives 616px; `toInt` drops any fraction.
        val imageSize = with(LocalDensity.current) { 224.dp.toPx() }.toInt()
        // The bitmap is remembered with only the link as its key. It is rebuilt when the link
        // changes, and the colors and size used are the ones read when it was built.
        val qrCodeImage =
            remember(data.referralLink) {
                qrCodeBitmap(data.referralLink, imageSize, onColor.toArgb(), offColor.toArgb()).asImageBitmap()
            }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer pushes the close button to the end of an otherwise empty row.
            // That button calls `changeBottomSheetMode`, which the screen maps to `NONE`.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(
                onClick = { changeBottomSheetMode() },
                modifier = Modifier.size(24.dp),
                content = {
                    Icon(
                        painter = painterResource(R.drawable.material_2_ic_close),
                        contentDescription = stringResource(id = R.string.material_2_content_description_close_icon)
                    )
                }
            )
        }
        // The avatar, name, QR code and logo are centered in a column with 56dp of vertical
        // padding. The fixed spacers between them keep the code visually apart from the avatar and
        // the logo.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize()
                .padding(vertical = 56.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProfileAvatar(
                data.avatarData,
                modifier = Modifier.size(64.dp)
            )
            VerticalSpacer(8.dp)
            Text(
                text = data.name,
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleMedium,
            )
            VerticalSpacer(32.dp)
            QrCodeImage(
                qrCodeImage
            )
            VerticalSpacer(32.dp)
            // The logo's height comes from 24sp converted to dp, so it follows the font scale like
            // the copy button does.
            Image(
                painter = painterResource(R.drawable.ic_airbnb_logo),
                contentDescription = null,
                modifier = Modifier.height(spToDp(24.sp)),
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReferralV3HomeScreen(
    bottomSheetState: ModalBottomSheetState,
    activeBottomSheetMode: BottomSheetMode,
    screenState: ScreenState,
    changeBottomSheetMode: (BottomSheetMode) -> Job,
    onBackPressed: () -> Unit,
) {
    // `activeBottomSheetMode` only decides what the sheet draws. Showing or hiding it follows
    // `bottomSheetState`, which the caller owns. The `Job` returned by `changeBottomSheetMode` is
    // ignored by every close callback here.
    ModalBottomSheetLayout(
        sheetContent = {
            when (activeBottomSheetMode) {
                // With `NONE` the sheet content is empty. This mode is also the one every close
                // button asks for.
                BottomSheetMode.NONE -> Unit

                // Both this sheet and the email sheet take their data from
                // `screenState.shareSheetData`, so they show the same link state.
                BottomSheetMode.IN_APP_SHARE -> InAppShareSheet(
                    shareSheetData = screenState.shareSheetData,
                    onCloseClicked = { changeBottomSheetMode(BottomSheetMode.NONE) }
                )

                BottomSheetMode.CONTACTS_SHARE -> TODO()

                BottomSheetMode.QR_CODE -> QrCodeSheet(
                    data = screenState.qrCodeSheetData,
                    changeBottomSheetMode = { changeBottomSheetMode(BottomSheetMode.NONE) }
                )

                BottomSheetMode.EMAIL_SHARE -> {
                    // If `emailShareSheetData` is null, this mode draws no content in the sheet.
                    screenState.shareSheetData.emailShareSheetData?.let { emailShareSheetData ->
                        ShareSheetContent(
                            shareSheetData = emailShareSheetData,
                            onCloseClicked = { changeBottomSheetMode(BottomSheetMode.NONE) }
                        )
                    }
                }
            }
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(
            topStart = 24.dp,
            topEnd = 24.dp
        ),
        sheetContentColor = MaterialTheme.colors.onSurface,
        scrimColor = StaticBlack100.copy(alpha = ContentAlpha.medium),
    ) {
        // The page under the sheet is drawn the same way whichever sheet mode is active.
        Content(screenState, onBackPressed = { onBackPressed() })
    }
}

@Composable
fun Content(
    screenState: ScreenState,
    onBackPressed: () -> Unit,
) {
    // The top bar's logo and close icon are tinted solid black whatever the theme. The close icon
    // calls `onBackPressed`.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Icon(
                        painter = painterResource(R.drawable.ic_airbnb_logo),
                        modifier = Modifier
                            .height(24.dp)
                            .padding(bottom = 8.dp),
                        contentDescription = null,
                        tint = Color.Black,
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(
                            painter = painterResource(R.drawable.material_2_ic_close),
                            contentDescription = stringResource(R.string.material_2_content_description_close_icon),
                            tint = Color.Black,
                        )
                    }
                },
                backgroundColor = MaterialTheme.colors.background,
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(2131165266))
        ) {
            // The content is padded by the scaffold's insets and then by a horizontal dimension
            // resource, so it clears the top bar.
            ContentSection(screenState)
        }
    }
}

@Composable
fun ContentSection(screenState: ScreenState) {
    Column {
        // `weight(1f)` gives the scrolling column the height left after the pinned header is
        // measured. This needs a bounded height from the parent, which the scaffold body supplies.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp)
        ) {
            ReferralIntroCard()
            VerticalSpacer(8.dp)
            ContactBook(screenState)
            VerticalSpacer(8.dp)
            ScreenActionButton(screenState)
            VerticalSpacer(32.dp)
        }
        // The header is placed outside the scrolling column, so it stays visible at the bottom
        // while the content above it scrolls.
        ContactsSectionHeader(screenState)
    }
}

@Composable
fun ShareOptionRow(
    icon: Int,
    title: Int,
    shareImage: Drawable? = null,
    onClick: () -> Unit
) {
    // The two padding calls add up to 32dp of horizontal inset and 16dp vertically. `clickable`
    // comes first, so the whole padded row is the touch target.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(title),
            modifier = Modifier.weight(1f),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = AppTypography.bodyLarge
        )
        HorizontalSpacer(12.dp)
        // A supplied `Drawable` is drawn untinted through a drawable painter. Otherwise the `icon`
        // resource is drawn, tinted to match the title text.
        if (shareImage != null) {
            Image(
                painter = rememberDrawablePainter(shareImage),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        } else {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColorPalette.textPrimary(MaterialTheme.colors),
            )
        }
    }
}

@Composable
fun ShareOptions(shareSheetData: ShareSheetData) {
    // The rows come in a fixed order: messages, email, more, QR code. Only the messages row passes
    // a `Drawable`, and when `messageAppIcon` is null it falls back to its resource icon.
    ShareOptionRow(
        icon = R.drawable.ic_messages,
        title = R.string.app_referralv3_sms,
        shareImage = shareSheetData.messageAppIcon,
        onClick = shareSheetData.messageClickAction
    )

    // Each inset divider sits between two rows, giving three dividers for four rows, with none at
    // the top or bottom.
    Divider(
        Modifier.padding(horizontal = 16.dp),
    )

    ShareOptionRow(
        icon = R.drawable.ic_email,
        title = R.string.app_email,
        onClick = shareSheetData.emailClickAction
    )

    Divider(
        Modifier.padding(horizontal = 16.dp),
    )

    ShareOptionRow(
        icon = R.drawable.ic_more_horiz,
        title = R.string.p3_overflow_menu,
        onClick = shareSheetData.moreClickAction
    )

    Divider(
        Modifier.padding(horizontal = 16.dp)
    )

    ShareOptionRow(
        icon = R.drawable.ic_qr_code,
        title = R.string.app_referralv3_qr_code,
        onClick = shareSheetData.qrCodeClickAction
    )
}

/**
 * The QR code of [text] as a [size]-pixel square bitmap with no quiet zone, [onColor] for the dark
 * modules and [offColor] for the rest.
 */
private fun qrCodeBitmap(text: String, size: Int, onColor: Int, offColor: Int): Bitmap {
    // A margin hint of 0 removes ZXing's default quiet zone. The returned matrix may differ from
    // `size`, so the bitmap uses the matrix's own width and height.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, mapOf(EncodeHintType.MARGIN to 0))
    // The pixels are filled in row-major order: index `it` maps to column `it % width` and row `it
    // / width`. For example, with width 3, index 4 is column 1, row 1. This matches the row-by-row
    // layout that `createBitmap` expects.
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) onColor else offColor }
    // `ARGB_8888` keeps the full alpha and color values of the two theme colors passed in.
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
