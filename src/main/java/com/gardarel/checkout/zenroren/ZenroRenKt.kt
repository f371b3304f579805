/*
 * Builds the Compose UI for a checkout time step. A scrolling column shows the listing's
 * reservation title, a start-date row and a duration dropdown, then optional proration info and a
 * divider, with a footer from showExitDialog below it. BottomSheetHost wraps ScreenContent in
 * showModalBottomSheet and turns the setBottomSheet callback it receives into the two click
 * handlers ScreenContent needs. Data flows one way from TimeStepViewModel.ScreenState. User
 * actions go back through callbacks on that state, such as datePickerRequested and each option's
 * onOptionClickedAction. The only state kept inside this UI is the dropdown's open flag, which
 * OptionDropdown holds itself.
 */
package com.gardarel.checkout.zenroren

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.animateColorAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import checkout.flow.showExitDialog
import app.billing.ProratedTotalDetailsState
import app.pricing.COSummaryDialogInfo
import pricing.showModalBottomSheet
import app.review.Resource
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import com.gardarel.js.R
import androidx.compose.material.Divider as HorizontalDivider

/**
 * Generic over T, so the caller supplies both how an option is labelled (text) and what a click
 * does (onOptionClicked). ScreenContent passes the ItemValueSelector and ItemClickHandler objects.
 * The field shows a fixed est-duration caption above selectedValue, and tapping it opens a
 * DropdownMenu.
 */
@Composable
fun <T> OptionDropdown(
    selectedValue: String?,
    options: List<T>,
    onOptionClicked: (T) -> Unit,
    text: (T) -> String,
) {
    // The open flag is remembered across recompositions and starts closed. It is flipped by
    // tapping the field, cleared on dismiss and also handed to DismissAction with each item.
    val expanded = remember { mutableStateOf(false) }

    // The chevron sits at 0° while closed and at 180° while open, and animateFloatAsState eases
    // between the two on every toggle.
    val target = if (expanded.value) 180f else 0f
    val arrowRotationDegree by animateFloatAsState(target)

    // Both colors are animated, so a change in the theme colors fades in rather than jumping.
    val borderColor by animateColorAsState(AppColorPalette.background(MaterialTheme.colors))
    val textColor by animateColorAsState(AppColorPalette.text(MaterialTheme.colors))

    val shape = MaterialTheme.shapes.small

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, shape = shape)
            .clip(shape)
            .clickable {
                // Tapping toggles the flag, so a second tap on the field closes the menu as well
                // as opening it.
                expanded.value = !expanded.value
            }
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.est_duration_caps),
                    style = Typography.bodyMedium,
                    color = AppColorPalette.text(MaterialTheme.colors)
                )
                // When selectedValue is null, an empty placeholder Text is still drawn, so the
                // second line keeps its place in the layout.
                selectedValue?.let {
                    Text(
                        text = selectedValue,
                        style = Typography.bodyLarge,
                        color = textColor
                    )
                } ?: run {
                    Text(
                        text = "",
                        style = Typography.bodyLarge,
                        color = AppColorPalette.placeholder(MaterialTheme.colors)
                    )
                }
            }
            Icon(
                modifier = Modifier.rotate(arrowRotationDegree),
                painter = painterResource(R.drawable.ic_chevron_down_bold),
                contentDescription = null,
                tint = AppColorPalette.icon(MaterialTheme.colors)
            )
        }
        // The menu width is 80% of the available width rather than matched to the field.
        DropdownMenu(
            modifier = Modifier.fillMaxWidth(fraction = 0.8f),
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }) {

            // Dividers go only between items, so n options give n-1 dividers; for example, three
            // options give two. An empty list opens an empty menu.
            options.forEachIndexed { index, option ->
                if (index != 0) {
                    HorizontalDivider(color = AppColorPalette.divider(MaterialTheme.colors))
                }
                // Each item's click goes through DismissAction, built from the handler, that
                // item's option and the expanded state.
                DropdownMenuItem(
                    onClick = DismissAction(onOptionClicked, option, expanded),
                ) {
                    Text(text = text(option))
                }
            }
        }
    }
}

/**
 * Shows an info icon beside a label formatted with the given ordinal day-of-month string, with
 * both tinted in the infoIcon color. Any click behavior comes from the modifier the caller passes
 * in.
 */
@Composable
fun ProrationInfoRow(
    recurrenceDayOfMonthOrdinalNumber: String,
    modifier: Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_circle),
            contentDescription = "",
            colorFilter = ColorFilter.tint(AppColorPalette.infoIcon(MaterialTheme.colors)),
        )
        HorizontalSpacer(8.dp)
        Text(
            text = stringResource(
                R.string.this_host_requires_proration_info_label,
                recurrenceDayOfMonthOrdinalNumber
            ),
            color = AppColorPalette.infoIcon(MaterialTheme.colors),
            style = Typography.bodyLarge
        )
    }
}

@Composable
fun StartDateRow(
    screenState: TimeStepViewModel.ScreenState
) {
    val shape = MaterialTheme.shapes.small
    // Modifier order matters here: padding comes last, so the border and the clickable area both
    // enclose the padded content.
    Row(
        modifier = Modifier
            .border(1.dp, AppColorPalette.background(MaterialTheme.colors), shape = shape)
            .clickable(enabled = !screenState.showRequireTodayAsStartDate) {
                screenState.datePickerRequested()
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.start_date_caps),
                style = Typography.bodyMedium,
                color = AppColorPalette.text(MaterialTheme.colors)
            )
            Text(
                text = screenState.displayDatePickerText,
                style = Typography.bodyLarge,
                color = AppColorPalette.text(MaterialTheme.colors)
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_calendar),
            contentDescription = null,
            tint = AppColorPalette.icon(MaterialTheme.colors)
        )
    }
}

/**
 * Draws an empty full-width card with a border and an 8dp shadow. This name would clash with the
 * Material Divider, which this file therefore imports as HorizontalDivider.
 */
@Composable
fun Divider() {
    val dividerColor = AppColorPalette.divider(MaterialTheme.colors)
    val shape = MaterialTheme.shapes.small
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, dividerColor, shape = shape)
            .shadow(8.dp, shape = shape)
    ) {}
}

/**
 * The upper column scrolls and is padded below the status bar. The footer column sits after it,
 * outside the scroll, so the footer is not scrolled with the content.
 */
@Composable
fun ScreenContent(
    screenState: TimeStepViewModel.ScreenState,
    dialogInfo: Resource<COSummaryDialogInfo>?,
    showProratedInfoSheet: () -> Unit,
    showReservationInfo: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(16.dp)
            Text(
                text = stringResource(
                    R.string.X_reservation,
                    screenState.listingTitle
                ),
                style = Typography.headlineMedium,
                color = AppColorPalette.text(MaterialTheme.colors)
            )
            VerticalSpacer(16.dp)

            StartDateRow(screenState = screenState)
            VerticalSpacer(10.dp)
            // Null when no duration option has isSelected set. If several are selected, the
            // first one wins.
            val selectedDurationOption =
                screenState.durationSelectionOptions.firstOrNull { it.isSelected }
            // The option objects themselves are the dropdown's T. The shown selection therefore
            // comes from each option's isSelected in the state, not from the dropdown.
            OptionDropdown(
                selectedValue = selectedDurationOption?.option,
                options = screenState.durationSelectionOptions,
                onOptionClicked = ItemClickHandler,
                text = ItemValueSelector
            )
            // recurrenceDayOfMonthOrdinalNumber is forced non-null with !! whenever
            // showProratedPaymentInfo is true. The state must set both together, or composition
            // throws a NullPointerException.
            if (screenState.showProratedPaymentInfo) {
                VerticalSpacer(12.dp)
                ProrationInfoRow(
                    recurrenceDayOfMonthOrdinalNumber = screenState.recurrenceDayOfMonthOrdinalNumber!!,
                    modifier = Modifier.clickable {
                        showProratedInfoSheet()
                    }
                )
            }
            // The divider appears only when today is required as the start date, which is the same
            // flag that disables the start-date row.
            if (screenState.showRequireTodayAsStartDate) {
                VerticalSpacer(12.dp)
                Divider()
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The footer's click callback ignores its argument and always calls
            // showReservationInfo.
            showExitDialog(
                dialogInfo,
                { _ -> showReservationInfo() },
                screenState.footerButtonData
            )
        }
    }
}

/**
 * showModalBottomSheet receives dialogInfo and prorated, and passes setBottomSheet to the content
 * lambda that hosts ScreenContent.
 */
@Composable
fun BottomSheetHost(
    screenState: TimeStepViewModel.ScreenState,
    dialogInfo: Resource<COSummaryDialogInfo>?,
    prorated: ProratedTotalDetailsState?
) {
    showModalBottomSheet(dialogInfo, prorated) { setBottomSheet ->
        ScreenContent(
            screenState = screenState,
            dialogInfo = dialogInfo,
            showProratedInfoSheet = remember(setBottomSheet) { ProratedPolicyClick(setBottomSheet) },
            showReservationInfo = remember(setBottomSheet) { ReservationInfoClick(setBottomSheet) }
        )
    }
}
