/*
 * Renders a pricing screen in Compose, choosing one of four layouts by the runtime subtype of
 * PriceScreenState and overlaying a footer of action buttons at the bottom.
 * QuestionnairePriceComposables owns a modal bottom sheet and remembers which BottomSheetAction
 * was last requested. The showBottomSheet callback it passes down records that action first and
 * then launches sheetState.show(), so the sheet content is already switched when it opens. Every
 * price field shows a value read from the state object and forwards each keystroke to a callback
 * on that state, so typed text appears only once the caller supplies updated state. Local UI state
 * is limited to the sheet selection, a progress-bar offset read from shared preferences, and
 * whether the range card's minimum editor is expanded.
 */
package com.gardarel.listings.questionnaire.price

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import com.gardarel.appresources.material2.components.AssistiveButton
import com.gardarel.appresources.material2.components.AssistiveLinkButton
import com.gardarel.appresources.material2.components.FilledButton
import com.gardarel.appresources.material2.components.PrimaryButton
import com.gardarel.appresources.material2.helpers.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import app.compose3.spToDp
import app.listing.pricing.PriceScreenState
import app.ui.theme.ActionButtonData
import meltafen.MeltaFenBanner
import meltafen.MeltaFenViewModel
import theme.NeighborColors
import kotlinx.coroutines.launch
import theme.NMTypography
import theme.backgroundPrimary
import theme.backgroundSecondary
import theme.borderPrimary
import theme.borderTertiary
import theme.textError
import theme.textPlaceholder
import theme.text
import theme.textSecondary
import theme.textSubdued
import theme.textTertiary

private val previewBanner = MeltaFenViewModel.MeltaFenState.Visible("June 30, 2021") {}

private val previewSmartRange = PriceScreenState.SmartPriceScreenState(
    100,
    "50",
    "200",
    null,
    {},
    ActionButtonData(text = "Next", onClick = {}),
    ActionButtonData(text = "Use fixed pricing", onClick = {}),
    previewBanner,
    true,
)

private val previewFixed = PriceScreenState.FixedPriceScreenState(
    100,
    "$116.43/month",
    false,
    "100",
    "Keep in mind, spaces like yours usually range from $80 to $120.",
    {},
    {},
    ActionButtonData(text = "Next", onClick = {}),
    ActionButtonData(text = "Use Smart Pricing", onClick = {}),
    previewBanner,
)

private val previewOption = PriceScreenState.FixedPriceSingleInfoBlock(
    "10\u2019x20\u2019 Unpaved Lot",
    100,
    "50",
    "Keep in mind, spaces like yours usually range from $80 to $120.",
    {},
    {},
)

private val previewRangeItem = PriceScreenState.SmartPriceSingleInfoBlock(
    "10\u2019x20\u2019 Unpaved Lot",
    100,
    "50",
    "Must be $85 or less",
    {},
)

private val previewOptions = PriceScreenState.MultiFixedPriceScreenState(
    listOf(previewOption, previewOption),
    ActionButtonData(text = "Next", onClick = {}),
    ActionButtonData(text = "Use Smart Pricing", onClick = {}),
    previewBanner,
)

private val previewRangeSheet = PriceScreenState.MultiSmartPriceScreenState(
    listOf(previewRangeItem, previewRangeItem),
    ActionButtonData(text = "Next", onClick = {}),
    ActionButtonData(text = "Use fixed pricing", onClick = {}),
    previewBanner,
)

/**
 * Draws a title row and a body paragraph. The paragraph is an annotated string that carries both
 * the paragraph style and the span style of the body typography.
 */
@Composable
private fun FixedPricingDescription() {
    Row(
        modifier = Modifier.padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2132083559),
            color = MaterialTheme.colors.text,
            style = NMTypography.title2,
        )
    }
    val bodyStyle = NMTypography.body.copy(color = MaterialTheme.colors.text)
    // Both styles come from the same bodyStyle, so the appended resource text gets the body's
    // paragraph settings and its character styling. The two pops close them in reverse order of
    // the pushes.
    val description = buildAnnotatedString {
        pushStyle(bodyStyle.toParagraphStyle())
        pushStyle(bodyStyle.toSpanStyle())
        append(stringResource(2132086203))
        pop()
        pop()
    }
    Text(
        text = description,
        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
        color = MaterialTheme.colors.text,
        style = NMTypography.body,
    )
}

/**
 * Draws a rounded, tinted hint banner with an icon and one line of text.
 */
@Composable
private fun FixedPricingTip() {
    // Modifier order matters here: the first 16dp vertical padding sits outside the clipped
    // background as spacing, and the last 8dp padding sits inside it around the icon and text.
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(NeighborColors.BannerBackground)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231266),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(spToDp(24.sp)),
            tint = NeighborColors.BannerTitleColor,
        )
        Text(
            text = stringResource(2132083961),
            color = NeighborColors.BannerTitleColor,
            style = NMTypography.title3,
        )
    }
}

/**
 * Draws one fixed-price entry inside the bordered card of PriceOptionsSheet: the entry's name, a
 * numeric price field, and its suggestion line with an info button.
 */
@Composable
private fun PriceRangeRow(
    index: Int,
    option: PriceScreenState.FixedPriceSingleInfoBlock,
    showBottomSheet: (BottomSheetAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // The first row (index 0) gets no divider, so dividers appear only between rows. For
        // example, two blocks produce one divider, placed above the second row.
        if (index != 0) {
            Divider(
                modifier = Modifier.padding(bottom = 16.dp),
                color = MaterialTheme.colors.borderTertiary,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = option.listingName,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.text,
                style = NMTypography.title3,
            )
            // The field is fixed at 100dp and displays option.enteredPrice; each edit goes to
            // option.onPriceUpdated and shows only after the caller supplies a new block.
            OutlinedTextField(
                value = option.enteredPrice,
                onValueChange = { option.onPriceUpdated(it) },
                modifier = Modifier.width(100.dp),
                leadingIcon = { Text(text = "$") },
                keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
        }
        // If suggestionText is null, PriceHelpSheetHeader draws nothing except its top padding.
        PriceHelpSheetHeader(
            text = option.suggestionText,
            modifier = Modifier.padding(top = 16.dp),
            showBottomSheet = showBottomSheet,
        )
    }
}

/**
 * Draws the single fixed-price input row: an optional recommended-price link on the left and a
 * 130dp price field on the right.
 */
@Composable
private fun PriceInputField(state: PriceScreenState.FixedPriceScreenState) {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This weighted Row is kept even when there is no recommendation, so the price field stays
        // pushed to the right edge.
        Row(modifier = Modifier.weight(1f)) {
            val recommendation = state.recommendedPrice
            if (recommendation != null) {
                // The link appears only when recommendedPrice is non-null. The value is formatted
                // into a string resource, and tapping it runs recommendedPriceClickAction. The
                // negative offset pulls it 8dp to the left.
                AssistiveLinkButton(
                    state.recommendedPriceClickAction,
                    stringResource(2132084854, recommendation),
                    Modifier.offset(x = (-8).dp),
                )
            }
        }
        OutlinedTextField(
            value = state.enteredPrice,
            onValueChange = { state.onPriceUpdated(it) },
            modifier = Modifier.width(130.dp),
            leadingIcon = { Text(text = "$") },
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }
}

/**
 * Shows the renter-payment line below the price field, framed by a divider. The line appears or
 * disappears with a size animation.
 */
@Composable
private fun PriceNote(state: PriceScreenState.FixedPriceScreenState) {
    Column(modifier = Modifier.animateContentSize()) {
        val displayValue = state.renterPays
        // The block is drawn while the payment is loading, or once renterPays has non-blank text.
        // With loading false and renterPays null or blank, both the divider and the row are left
        // out.
        if (state.loadingRenterPaymentPrice || !displayValue.isNullOrBlank()) {
            Divider()
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .animateContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(2132083244),
                    color = MaterialTheme.colors.textSecondary,
                    style = NMTypography.body,
                )
                // While loading with renterPays still null, a fallback string resource fills the
                // Text so that the fading placeholder has a size to cover. Once loading ends, the
                // placeholder is removed and the real value shows.
                Text(
                    text = displayValue ?: stringResource(2132086295),
                    modifier = Modifier.placeholder(
                        visible = state.loadingRenterPaymentPrice,
                        color = MaterialTheme.colors.textPlaceholder,
                        shape = RoundedCornerShape(8.dp),
                        highlight = PlaceholderHighlight.fade(
                            highlightColor = MaterialTheme.colors.borderPrimary
                        ),
                    ),
                    color = MaterialTheme.colors.textSecondary,
                    style = NMTypography.body,
                )
            }
        }
    }
}

/**
 * Single fixed-price layout: title, banner, tip, description, price field, renter-payment note,
 * and suggestion header, stacked in that order inside the scrolling column of ScreenPageContent.
 */
@Composable
fun FixedPriceSheet(
    state: PriceScreenState.FixedPriceScreenState,
    showBottomSheet: (BottomSheetAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(2132084751),
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            color = MaterialTheme.colors.text,
            style = NMTypography.title2Larger,
        )
        MeltaFenBanner(state.smartPriceBannerState)
        FixedPricingTip()
        FixedPricingDescription()
        Divider()
        PriceInputField(state)
        PriceNote(state)
        Divider()
        PriceHelpSheetHeader(
            text = state.suggestionText,
            modifier = Modifier.padding(vertical = 16.dp),
            showBottomSheet = showBottomSheet,
        )
        // Adds 90dp of trailing space so the last items can scroll clear of the footer buttons
        // that ScreenPageContent draws over the bottom of the column.
        Spacer(modifier = Modifier.height(90.dp))
    }
}

/**
 * Shows a suggestion text with an info button, or nothing when text is null. In the null case the
 * Column is empty but still takes up whatever padding the caller's modifier adds.
 */
@Composable
private fun PriceHelpSheetHeader(
    text: String?,
    modifier: Modifier,
    showBottomSheet: (BottomSheetAction) -> Unit,
) {
    Column(modifier = modifier.animateContentSize()) {
        if (text != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.textTertiary,
                    style = NMTypography.body,
                )
                // This always requests EditInventoryMode. The sheet switch in
                // QuestionnairePriceComposables routes that action to FixedPriceHelpSheet.
                IconButton(onClick = { showBottomSheet(BottomSheetAction.EditInventoryMode) }) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Draws the footer: a divider, then an optional secondary button on the left and the primary
 * button on the right, over a 75%-opaque background so content scrolling underneath stays faintly
 * visible.
 */
@Composable
private fun ActionButtons(
    primary: ActionButtonData,
    secondary: ActionButtonData?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.backgroundPrimary.copy(alpha = 0.75f))
    ) {
        Divider()
        Spacer(modifier = Modifier.height(8.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weighted Row takes the leftover width even when secondary is null, which keeps
            // the primary button at the end of the row.
            Row(modifier = Modifier.weight(1f)) {
                secondary?.let {
                    AssistiveButton(it, Modifier.padding(start = 12.dp))
                }
            }
            FilledButton(primary, Modifier.padding(end = 12.dp))
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Reads the footer buttons from the base PriceScreenState, so the footer looks the same for all
 * four layout subtypes.
 */
@Composable
private fun PriceCardContent(state: PriceScreenState, modifier: Modifier) {
    ActionButtons(
        primary = state.footerButtonInfo,
        secondary = state.secondaryButtonData,
        modifier = modifier,
    )
}

/**
 * Entry point for the screen. It wraps the page in a modal bottom sheet layout and supplies the
 * one showBottomSheet callback that every layout uses to open help content.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun QuestionnairePriceComposables(
    state: PriceScreenState,
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
        color = MaterialTheme.colors.background,
    ) {
        // Plain remember, starting at EditInventoryMode. The sheet shows fixed-price help until a
        // MeltaFenHelp request switches it. Hiding the sheet leaves the selection unchanged, so
        // the content stays the same while the sheet animates out.
        val (bottomSheet, setBottomSheet) = remember {
            mutableStateOf<BottomSheetAction>(BottomSheetAction.EditInventoryMode)
        }
        // The sheet starts hidden, and skipHalfExpanded makes show() go straight to fully expanded
        // instead of stopping halfway.
        val sheetState = rememberModalBottomSheetState(
            ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // show() and hide() are suspend functions, so both are launched in this composition-scoped
        // scope rather than called directly from click handlers.
        val coroutineScope = rememberCoroutineScope()
        ModalBottomSheetLayout(
            sheetContent = {
                val hideSheet: () -> Unit = { coroutineScope.launch { sheetState.hide() } }
                when (bottomSheet) {
                    // Every action other than MeltaFenHelp, including the default
                    // EditInventoryMode, opens the fixed-price help sheet.
                    BottomSheetAction.MeltaFenHelp -> PriceCardHelpSheet(dismissAction = hideSheet)
                    else -> FixedPriceHelpSheet(dismissAction = hideSheet)
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            scrimColor = NeighborColors.SmartPriceOptOutBannerScrim.copy(alpha = ContentAlpha.medium),
        ) {
            // The callback sets the sheet action before launching show(), so the sheet opens with
            // content that matches the button that was pressed.
            ScreenPageContent(
                state = state,
                showBottomSheet = {
                    setBottomSheet(it)
                    coroutineScope.launch { sheetState.show() }
                },
            )
        }
    }
}

/**
 * Shared price input whose width is clamped between 100dp and 120dp. It only turns red when error
 * is non-null; the error message itself is drawn by the caller.
 */
@Composable
private fun PriceTextField(
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange(it) },
        modifier = Modifier.widthIn(100.dp, 120.dp),
        textStyle = NMTypography.subtitle.copy(color = MaterialTheme.colors.text),
        leadingIcon = { Text(text = "$") },
        isError = error != null,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}

/**
 * A labelled price field: two text resources on the left, a PriceTextField on the right, and, when
 * error is non-null, the error text right-aligned on its own row beneath them.
 */
@Composable
private fun ValidatedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    error: String?,
    modifier: Modifier,
) {
    Column(modifier = modifier.animateContentSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp)
            ) {
                Text(
                    text = stringResource(2132084192),
                    color = MaterialTheme.colors.text,
                    style = NMTypography.title3,
                )
                Text(
                    text = stringResource(2132084750),
                    color = MaterialTheme.colors.text,
                    style = NMTypography.body,
                )
            }
            PriceTextField(value, onValueChange, error)
        }
        // The weight-1 spacer pushes the error message to the right edge so it lines up under the
        // field. animateContentSize on the outer Column smooths its appearance and removal.
        error?.let {
            VerticalSpacer(12.dp, null)
            Row {
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = it,
                    color = MaterialTheme.colors.textError,
                    style = NMTypography.caption,
                )
            }
        }
    }
}

/**
 * Multi-listing fixed-price layout: the shared header parts, then a single rounded, bordered card
 * holding one PriceRangeRow per block.
 */
@Composable
fun PriceOptionsSheet(
    state: PriceScreenState.MultiFixedPriceScreenState,
    showBottomSheet: (BottomSheetAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(2132084751),
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            color = MaterialTheme.colors.text,
            style = NMTypography.title2Larger,
        )
        MeltaFenBanner(state.smartPriceBannerState)
        FixedPricingTip()
        FixedPricingDescription()
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, MaterialTheme.colors.borderTertiary, RoundedCornerShape(12.dp))
                .padding(vertical = 8.dp)
                .animateContentSize()
        ) {
            // The index is passed along so that PriceRangeRow can leave out the divider above the
            // first entry. With no blocks, the card is just an empty border with 8dp of padding at
            // top and bottom.
            state.blocks.forEachIndexed { index, option ->
                PriceRangeRow(index, option, showBottomSheet)
            }
        }
        Spacer(modifier = Modifier.height(90.dp))
    }
}

/**
 * Multi-listing smart-price layout: the shared header parts, the hint banner and the instructions
 * with their info button, then one separately bordered PriceDetailRow card per block.
 */
@Composable
fun PriceRangeSheet(
    state: PriceScreenState.MultiSmartPriceScreenState,
    showBottomSheet: (BottomSheetAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(2132084751),
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            color = MaterialTheme.colors.text,
            style = NMTypography.title2Larger,
        )
        MeltaFenBanner(state.smartPriceBannerState)
        PriceHintRow()
        PriceEditButton(showBottomSheet)
        for (field in state.blocks) {
            PriceDetailRow(field)
        }
        Spacer(modifier = Modifier.height(90.dp))
    }
}

/**
 * Help sheet for fixed pricing. The close icon and the bottom button both call dismissAction,
 * which the caller uses to hide the sheet.
 */
@Composable
fun FixedPriceHelpSheet(dismissAction: () -> Unit) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.backgroundPrimary)
            .padding(24.dp)
    ) {
        Row {
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = dismissAction, modifier = Modifier.size(44.dp)) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
        Text(
            text = stringResource(2132084855),
            color = MaterialTheme.colors.textSubdued,
            style = NMTypography.subtitle,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Divider()
        VerticalSpacer(12.dp, null)
        PrimaryButton(
            dismissAction,
            stringResource(2132083329),
            Modifier.align(Alignment.End),
        )
    }
}

/**
 * Page body: a horizontally padded scrolling column holds the layout chosen by state type, and the
 * footer is drawn afterwards in the same Box, aligned to the bottom so it sits on top of the
 * column.
 */
@Composable
private fun ScreenPageContent(
    state: PriceScreenState,
    showBottomSheet: (BottomSheetAction) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Stores the offset in pixels, starting at 0. The first frame is laid out with no
            // offset, and the content moves down once the stored value has been read.
            val (progressBarPadding, setProgressBarPadding) = remember { mutableStateOf(0) }
            val context = LocalContext.current
            // Keyed on Unit, so the stored height is read once per entry into the composition and
            // not again when state changes. A missing key reads as 0.
            LaunchedEffect(Unit) {
                // Leaves room for the questionnaire progress bar drawn above this page
                val height = context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
                    .getInt("lq_data_pref_prog_height", 0)
                setProgressBarPadding(height)
            }
            // The stored pixel value goes through pxToDp before being used as a height, followed
            // by a fixed 52dp gap.
            Spacer(modifier = Modifier.height(pxToDp(progressBarPadding)))
            Spacer(modifier = Modifier.height(52.dp))
            // Only these four subtypes draw a body. For any other state, the column holds just the
            // two spacers, while the footer still appears.
            when (state) {
                is PriceScreenState.FixedPriceScreenState -> FixedPriceSheet(state, showBottomSheet)
                is PriceScreenState.SmartPriceScreenState -> MeltaFenRangeContent(state, showBottomSheet)
                is PriceScreenState.MultiFixedPriceScreenState -> PriceOptionsSheet(state, showBottomSheet)
                is PriceScreenState.MultiSmartPriceScreenState -> PriceRangeSheet(state, showBottomSheet)
            }
        }
        PriceCardContent(state, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * Header row of the smart-price help sheet: a title with a 44dp close button pushed to the far
 * right.
 */
@Composable
private fun MeltaFenHelpHeader(onClose: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(2132085277),
            color = MaterialTheme.colors.text,
            style = NMTypography.title2,
        )
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = onClose, modifier = Modifier.size(44.dp)) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Draws one card per smart-price block: the listing name, a divider, the starting monthly price,
 * and a validated field for the minimum price.
 */
@Composable
private fun PriceDetailRow(field: PriceScreenState.SmartPriceSingleInfoBlock) {
    // The first 8dp vertical padding spaces the cards apart outside the border. The final 12dp
    // padding sits inside the border around the card content.
    Column(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, MaterialTheme.colors.borderTertiary, RoundedCornerShape(12.dp))
            .padding(12.dp)
    ) {
        Text(
            text = field.listingName,
            color = MaterialTheme.colors.text,
            style = NMTypography.caption,
        )
        Divider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = MaterialTheme.colors.borderTertiary,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2132085339),
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 16.dp),
                color = MaterialTheme.colors.text,
                style = NMTypography.title3,
            )
            // The Int price is converted to text and formatted into a string resource. With 100,
            // the resource receives "100".
            Text(
                text = stringResource(2132083327, field.startingMonthlyPrice.toString()),
                color = MaterialTheme.colors.text,
                style = NMTypography.title2,
            )
        }
        // The block's minimumSmartPriceWarning drives both the red outline and the message below
        // the field. Edits go directly to the block's onMinimumSmartPriceUpdated.
        ValidatedTextField(
            value = field.minimumSmartPrice,
            onValueChange = field.onMinimumSmartPriceUpdated,
            error = field.minimumSmartPriceWarning,
            modifier = Modifier.padding(top = 16.dp),
        )
    }
}

/**
 * Smart-price help sheet: a header with a close button, then three heading-and-body text pairs
 * separated by dividers, and a bottom button. Every dismiss path calls dismissAction.
 */
@Composable
fun PriceCardHelpSheet(dismissAction: () -> Unit) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.backgroundPrimary)
            .padding(24.dp)
    ) {
        MeltaFenHelpHeader(dismissAction)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(2132085282),
            color = MaterialTheme.colors.text,
            style = NMTypography.title3,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(2132084474),
            color = MaterialTheme.colors.textSubdued,
            style = NMTypography.body,
        )
        Divider(modifier = Modifier.padding(vertical = 12.dp))
        Text(
            text = stringResource(2132085283),
            color = MaterialTheme.colors.text,
            style = NMTypography.title3,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(2132085280),
            color = MaterialTheme.colors.textSubdued,
            style = NMTypography.body,
        )
        Divider(modifier = Modifier.padding(vertical = 12.dp))
        Text(
            text = stringResource(2132085284),
            color = MaterialTheme.colors.text,
            style = NMTypography.title3,
        )
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            text = stringResource(2132085281),
            color = MaterialTheme.colors.textSubdued,
            style = NMTypography.body,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Divider()
        VerticalSpacer(12.dp, null)
        PrimaryButton(
            dismissAction,
            stringResource(2132083329),
            Modifier.align(Alignment.End),
        )
    }
}

/**
 * Single-listing smart-price layout. After the shared header parts, state.meltaFenRange chooses
 * between the collapsible range card and a starting-price row followed by an always-visible
 * minimum field.
 */
@Composable
fun MeltaFenRangeContent(
    state: PriceScreenState.SmartPriceScreenState,
    showBottomSheet: (BottomSheetAction) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = stringResource(2132084751),
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            color = MaterialTheme.colors.text,
            style = NMTypography.title2Larger,
        )
        MeltaFenBanner(state.smartPriceBannerState)
        PriceHintRow()
        PriceEditButton(showBottomSheet)
        // When true, MeltaFenRangeItemContent may draw nothing if either startingMonthlyPrice or
        // maximumSmartPrice is null, leaving only the header parts and the bottom spacer.
        if (state.meltaFenRange) {
            MeltaFenRangeItemContent(state)
        } else {
            FixedPricingContent(state)
            Divider()
            Column(modifier = Modifier.animateContentSize()) {
                // In this branch the field shows state.minimumSmartPrice and sends edits to onMinimumSmartPriceUpdated,
                // the same callback the range card's field uses.
                ValidatedTextField(
                    value = state.minimumSmartPrice,
                    onValueChange = state.onMinimumSmartPriceUpdated,
                    error = state.minimumSmartPriceWarning,
                    modifier = Modifier.padding(vertical = 16.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(90.dp))
    }
}

/**
 * Shows the starting monthly price row, with a divider above it, only when startingMonthlyPrice is
 * non-null. Otherwise the Column is empty, and the caller's following Divider still appears.
 */
@Composable
private fun FixedPricingContent(state: PriceScreenState.SmartPriceScreenState) {
    Column(modifier = Modifier.animateContentSize()) {
        val recommendation = state.startingMonthlyPrice
        if (recommendation != null) {
            Divider()
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(2132085339),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 16.dp),
                    color = MaterialTheme.colors.text,
                    style = NMTypography.title3,
                )
                Text(
                    text = stringResource(2132083327, recommendation.toString()),
                    color = MaterialTheme.colors.text,
                    style = NMTypography.title2Larger,
                )
            }
        }
    }
}

/**
 * Draws a title with a small info button that requests MeltaFenHelp, so the sheet shows
 * PriceCardHelpSheet. Below it is an instructions paragraph.
 */
@Composable
private fun PriceEditButton(showBottomSheet: (BottomSheetAction) -> Unit) {
    Row(
        modifier = Modifier.padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(2132085277),
            color = MaterialTheme.colors.text,
            style = NMTypography.title2,
        )
        // The button is sized from 18.sp through spToDp, so it is set in text units rather than a
        // fixed dp.
        IconButton(
            onClick = { showBottomSheet(BottomSheetAction.MeltaFenHelp) },
            modifier = Modifier
                .padding(start = 4.dp)
                .size(spToDp(18.sp)),
        ) {
            Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
        }
    }
    val bodyStyle = NMTypography.body.copy(color = MaterialTheme.colors.text)
    val instructions = buildAnnotatedString {
        pushStyle(bodyStyle.toParagraphStyle())
        pushStyle(bodyStyle.toSpanStyle())
        append(stringResource(2132085278))
        // withStyle pushes a title3 span around the second resource and pops it afterwards, so
        // that text is styled differently while staying inside the outer body styles.
        withStyle(NMTypography.title3.copy(color = MaterialTheme.colors.text).toSpanStyle()) {
            append(stringResource(2132085279))
        }
        pop()
        pop()
    }
    Text(
        text = instructions,
        modifier = Modifier.padding(top = 4.dp, bottom = 16.dp),
        color = MaterialTheme.colors.text,
        style = NMTypography.body,
    )
}

/**
 * Hint banner whose icon and text colors follow the theme: DialogDarkFont when
 * MaterialTheme.colors.isLight is true, ActiveIcon otherwise.
 */
@Composable
private fun PriceHintRow() {
    Row(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.backgroundSecondary)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(2131231306),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(spToDp(24.sp)),
            tint = if (MaterialTheme.colors.isLight) NeighborColors.DialogDarkFont else NeighborColors.ActiveIcon,
        )
        Text(
            text = stringResource(2132083613),
            color = if (MaterialTheme.colors.isLight) NeighborColors.DialogDarkFont else NeighborColors.ActiveIcon,
            style = NMTypography.title3,
        )
    }
}

/**
 * Range card for a single listing. It draws nothing unless both startingMonthlyPrice and
 * maximumSmartPrice are non-null, and shows the range with a toggle that reveals an editor for the
 * minimum.
 */
@Composable
fun MeltaFenRangeItemContent(state: PriceScreenState.SmartPriceScreenState) {
    if (state.startingMonthlyPrice != null) {
        val maximum = state.maximumSmartPrice
        if (maximum != null) {
            // Plain remember, starting collapsed. The expansion flag is kept only by this
            // composable and is not part of the state object.
            var showMeltaFenRangeMinimum by remember { mutableStateOf(false) }
            val note = state.minimumSmartPriceWarning
            // An error on the minimum forces the minimum editor open
            LaunchedEffect(note) {
                if (state.minimumSmartPriceWarning != null) {
                    showMeltaFenRangeMinimum = true
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, MaterialTheme.colors.borderTertiary, RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colors.surface, RoundedCornerShape(12.dp))
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(2132086365),
                    color = MaterialTheme.colors.onSurface,
                    style = NMTypography.body,
                )
                VerticalSpacer(8.dp, null)
                val minimum = state.minimumSmartPrice
                // Joins the two values as entered. For example, minimum "50" and maximum "200"
                // display as $50-$200 /mo.
                Text(
                    text = "\$$minimum-\$$maximum /mo",
                    color = MaterialTheme.colors.onSurface,
                    style = NMTypography.title2Larger,
                )
                VerticalSpacer(16.dp, null)
                // The toggle is disabled while a warning is present, so the editor cannot be
                // collapsed while it holds an error. With no warning, each tap flips the flag.
                Row(
                    modifier = Modifier.clickable(enabled = note == null) {
                        showMeltaFenRangeMinimum = !showMeltaFenRangeMinimum
                    }
                ) {
                    Text(
                        text = stringResource(2132082849),
                        color = MaterialTheme.colors.textSecondary,
                        style = NMTypography.body,
                    )
                    Icon(
                        painter = painterResource(2131231220),
                        contentDescription = "",
                        tint = MaterialTheme.colors.textSecondary,
                    )
                }
                if (showMeltaFenRangeMinimum) {
                    VerticalSpacer(12.dp, null)
                    // The same warning both outlines the field in red and fills the caption below
                    // it. Edits go to state.onMinimumSmartPriceUpdated.
                    PriceTextField(minimum, state.onMinimumSmartPriceUpdated, note)
                    note?.let {
                        VerticalSpacer(12.dp, null)
                        Text(
                            text = it,
                            color = MaterialTheme.colors.textError,
                            style = NMTypography.caption,
                        )
                    }
                }
            }
        }
    }
}
