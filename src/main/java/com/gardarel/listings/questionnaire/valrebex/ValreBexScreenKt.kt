/*
 * Builds a Compose screen from a single ScreenState that the caller supplies. ValreBexScreen
 * places ValreBexContent inside a modal bottom sheet layout. ValreBexContent reads the state's
 * flags and passes each one, with its callback, to a small section composable: the optional
 * approval-rate warning, the header, the bullet list, the toggle card, the caption with its link,
 * and the bottom action bar. None of these keeps any of the screen's data. Every click goes to a
 * lambda in the state, so the caller must supply a new state for the screen to change. The only
 * local state is the status bar height, read once and used as top padding.
 */
package com.gardarel.listings.questionnaire.valrebex

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.drawButtonData as ActionButton
import app.button.drawButton as TextLinkButton
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.valrebex.ValreBexViewModel.ScreenState
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import app.ui.theme.ActionButtonData
import app.ui.theme.Checkbox as AppCheckbox
import designsystem.BodyBoldStyle
import designsystem.BodyStyle
import designsystem.CaptionStyle
import designsystem.HeadlineStyle
import designsystem.LinkStyle
import designsystem.ScrimBase
import designsystem.WarningTint
import designsystem.bottomBarBackground
import designsystem.cardBorder
import designsystem.highlightedText
import designsystem.primaryText
import designsystem.secondaryText
import designsystem.tintedBackground
import designsystem.warningBorder

/**
 * The arguments are positional, so they bind by the order of ScreenState's constructor parameters.
 * Reordering that constructor silently changes which flag each true or false sets.
 */
private val defaultScreenState = ScreenState(
    true,
    true,
    true,
    false,
    {},
    {},
    {},
    ActionButtonData(text = "Next", onClick = {})
)

/**
 * Emits nothing when showSection is false. Otherwise it shows a warning box with rounded corners,
 * a message and a link that forwards to onClick.
 */
@Composable
fun approvalRateSection(
    showSection: Boolean,
    onClick: () -> Unit
) {
    if (!showSection) return

    Column(modifier = Modifier.padding(16.dp)) {
        // Clip comes first so the tinted background is cut to the same 12dp rounded shape that the
        // border draws.
        Box(
            modifier =
                Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colors.warningBorder,
                        shape = RoundedCornerShape(12.dp)
                    ).background(
                        color = MaterialTheme.colors.tintedBackground(MaterialTheme.colors.warningBorder, WarningTint)
                    )
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(id = R.string.valrebex_eightypercent_warning),
                    color = MaterialTheme.colors.primaryText,
                    style = BodyStyle
                )
                TextLinkButton(
                    onClick = { onClick() },
                    text = stringResource(id = R.string.view_approval_rate),
                    textStyle = LinkStyle,
                    trailingIcon = painterResource(id = R.drawable.ic_chevron_right)
                )
            }
        }
    }
}

/**
 * The divider is always drawn above the bar. The button appears only when buttonData is non-null,
 * and animateContentSize animates its size changes, for example when its text changes length.
 */
@Composable
fun ValreBexBottomBar(
    modifier: Modifier = Modifier,
    buttonData: ActionButtonData? = null
) {
    Column(modifier = modifier) {
        Divider()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.bottomBarBackground)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // A null buttonData leaves an empty bar that keeps its background and 8dp vertical
            // padding.
            if (buttonData != null) {
                ActionButton(
                    buttonData = buttonData,
                    modifier = Modifier.align(Alignment.CenterEnd).animateContentSize()
                )
            }
        }
    }
}

/**
 * Emits its rows straight into the caller's layout without a container of its own, so they stack
 * in whatever Column calls it. Three rows always appear, and a fourth appears only when
 * showUpToDateInfo is true.
 */
@Composable
fun ValreBexBulletPoints(showUpToDateInfo: Boolean) {
    Row(modifier = Modifier.padding(8.dp)) {
        Text(text = "\u2022 ", modifier = Modifier.padding(end = 4.dp), color = MaterialTheme.colors.primaryText)
        Text(
            text = stringResource(id = R.string.valrebex_automatically_approved),
            color = MaterialTheme.colors.primaryText
        )
    }
    Row(modifier = Modifier.padding(8.dp)) {
        Text(text = "\u2022 ", modifier = Modifier.padding(end = 4.dp), color = MaterialTheme.colors.primaryText)
        Text(
            text = stringResource(id = R.string.valrebex_address_sharing),
            color = MaterialTheme.colors.primaryText
        )
    }
    Row(modifier = Modifier.padding(8.dp)) {
        Text(text = "\u2022 ", modifier = Modifier.padding(end = 4.dp), color = MaterialTheme.colors.primaryText)
        Text(
            text = stringResource(id = R.string.valrebex_coordinate_movein),
            color = MaterialTheme.colors.primaryText
        )
    }
    if (showUpToDateInfo) {
        Row(modifier = Modifier.padding(8.dp)) {
            Text(text = "\u2022 ", modifier = Modifier.padding(end = 4.dp), color = MaterialTheme.colors.primaryText)
            Text(
                text = stringResource(id = R.string.valrebex_uptodate_info),
                color = MaterialTheme.colors.primaryText
            )
        }
    }
}

/**
 * Stateless card. Tapping anywhere on it calls onToggle only when isEnabled is true, and it never
 * flips isChecked itself. The checkbox and text colors change only after the caller passes a new
 * isChecked.
 */
@Composable
fun ValreBexToggleCard(
    isEnabled: Boolean,
    isChecked: Boolean,
    onToggle: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(width = 1.dp, color = MaterialTheme.colors.cardBorder, shape = RoundedCornerShape(12.dp))
            .background(MaterialTheme.colors.surface)
            .clickable(enabled = isEnabled, onClick = { onToggle() })
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppCheckbox(checked = isChecked, modifier = Modifier.size(24.dp), enabled = isEnabled)
        HorizontalSpacer(8.dp)
        Column {
            // When the card is checked, both lines switch to the highlighted color. Otherwise the
            // title uses the primary color and the subtitle the secondary color.
            Text(
                text = stringResource(id = R.string.valrebex_enable_instant_book),
                color = if (isChecked) MaterialTheme.colors.highlightedText else MaterialTheme.colors.primaryText,
                style = BodyBoldStyle
            )
            Text(
                text = stringResource(id = R.string.valrebex_autoapprove_reservation_requests),
                color = if (isChecked) MaterialTheme.colors.highlightedText else MaterialTheme.colors.secondaryText,
                style = BodyStyle
            )
        }
    }
}

/**
 * The sheet starts hidden, and skipHalfExpanded means it moves straight between hidden and fully
 * expanded. The scrim is ScrimBase composited over the default scrim color.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ValreBexScreen(
    state: ScreenState,
    modifier: Modifier = Modifier
) {
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // The sheet content is empty, and nothing in this function changes sheetState.
    ModalBottomSheetLayout(
        sheetContent = {},
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        scrimColor = ScrimBase.compositeOver(ModalBottomSheetDefaults.scrimColor)
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            ValreBexContent(state)
        }
    }
}

@Composable
fun ValreBexHeader(title: String) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Image(
            painter = painterResource(id = R.drawable.ic_lightning_circle_fill),
            contentDescription = "Instant Book Icon"
        )
        Spacer(modifier = Modifier.height(18.dp))
        Text(text = title, color = MaterialTheme.colors.primaryText, style = HeadlineStyle)
    }
}

/**
 * The outer Column holds the scrolling area and then the bottom bar. Because the bar sits outside
 * verticalScroll, it stays put while the content above it scrolls.
 */
@Composable
fun ValreBexContent(state: ScreenState) {
    Column {
        // Stores the height in pixels. It starts at 0, so the first frames have no status bar
        // offset until the effect sets a value, and remember keeps that value across
        // recompositions.
        val (statusBarHeight, setStatusBarHeight) = remember { mutableStateOf(0) }
        val context = LocalContext.current
        // Measures the status bar so the content starts below it
        LaunchedEffect(Unit) {
            // getIdentifier returns 0 when the dimension is not found. The check then leaves the
            // height at 0, and the content keeps only its fixed top padding.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                setStatusBarHeight(context.resources.getDimensionPixelSize(resourceId))
            }
        }
        // imePadding is applied outside the scroll so the keyboard shrinks the viewport. The
        // paddings after verticalScroll pad the scrolled content, so they scroll with it. The top
        // inset is 52dp plus the converted status bar height plus 16dp. For example, if pxToDp
        // yields 24dp, the inset is 52 + 24 + 16 = 92dp.
        Column(
            modifier = Modifier
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(top = 52.dp)
                .padding(top = pxToDp(statusBarHeight))
                .padding(vertical = 16.dp)
                .animateContentSize()
        ) {
            // Placed first, so when the warning is shown it appears above the header and pushes
            // everything below it down.
            approvalRateSection(
                showSection = state.showApprovalRateNotification,
                onClick = state.onViewApprovalClicked
            )
            ValreBexHeader(title = stringResource(id = R.string.valrebex_title))
            Column(modifier = Modifier.padding(16.dp)) {
                ValreBexBulletPoints(showUpToDateInfo = state.showUpdateBullet)
                VerticalSpacer(16.dp)
                ValreBexToggleCard(
                    isEnabled = state.checkboxEnabled,
                    isChecked = state.checkboxSelected,
                    onToggle = state.onCheckboxClicked
                )
                VerticalSpacer(24.dp)
                Text(
                    text = stringResource(id = R.string.valrebex_approval_warning),
                    color = MaterialTheme.colors.secondaryText,
                    style = CaptionStyle
                )
                // The lambda reads state.onLearnMoreClicked at tap time instead of passing the
                // reference directly. Either way, it calls the callback from the state used in
                // this composition.
                TextLinkButton(
                    onClick = { state.onLearnMoreClicked() },
                    text = stringResource(id = R.string.learn_more),
                    textStyle = LinkStyle,
                    trailingIcon = painterResource(id = R.drawable.ic_arrow_external_link)
                )
            }
        }
        // A null actionButtonData still draws the divider and an empty bar.
        ValreBexBottomBar(buttonData = state.actionButtonData)
    }
}
