package app.referral2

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.gardarel.js.R
import components.ButtonWithData
import components.FilledButton
import components.PrimaryButton
import components.ProfileImage
import components.StyledText
import errors.QrEncodingException
import kotlinx.coroutines.Job
import app.ui.theme.AppColorPalette
import theme.ButtonData
import app.ui.theme.ColorPalette
import app.ui.theme.Typography

/**
 * Draws one rounded chip per entered contact. The chip colours depend on whether the address is
 * valid: valid chips use the outline and secondary text colours. Invalid chips use the error text
 * colour on an orange background in the light theme or a brown one in the dark theme. Tapping a
 * chip's close icon hands that exact contact to referralItem.onRemove, so removal is left to the
 * owner of the item.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderEmailChips(referralItem: ReferralV3Contract.ReferralItem) {
    // FlowRow wraps chips onto new lines, but only horizontal spacing is set here; the gap between
    // wrapped lines comes from each chip's bottom padding.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        referralItem.emails.forEach { contact ->
            var isValid = contact.isValid
            // Validity is checked first and the theme only after it, so an invalid chip can never
            // use the outline colour whatever the theme.
            val bgColor =
                if (isValid) AppColorPalette.outline(MaterialTheme.colors) else if (MaterialTheme.colors.isLight) ColorPalette.orange400 else ColorPalette.brown300
            val textColor =
                if (isValid) AppColorPalette.textSecondary(MaterialTheme.colors) else AppColorPalette.textError(
                    MaterialTheme.colors
                )
            // The bottom padding is applied before clip and background, so it sits outside the
            // pill and separates rows. The later paddings sit inside the pill, leaving 12dp before
            // the text and 8dp after the icon.
            Row(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .clip(CircleShape)
                    .background(bgColor)
                    .padding(vertical = 4.dp)
                    .padding(
                        start = 12.dp,
                        end = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = contact.email,
                    color = textColor,
                    style = Typography.labelLarge
                )
                Spacer(modifier = Modifier.width(4.dp))
                // The icon's size is the labelLarge font size converted from sp to dp, so the
                // close glyph grows and shrinks with the chip text, including under the user's
                // font scale.
                Icon(
                    painter = painterResource(R.drawable.ic_close_circle_fill),
                    contentDescription = null,
                    modifier = Modifier.size(with(LocalDensity.current) { Typography.labelLarge.fontSize.toDp() })
                        .clickable(onClick = {
                            referralItem.onRemove(contact)
                        }),
                    tint = textColor
                )
            }
        }
    }
}

/**
 * Builds a bordered promotion card with a "current promotion" badge overlapping its top edge. The
 * badge is declared after the card, so Box draws it on top. The card is pushed down by half the
 * badge's height, and a spacer of the other half inside the card keeps the headline clear of the
 * badge. For example, if the badge measures 60px at density 2, that is 30dp, giving 15dp of outer
 * top padding and a 15dp spacer.
 */
@Composable
fun ReferralRewardHeader() {
    Box(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        val density = LocalDensity.current
        // Starting value used before the badge has been measured. onSizeChanged replaces it after
        // the first layout, which triggers a recomposition with the real height.
        val initialPromotionHeight = with(density) { 25.dp.toPx() }
        // Measured height of the promotion badge; the card below is shifted down by half of it
        val (promotionHeight, setPromotionHeight) = remember { mutableStateOf(initialPromotionHeight) }
        Column(
            modifier = Modifier
                .padding(top = with(density) { promotionHeight.toDp() } / 2)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.surface)
                .border(1.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            // Takes up the half of the badge that hangs inside the card, so the first text line
            // starts below the badge.
            Spacer(modifier = Modifier.height(with(density) { promotionHeight.toDp() } / 2))
            Text(
                text = stringResource(R.string.earn_up_to),
                color = AppColorPalette.textBrand(MaterialTheme.colors),
                style = Typography.headlineMedium
            )
            Text(
                text = stringResource(R.string.dollar_1000_for_each_friend_referred),
                color = AppColorPalette.textBrand(MaterialTheme.colors), style = Typography.bodyLarge,
                modifier = Modifier.padding(top = 4.dp),
            )
            Text(
                text = stringResource(R.string.referral_v3_home_subtitle),
                color = AppColorPalette.textPrimary(MaterialTheme.colors), style = Typography.bodyMedium,
                modifier = Modifier.padding(top = 8.dp),
            )
            Text(
                text = stringResource(R.string.referralV3_home_note),
                color = AppColorPalette.textTertiary(MaterialTheme.colors), style = Typography.bodySmall,
                modifier = Modifier.padding(top = 16.dp)
            )
        }
        // onSizeChanged sits before clip, background and padding, so the measured height includes
        // the 4dp vertical padding. The start padding is horizontal and doesn't affect the height.
        Text(
            text = stringResource(R.string.current_promotion),
            modifier = Modifier
                .padding(start = 16.dp)
                .onSizeChanged { setPromotionHeight(it.height.toFloat()) }
                .clip(RoundedCornerShape(8.dp))
                .background(if (MaterialTheme.colors.isLight) ColorPalette.promoBadgeLight else ColorPalette.promoBadgeDark)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleSmall
        )
    }
}

/**
 * Shows the contact chips above a single-line email field inside one bordered box.
 * animateContentSize smooths the height change as chips are added or removed. The field is fully
 * controlled: its text comes from referralItem.inputText, and every edit goes to
 * referralItem.onInput.
 */
@Composable
fun EmailInviteInput(referralItem: ReferralV3Contract.ReferralItem, focusRequester: FocusRequester) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .animateContentSize()
            .border(1.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        renderEmailChips(referralItem)
        // The email keyboard with a Send action lets the user submit without reaching for the
        // button below.
        BasicTextField(
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            value = referralItem.inputText,
            onValueChange = referralItem.onInput,
            textStyle = Typography.bodyMedium.copy(color = AppColorPalette.textPrimary(MaterialTheme.colors)),
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = {
                val sendButton = referralItem.sendButton
                if (sendButton.isEnabled) {
                    // The keyboard action clicks the send button only when that button is enabled,
                    // so the IME can't send input the button itself would reject.
                    sendButton.onClick()
                }
            }),
            singleLine = true,
            cursorBrush = SolidColor(TextFieldDefaults.textFieldColors().cursorColor(false).value)
        )
        // The constant key means the effect runs once each time this input enters composition, not
        // on every recomposition. It runs after the focusRequester modifier is attached, so
        // requestFocus has a target and the field gets focus as the sheet opens.
        LaunchedEffect("") {
            focusRequester.requestFocus()
        }
    }
}

/**
 * Shows the item's error message under the input. It emits nothing, not even the spacer, when the
 * message is null or blank, so no empty gap appears.
 */
@Composable
fun ColumnScope.ShareErrorText(referralItem: ReferralV3Contract.ReferralItem) {
    referralItem.errorMessage?.let {
        if (it.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = AppColorPalette.textError(MaterialTheme.colors),
                style = Typography.labelLarge
            )
        }
    }
}

/**
 * The sheet header shows a title and subtitle that fill the space left by the fixed 24dp close
 * button. The close button calls onCloseClicked.
 */
@Composable
fun ShareEmailSection(onCloseClicked: () -> Unit) {
    Row(modifier = Modifier) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.share),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.titleMedium
            )
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            Text(
                modifier = Modifier,
                text = stringResource(R.string.enter_emails_to_share_neighbor),
                color = AppColorPalette.textSecondary(MaterialTheme.colors),
                style = Typography.bodyMedium
            )
        }
        IconButton(onClick = { onCloseClicked() }, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Builds the email share sheet from top to bottom: header, divider, chip input, send button,
 * success note, error text, then the preview-email button. Every action comes from shareSheetData,
 * so the sheet holds no state except the focus requester.
 */
@Composable
fun ShareSheetContent(
    shareSheetData: ReferralV3Contract.ReferralItem,
    onCloseClicked: () -> Unit
) {
    // Remembered so the same FocusRequester survives recompositions. A new one would detach from
    // the field before the focus request could reach it.
    var activeEmailInput = remember() { FocusRequester() }
    // Vertical scrolling lets the sheet content stay reachable when many chips or messages make it
    // taller than the visible sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .animateContentSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        ShareEmailSection(onCloseClicked)
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = AppColorPalette.outline(MaterialTheme.colors)
        )
        EmailInviteInput(shareSheetData, activeEmailInput)
        Spacer(modifier = Modifier.height(8.dp))
        // The send button takes its label, enabled state and click from sendButton, the same data
        // the keyboard Send action checks.
        PrimaryButton(shareSheetData.sendButton, Modifier.fillMaxWidth())
        // The success note is placed before the error text, so when both messages are present they
        // stack in that order.
        ReferralNoteText(shareSheetData)
        ShareErrorText(shareSheetData)
        Spacer(modifier = Modifier.height(16.dp))
        ButtonWithData(
            onClick = { shareSheetData.onPreviewEmail() },
            text = stringResource(R.string.preview_email),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Shows the item's success message in the success colour. It follows the same rule as
 * ShareErrorText: nothing is emitted for a null or blank message.
 */
@Composable
fun ColumnScope.ReferralNoteText(referralItem: ReferralV3Contract.ReferralItem) {
    referralItem.successMessage?.let {
        if (it.isNotBlank()) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = AppColorPalette.textSuccess(MaterialTheme.colors),
                style = Typography.labelLarge
            )
        }
    }
}

/**
 * A full-width share button under a divider. The surface background is set before the padding, so
 * it fills the whole 16dp-padded area.
 */
@Composable
fun ShareTextButton(state: ReferralV3Contract.ReferralState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Divider(
            color = AppColorPalette.outline(MaterialTheme.colors),
            thickness = 1.dp
        )
        FilledButton(
            state.onShare,
            stringResource(R.string.share),
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(16.dp)
        )
    }
}

/**
 * Builds the link share sheet: header, a tappable box showing the referral link, then the list of
 * share options. Tapping the whole link row and tapping its copy icon both call
 * shareSheetData.onCopy, so the two copy paths behave the same.
 */
@Composable
fun ReferralLinkSheet(shareSheetData: ReferralV3Contract.ReferralLinkData, onCloseClicked: () -> Unit) {
    Column {
        ShareRowAction(onCloseClicked)
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.your_referral_link_tap_to_copy),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColorPalette.backgroundSecondary(MaterialTheme.colors))
                .clickable(onClick = {
                    shareSheetData.onCopy.invoke()
                })
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the link all the width left after the icon, and the text is centred
            // inside that space rather than across the full row.
            StyledText(
                text = shareSheetData.link,
                modifier = Modifier.weight(1f),
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                textAlign = TextAlign.Center,
                style = Typography.headlineMedium
            )
            Spacer(modifier = Modifier.width(8.dp))
            IconButton(onClick = shareSheetData.onCopy, modifier = Modifier.size(24.dp)) {
                Icon(painter = painterResource(R.drawable.ic_copy), contentDescription = null)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        ShareOptionsList(shareSheetData)
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * A sheet header with a "share" title that fills the row and a close button that calls
 * onCloseClicked.
 */
@Composable
fun ShareRowAction(onCloseClicked: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.share),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.titleMedium
        )
        IconButton(onClick = { onCloseClicked() }, modifier = Modifier.size(24.dp)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Lists each contact option inside one bordered card, with a chevron on each row. A divider goes
 * before every row except the first, so n options give n-1 dividers and none at the edges. An
 * empty list leaves just the empty bordered card.
 */
@Composable
fun ReferralOptionsList(state: ReferralV3Contract.ReferralState) {
    Column(modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 8.dp)
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colors.surface)
        .border(1.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(12.dp))) {
        state.contacts.forEachIndexed { index, option ->
            if (index != 0) Divider(
                color = AppColorPalette.outline(MaterialTheme.colors),
                thickness = 1.dp,
            )
            // clickable comes before padding, so the whole padded row, not only the text, responds
            // to taps and calls that option's onClick.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { option.onClick() }
                    .padding(16.dp)
            ) {
                Text(
                    text = option.title,
                    modifier = Modifier.weight(1f),
                    color = AppColorPalette.textPrimary(MaterialTheme.colors),
                    style = Typography.headlineSmall
                )

                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right_bold),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColorPalette.iconSecondary(MaterialTheme.colors)
                )
            }
        }
    }
}

/**
 * Button that opens the program rules through state.onProgramRules, with an external-link icon at
 * its end.
 */
@Composable
fun ProgramRulesButton(state: ReferralV3Contract.ReferralState) {
    ButtonWithData(
        onClick = state.onProgramRules,
        text = stringResource(R.string.program_overview_and_rules),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        trailingIcon = painterResource(R.drawable.ic_arrow_external_link)
    )
}

/**
 * Frames the QR image in a 256dp box. The 8dp padding leaves 240dp of space, and the 224dp image
 * is centred in it. The 4dp border is drawn over the box's edge and doesn't reduce that space.
 */
@Composable
fun QrCodeImage(image: ImageBitmap) {
    Box(
        modifier = Modifier
            .size(256.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .border(4.dp, AppColorPalette.outline(MaterialTheme.colors), RoundedCornerShape(12.dp))
            .padding(8.dp)
    ) {
        Image(
            bitmap = image,
            contentDescription = null,
            modifier = Modifier.size(224.dp).align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Shows the user's avatar, title, a QR code for the referral link and the logo. The back arrow
 * calls changeBottomSheetMode, and the caller decides which mode that goes to. The QR bitmap is
 * built in pixels at the same 224dp used to show it, so it is drawn at its natural size.
 */
@Composable
fun QrCodeSheet(qrCodeSheetData: ReferralV3Contract.QrCodeSheetData, changeBottomSheetMode: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The theme colours become ARGB ints because createQrBitmap writes raw pixel values into
        // an Android Bitmap.
        val foregroundColor = AppColorPalette.qrForeground(MaterialTheme.colors).toArgb()
        val backgroundColor = AppColorPalette.qrBackground(MaterialTheme.colors).toArgb()
        // 224dp converted to whole pixels. For example, at density 2.0 this gives 448, and at 2.75
        // it gives 616.
        val size = with(LocalDensity.current) { 224.dp.toPx() }.toInt()
        // Keyed only on the link, so the bitmap is rebuilt when the link changes but stays cached
        // while colours or density change. An encoding failure throws QrEncodingException during
        // composition.
        val image = remember(qrCodeSheetData.link) {
            createQrBitmap(qrCodeSheetData.link, size, foregroundColor, backgroundColor).asImageBitmap()
        }

        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer pushes the back button to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { changeBottomSheetMode() }, modifier = Modifier.size(24.dp)) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 56.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ProfileImage(qrCodeSheetData.avatar, Modifier.size(64.dp))
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = qrCodeSheetData.title,
                color = AppColorPalette.textPrimary(MaterialTheme.colors),
                style = Typography.titleLarge
            )
            Spacer(modifier = Modifier.height(32.dp))
            QrCodeImage(image)
            Spacer(modifier = Modifier.height(32.dp))
            Image(
                painter = painterResource(R.drawable.ic_full_logo),
                contentDescription = null,
                modifier = Modifier.height(with(LocalDensity.current) { 24.sp.toDp() })
            )
        }
    }
}


/**
 * Wraps the referral screen in a modal bottom sheet whose content depends on
 * activeBottomSheetMode. The on-screen state lives in state, and showing the sheet is driven by
 * bottomSheetState. Each sheet's close or back action calls changeBottomSheetMode with a fixed
 * mode. The Job it returns is dropped by these lambdas.
 */
@Composable
fun ReferralBottomSheet(
    bottomSheetState: ModalBottomSheetState, activeBottomSheetMode: ReferralV3Contract.ShareSheetMode,
    state: ReferralV3Contract.ReferralState, changeBottomSheetMode: (ReferralV3Contract.ShareSheetMode) -> Job, onBackPressed: () -> Unit
) {
    ModalBottomSheetLayout(sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        sheetContentColor = MaterialTheme.colors.onSurface,
        scrimColor = ColorPalette.scrim.copy(alpha = ContentAlpha.medium),
        sheetContent = {
            when (activeBottomSheetMode) {
                // The email sheet only appears when linkShareData.referral is non-null. Otherwise
                // the sheet has no content in this mode.
                ReferralV3Contract.ShareSheetMode.EMAIL -> {
                    state.linkShareData.referral?.let {
                        ShareSheetContent(it, {
                            // Closing the email sheet requests EMAIL mode itself.
                            var oldState = ReferralV3Contract.ShareSheetMode.EMAIL
                            changeBottomSheetMode(oldState)
                        })
                    }
                }

                ReferralV3Contract.ShareSheetMode.QR_CODE -> {
                    // Going back from the QR sheet requests LINK mode.
                    QrCodeSheet(state.qrCodeSheetData, {
                        changeBottomSheetMode(ReferralV3Contract.ShareSheetMode.LINK)
                    })
                }

                ReferralV3Contract.ShareSheetMode.LINK -> {
                    // Closing the link sheet requests EMAIL mode.
                    ReferralLinkSheet(state.linkShareData, {
                        changeBottomSheetMode(ReferralV3Contract.ShareSheetMode.EMAIL)
                    })
                }

                ReferralV3Contract.ShareSheetMode.MESSAGE -> TODO()

                else -> {
                }
            }

        }
    ) {
        // The main screen sits behind the sheet and stays visible under the scrim.
        ReferralSheetLayout(state, { onBackPressed() })
    }
}

/**
 * Puts the referral screen in a Scaffold with a "share" top bar whose back arrow calls
 * onBackPressed.
 */
@Composable
fun ReferralSheetLayout(state: ReferralV3Contract.ReferralState, onBackPressed: () -> Unit) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.share)) },
                navigationIcon = {
                    IconButton(onClick = { onBackPressed() }) {
                        // The Scaffold's paddingValues are applied before the horizontal dimension
                        // padding, so the content starts below the top bar and is then inset at
                        // the sides.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .padding(paddingValues)
                .padding(horizontal = dimensionResource(R.dimen.activity_horizontal_padding))
        ) {
            ReferralScreenContent(state)
        }
    }

}


/**
 * One row in the share options list: a title that fills the row and an icon at its end. A supplied
 * Drawable wins over iconId and is drawn untinted through rememberDrawablePainter, keeping its own
 * colours. Otherwise the resource icon is tinted with the primary text colour. Both paddings add
 * up, giving 32dp at the sides and 16dp above and below.
 */
@Composable
fun ShareOptionRow(iconId: Int, titleId: Int, icon: Drawable? = null, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .clickable(onClick = { onClick() })
            .padding(horizontal = 16.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(titleId),
            modifier = Modifier.weight(1f),
            color = AppColorPalette.textPrimary(MaterialTheme.colors),
            style = Typography.headlineSmall
        )
        Spacer(modifier = Modifier.width(12.dp))

        if (icon != null) {
            Image(
                painter = rememberDrawablePainter(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        } else Icon(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColorPalette.textPrimary(MaterialTheme.colors)
        )
    }
}

/**
 * Emits four option rows with dividers between them straight into the caller's column, with no
 * container of its own. Only the message row is given link.messageIcon, so only that row can show
 * a supplied drawable instead of its resource icon.
 */
@Composable
fun ShareOptionsList(link: ReferralV3Contract.ReferralLinkData) {
    ShareOptionRow(R.drawable.ic_message, R.string.message, link.messageIcon) {
        link.onMessage.invoke()
    }
    Divider(modifier = Modifier.padding(horizontal = 16.dp))
    ShareOptionRow(R.drawable.ic_envelope, R.string.email) {
        link.onEmail.invoke()
    }
    Divider(modifier = Modifier.padding(horizontal = 16.dp))
    ShareOptionRow(R.drawable.ic_qr_code, R.string.your_qr_code) {
        link.onQrCode.invoke()
    }
    Divider(modifier = Modifier.padding(horizontal = 16.dp))
    ShareOptionRow(R.drawable.ic_three_dots_horizontal, R.string.more) {
        link.onMore.invoke()
    }
}

/**
 * Lays out the main referral screen. The scrolling part gets weight(1f), so it takes whatever
 * height the share button leaves. That keeps the share button fixed at the bottom while the
 * header, options and rules link scroll above it.
 */
@Composable
fun ReferralScreenContent(state: ReferralV3Contract.ReferralState) {
    Column {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = 16.dp),
        ) {
            ReferralRewardHeader()
            Spacer(modifier = Modifier.height(8.dp))
            ReferralOptionsList(state)
            Spacer(modifier = Modifier.height(8.dp))
            ProgramRulesButton(state)
            Spacer(modifier = Modifier.height(32.dp))
        }
        ShareTextButton(state)
    }
}

/**
 * Turns text into a QR code bitmap using the given pixel colours. ZXing's QRCodeWriter returns a
 * BitMatrix, which is copied into a row-major ARGB_8888 pixel array. A WriterException from
 * encoding is wrapped in QrEncodingException, so callers see one exception type.
 */
private fun createQrBitmap(
    text: String,
    size: Int,
    foregroundColor: Int,
    backgroundColor: Int
): Bitmap {
    try {
        // MARGIN 0 asks for no quiet zone. The white space around the code comes from the framing
        // box's padding instead.
        val bitMatrix = QRCodeWriter().encode(
            text,
            BarcodeFormat.QR_CODE,
            size,
            size,
            hashMapOf(EncodeHintType.MARGIN to 0)
        )
        // The matrix dimensions are read back rather than assumed to equal size, so the pixel
        // array and bitmap always match what ZXing produced.
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // A set bit is a dark module and becomes foregroundColor. The index is y*width+x;
                // for example, with width 448, the cell at x=3, y=2 is index 899.
                pixels[y * width + x] = if (bitMatrix[x, y]) foregroundColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Offset 0 and stride width match the row-major layout of the array filled above.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    } catch (e: WriterException) {
        throw QrEncodingException(e)
    }
}

/**
 * Sample email sheet data that covers each branch: one valid and one invalid contact, some typed
 * input, an enabled send button, and both a success and an error message.
 */
private val previewEmails = ReferralV3Contract.ReferralItem(
    listOf(ReferralV3Contract.ReferralContact("alexdoe@mail.example", true), ReferralV3Contract.ReferralContact("alex@"  , false)),
    "sam@ma",
    ButtonData("Send", true, false, onClick = {}),
    "Invite sent to:\nalexdoe@mail.example",
    "Invalid email address: \njamie@ \nrobinn",
    {},
    {},
    {}
)
/**
 * Sample link data that wraps previewEmails as its referral. The message icon is null, so the
 * message row falls back to its resource icon.
 */
private val previewLinkData = ReferralV3Contract.ReferralLinkData(
    "invite.example/invited/name-123456",
    null,
    previewEmails,
    {},
    {},
    {},
    {},
    {},
    {}
)
