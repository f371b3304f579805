package com.gardarel.referralv3.home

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
import com.google.zxing.EncodeHintType
import com.gardarel.appresources.material2.components.ActionDataButton
import com.gardarel.appresources.material2.components.AppText
import com.gardarel.appresources.material2.components.Avatar
import com.gardarel.appresources.material2.components.PrimaryButton
import com.gardarel.appresources.material2.components.SecondaryButton
import com.gardarel.appresources.material2.helpers.HorizontalSpacer
import com.gardarel.appresources.material2.helpers.VerticalSpacer
import com.gardarel.appresources.material2.helpers.dpToPx
import com.gardarel.appresources.material2.helpers.textUnitToDp
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.BottomSheetMode
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.EmailShareSheetData
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.QRCodeSheetData
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.ScreenState
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.ShareSheetData
import com.gardarel.referralv3.home.ReferralV3HomeViewModel.UserEnteredEmail
import designsystem.ActionButtonData
import designsystem.Palette
import kotlinx.coroutines.Job
import net.glxn.qrgen.android.QRCode
import theme.AppColors
import theme.AppTypography

/**
 * Sample data with one valid and one invalid chip, a partly typed address, and both info and error
 * text, so every chip state and message shows at once.
 */
private val previewShareSheetData = EmailShareSheetData(
    enteredEmails = listOf(
        UserEnteredEmail("alex.sample@mail.example", isValid = true),
        UserEnteredEmail("alex@", isValid = false)
    ),
    nextEmailToEnter = "jordan@ma",
    sendEmailButton = ActionButtonData(
        title = "Send",
        isEnabled = true,
        isLoading = false,
        clickAction = {}
    ),
    inviteSentString = "Invite sent to:\nalex.sample@mail.example",
    errorString = "Invalid email address: \ncasey@ \nmorgan",
    onPendingInviteSavedClick = {},
    onEmailInputChanged = {},
    onRemoveEmail = {}
)
/**
 * shareImage is null, so every share row falls back to its resource icon.
 */
private val previewShareSheetDataFull = ShareSheetData(
    deeplink = "referrals.example/invited/name-123456",
    referralLink = "referrals.example/invited/name-123456?program_version=202307",
    shareImage = null,
    emailShareSheetData = previewShareSheetData,
    onCopyIconClick = {},
    onCopyLinkClick = {},
    onMessagesClick = {},
    onEmailClick = {},
    onMoreClick = {},
    onMessengerClick = {},
)

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EmailChips(data: EmailShareSheetData) {
    // Horizontal gaps come from spacedBy; vertical gaps come from each chip's bottom padding.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (email in data.enteredEmails) {
            // Valid chips use the subtle border colour; invalid ones use a theme-dependent warning
            // colour with error-coloured text and icon.
            val chipColor = if (email.isValid) {
                AppColors.borderSubtle(MaterialTheme.colors)
            } else if (MaterialTheme.colors.isLight) {
                Palette.invalidEmailLight
            } else {
                Palette.invalidEmailDark
            }
            val contentColor = if (email.isValid) {
                AppColors.textSecondary(MaterialTheme.colors)
            } else {
                AppColors.textError(MaterialTheme.colors)
            }
            // The bottom padding sits outside the clip, so it spaces wrapped chip lines apart
            // without being painted in the chip colour.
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
                    style = AppTypography.caption
                )
                HorizontalSpacer(4.dp)
                Icon(
                    painter = painterResource(2131231234),
                    contentDescription = null,
                    modifier = Modifier
                        .size(textUnitToDp(AppTypography.caption.fontSize))
                        .clickable { data.onRemoveEmail(email) },
                    tint = contentColor
                )
            }
        }
    }
}

@Composable
fun ReferralIntroCard() {
    Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Starting guess used for the first frame only; onSizeChanged on the label replaces it
        // once the label is measured.
        val initialLabelHeightPx = dpToPx(25.dp)
        // Height of the badge label, measured so the card can sit half a label below it
        val (labelHeightPx, setLabelHeightPx) = remember { mutableFloatStateOf(initialLabelHeightPx) }
        // The top padding and the spacer below each take half the label height, so the badge
        // straddles the card's top edge. With the 25dp guess that is 12.5dp outside the border and
        // 12.5dp inside.
        Column(
            modifier = Modifier
                .padding(top = with(LocalDensity.current) { labelHeightPx.toDp() } / 2)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colors.surface)
                .border(1.dp, AppColors.borderSubtle(MaterialTheme.colors), RoundedCornerShape(12.dp))
                .padding(16.dp)
        ) {
            VerticalSpacer(with(LocalDensity.current) { labelHeightPx.toDp() } / 2)
            Text(
                text = stringResource(2132083351),
                color = AppColors.textEmphasis(MaterialTheme.colors),
                style = AppTypography.headline
            )
            Text(
                text = stringResource(2132083325),
                modifier = Modifier.padding(top = 4.dp),
                color = AppColors.textEmphasis(MaterialTheme.colors),
                style = AppTypography.bodyRegular
            )
            Text(
                text = stringResource(2132084903),
                modifier = Modifier.padding(top = 8.dp),
                color = AppColors.textPrimary(MaterialTheme.colors),
                style = AppTypography.bodyMedium
            )
            Text(
                text = stringResource(2132084889),
                modifier = Modifier.padding(top = 16.dp),
                color = AppColors.textAccent(MaterialTheme.colors),
                style = AppTypography.bodySmall
            )
        }
        // Declared after the card so the Box draws it on top. onSizeChanged sits before the inner
        // padding, so the height it reports includes the 4dp above and below the text.
        Text(
            text = stringResource(2132083239),
            modifier = Modifier
                .padding(start = 16.dp)
                .onSizeChanged { setLabelHeightPx(it.height.toFloat()) }
                .clip(RoundedCornerShape(8.dp))
                .background(if (MaterialTheme.colors.isLight) Palette.badgeLight else Palette.badgeDark)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppColors.textPrimary(MaterialTheme.colors),
            style = AppTypography.labelSmall
        )
    }
}

@Composable
fun EmailInputArea(
    data: EmailShareSheetData,
    focusRequester: FocusRequester,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .animateContentSize()
            .border(
                width = 1.dp,
                color = AppColors.borderSubtle(MaterialTheme.colors),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(16.dp)
    ) {
        EmailChips(data)
        BasicTextField(
            value = data.nextEmailToEnter,
            onValueChange = { newValue ->
                data.onEmailInputChanged(newValue)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = AppTypography.bodyMedium.copy(color = AppColors.textPrimary(MaterialTheme.colors)),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Send,
            ),
            keyboardActions = KeyboardActions(onSend = { data.sendEmailButton.clickAction() }),
            singleLine = true,
            cursorBrush = SolidColor(TextFieldDefaults.textFieldColors().cursorColor(isError = false).value),
        )
        // The constant key means focus is requested once when this area enters composition, not on
        // every recomposition caused by typing.
        LaunchedEffect(key1 = "") {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun ColumnScope.ErrorMessage(data: EmailShareSheetData) {
    val errorString = data.errorString
    // Null and blank both hide the message and its spacer, so no empty gap is left.
    if (!errorString.isNullOrBlank()) {
        VerticalSpacer(8.dp)
        Text(
            text = errorString,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textError(MaterialTheme.colors),
            style = AppTypography.caption
        )
    }
}

@Composable
fun ShareSheetHeader(onClick: () -> Unit) {
    Row {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.app_share),
                color = AppColors.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleLarge
            )
            VerticalSpacer(4.dp)
            Text(
                text = stringResource(R.string.altpay_sheet_title),
                modifier = Modifier,
                color = AppColors.textSecondary(MaterialTheme.colors),
                style = AppTypography.bodyMedium
            )
        }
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
    // The sheet scrolls so the send and save buttons stay reachable when many chips or messages
    // grow the content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .animateContentSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Remembered here so the requester survives recomposition of the sheet and is shared with
        // the input field.
        val focusRequester = remember { FocusRequester() }
        VerticalSpacer(24.dp)
        ShareSheetHeader(onClick = onCloseClicked)
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = AppColors.borderSubtle(MaterialTheme.colors)
        )
        EmailInputArea(data = shareSheetData, focusRequester = focusRequester)
        VerticalSpacer(8.dp)
        ActionDataButton(
            shareSheetData.sendEmailButton,
            modifier = Modifier.fillMaxWidth()
        )
        InfoMessage(shareSheetData = shareSheetData)
        ErrorMessage(data = shareSheetData)
        VerticalSpacer(16.dp)
        SecondaryButton(
            onClick = {
                shareSheetData.onPendingInviteSavedClick()
            },
            text = stringResource(R.string.app_referralv3_send_email_btn),
            modifier = Modifier.fillMaxWidth(),
        )
        VerticalSpacer(24.dp)
    }
}

@Composable
fun ColumnScope.InfoMessage(shareSheetData: EmailShareSheetData) {
    val inviteSentString = shareSheetData.inviteSentString
    // Null and blank both hide the message and its spacer. Shown above any error message in the
    // sheet.
    if (!inviteSentString.isNullOrBlank()) {
        VerticalSpacer(8.dp)
        Text(
            text = inviteSentString,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.textSuccess(MaterialTheme.colors),
            style = AppTypography.caption
        )
    }
}

@Composable
fun ContactsSectionHeader(data: ScreenState) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Divider(
            color = AppColors.borderSubtle(MaterialTheme.colors),
            thickness = 1.dp
        )
        // Background comes before padding, so the surface colour fills the 16dp margin around the
        // button as well.
        PrimaryButton(
            onClick = data.onShareClick,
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
        Text(
            text = stringResource(R.string.app_share_a_link_to_begin_hosting),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppColors.textPrimary(MaterialTheme.colors),
            style = AppTypography.headline
        )
        VerticalSpacer(8.dp)
        // Tapping the row reports onCopyLinkClick. Taps on the icon inside go to its own
        // onCopyIconClick instead, because the inner clickable takes the press.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.surfaceSecondary(MaterialTheme.colors))
                .clickable { shareSheetData.onCopyLinkClick() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = shareSheetData.deeplink,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary(MaterialTheme.colors),
                style = AppTypography.headline,
            )
            HorizontalSpacer(8.dp)
            // The icon button is sized from 24sp, so it follows the user's font scale.
            IconButton(
                onClick = shareSheetData.onCopyIconClick,
                modifier = Modifier.size(textUnitToDp(24.sp)),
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
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.app_share),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary(MaterialTheme.colors),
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
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .border(
                width = 1.dp,
                color = AppColors.borderSubtle(MaterialTheme.colors),
                shape = RoundedCornerShape(12.dp)
            )
    ) {
        // A divider is drawn before every row except the first, so n contacts get n-1 dividers. An
        // empty list leaves only the bordered, empty card.
        screenState.referralV3ContactData.forEachIndexed { index, contact ->
            if (index != 0) {
                Divider(
                    color = AppColors.borderSubtle(MaterialTheme.colors),
                    thickness = 1.dp
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { contact.onClick() }
                    .padding(16.dp)
            ) {
                Text(
                    text = contact.displayName,
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary(MaterialTheme.colors),
                    style = AppTypography.bodyLarge
                )
                Icon(
                    painter = painterResource(2131231223),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppColors.iconSecondary(MaterialTheme.colors)
                )
            }
        }
    }
}

@Composable
fun ScreenActionButton(screenState: ScreenState) {
    SecondaryButton(
        onClick = screenState.onActionButtonClick,
        text = stringResource(2132084774),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        icon = painterResource(2131231173),
    )
}

@Composable
fun QrCodeImage(qrCodeImage: ImageBitmap) {
    // 256dp box less 8dp padding on each side leaves 240dp; the 224dp image is centred in that.
    // The 4dp border is drawn inside the box, within the 8dp padding.
    Box(
        modifier = Modifier
            .size(256.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .border(
                width = 4.dp,
                color = AppColors.borderSubtle(MaterialTheme.colors),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(8.dp)
    ) {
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
        // Strong content colour for the dark modules and the inverse colour for the light
        // background.
        val onColor = AppColors.contentStrong(MaterialTheme.colors)
        val offColor = AppColors.contentInverse(MaterialTheme.colors)
        // Bitmap pixel size matches the 224dp Image it is shown in, so ContentScale.Fit has
        // nothing to scale.
        val imageSize = dpToPx(224.dp).toInt()
        // Keyed only on the link, so the bitmap is rebuilt when the link changes; size and colours
        // read on later recompositions are not applied to an existing bitmap.
        val qrCodeImage =
            remember(data.referralLink) {
                QRCode.from(data.referralLink)
                    .withSize(imageSize, imageSize)
                    .withHint(EncodeHintType.MARGIN, 0)
                    .withColor(onColor.hashCode(), offColor.hashCode())
                    .bitmap()
                    .asImageBitmap()
            }
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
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
        // Avatar, name, code and logo are centred horizontally with 56dp above and below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize()
                .padding(vertical = 56.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Avatar(
                data.avatar,
                modifier = Modifier.size(64.dp)
            )
            VerticalSpacer(8.dp)
            Text(
                text = data.displayName,
                color = AppColors.textPrimary(MaterialTheme.colors),
                style = AppTypography.titleMedium,
            )
            VerticalSpacer(32.dp)
            QrCodeImage(
                qrCodeImage
            )
            VerticalSpacer(32.dp)
            Image(
                painter = painterResource(R.drawable.ic_airbnb_logo),
                contentDescription = null,
                modifier = Modifier.height(textUnitToDp(24.sp)),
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
    ModalBottomSheetLayout(
        sheetContent = {
            when (activeBottomSheetMode) {
                // NONE renders no sheet content.
                BottomSheetMode.NONE -> Unit

                BottomSheetMode.IN_APP_SHARE -> InAppShareSheet(
                    shareSheetData = screenState.shareSheetData,
                    onCloseClicked = { changeBottomSheetMode(BottomSheetMode.NONE) }
                )

                BottomSheetMode.CONTACTS_SHARE -> TODO()

                BottomSheetMode.QR_CODE -> QrCodeSheet(
                    data = screenState.qrCodeData,
                    changeBottomSheetMode = { changeBottomSheetMode(BottomSheetMode.NONE) }
                )

                // If there is no email data the sheet opens with nothing in it.
                BottomSheetMode.EMAIL_SHARE -> {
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
        sheetContentColor = MaterialTheme.colors.surface,
        scrimColor = Palette.scrim.copy(alpha = ContentAlpha.medium),
    ) {
        // The sheet overlays this content, which stays composed beneath the scrim.
        Content(screenState, onBackPressed = { onBackPressed() })
    }
}

@Composable
fun Content(
    screenState: ScreenState,
    onBackPressed: () -> Unit,
) {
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
            ContentSection(screenState)
        }
    }
}

@Composable
fun ContentSection(screenState: ScreenState) {
    Column {
        // Only this inner column scrolls and takes the leftover height, which keeps the share
        // header pinned below it.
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
    // The two padding calls add up: 32dp on the left and right, 16dp on top and bottom.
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
            color = AppColors.textPrimary(MaterialTheme.colors),
            style = AppTypography.bodyLarge
        )
        HorizontalSpacer(12.dp)
        // A provided drawable replaces the tinted fallback icon and is drawn untinted.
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
                tint = AppColors.textPrimary(MaterialTheme.colors),
            )
        }
    }
}

@Composable
fun ShareOptions(shareSheetData: ShareSheetData) {
    // Only the messages row is given shareImage; the others always show their resource icons.
    ShareOptionRow(
        icon = R.drawable.ic_messages,
        title = R.string.app_referralv3_sms,
        shareImage = shareSheetData.shareImage,
        onClick = shareSheetData.onMessagesClick
    )

    Divider(
        Modifier.padding(horizontal = 16.dp),
    )

    ShareOptionRow(
        icon = R.drawable.ic_email,
        title = R.string.app_email,
        onClick = shareSheetData.onEmailClick
    )

    Divider(
        Modifier.padding(horizontal = 16.dp),
    )

    ShareOptionRow(
        icon = R.drawable.ic_more_horiz,
        title = R.string.p3_overflow_menu,
        onClick = shareSheetData.onMoreClick
    )

    Divider(
        Modifier.padding(horizontal = 16.dp)
    )

    ShareOptionRow(
        icon = R.drawable.ic_facebook_messenger,
        title = R.string.app_referralv3_messenger,
        onClick = shareSheetData.onMessengerClick
    )
}
