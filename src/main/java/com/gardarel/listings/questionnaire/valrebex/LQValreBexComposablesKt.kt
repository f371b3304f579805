/*
 * Shows a questionnaire screen where the user picks between an opt-in and an opt-out option,
 * beneath a badge heading and three benefit rows, with a link and a footer action button.
 * Everything visible comes from one LQValreBexViewModel.ScreenState. Its selectionState decides
 * which option card is selected and whether the cards accept clicks. Its callbacks are passed
 * unchanged to the cards, the link and the footer button. The only local state is a top offset,
 * read once from SharedPreferences after first composition, which pushes the scrolling content
 * down.
 */
package com.gardarel.listings.questionnaire.valrebex

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardarel.appresources.R as StringsR
import com.gardarel.appresources.material2.components.ActionButton
import com.gardarel.appresources.material2.components.LinkTextButton
import com.gardarel.appresources.material2.components.RadioIndicator
import com.gardarel.appresources.material2.helpers.HorizontalSpacer
import com.gardarel.appresources.material2.helpers.VerticalSpacer
import com.gardarel.appresources.material2.helpers.cardSurface
import com.gardarel.appresources.material2.helpers.conditional
import com.gardarel.appresources.material2.helpers.pxToDp
import com.gardarel.appresources.material2.helpers.toScaledDp
import com.gardarel.listings.R
import theme.AppTypography
import theme.backgroundPrimary
import theme.dividerColor
import theme.optionSelectedBackground
import theme.optionUnselectedBackground
import theme.textInverse
import theme.text
import theme.textSecondary
import uikit.ActionButtonData
import uikit.ScrimColor

/**
 * A fixed ScreenState with the opt-in option selected, four no-op lambdas and a button labelled
 * Next, so the screen can be built without a view model.
 */
private val previewState = LQValreBexViewModel.ScreenState(
    LQValreBexViewModel.SelectionState.OptIn,
    {},
    {},
    {},
    {},
    ActionButtonData("Next", onClick = {})
)

/**
 * Entry point for the Instant Book questionnaire screen, hosted in a modal bottom sheet layout.
 *
 * @param state [LQValreBexViewModel.ScreenState] containing all UI data and callbacks.
 * @param modifier Optional [Modifier] for the outer layout container.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ValreBexBottomSheet(
    state: LQValreBexViewModel.ScreenState,
    modifier: Modifier = Modifier
) {
    // The sheet starts Hidden, and nothing in this file ever shows it. Only the layout's main
    // content is seen, and the scrim applies only when the sheet is opened.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // The sheet content is empty. The screen lives in the layout's body lambda, so the top-rounded
    // shape and scrim only matter if the sheet is expanded.
    ModalBottomSheetLayout(
        sheetContent = {},
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp
        ),
        scrimColor = ScrimColor.copy(alpha = ContentAlpha.medium),
    ) {
        // The caller's modifier is applied here, then fillMaxSize, so callers can add to the
        // container but it always fills the available space.
        Box(modifier = modifier.fillMaxSize()) {
            ScreenContent(state = state)
        }
    }
}

/**
 * Content for the Instant Book screen inside the modal bottom sheet.
 *
 * This composable is responsible for rendering the main content of the screen,
 * including the badge, title, feature list, selection options, and action buttons.
 *
 * @param state [LQValreBexViewModel.ScreenState] containing all UI data and callbacks.
 */
@Composable
private fun ScreenContent(
    state: LQValreBexViewModel.ScreenState,
) {
    Column {
        // Holds a pixel value, not dp, and starts at 0. On the first frames only the fixed
        // paddings apply, until the effect below stores the saved value.
        val (progressBarPadding, setProgressBarPadding) = remember {
            mutableIntStateOf(0)
        }
        // Get the top padding of this screen dynamically from SharedPreferences.
        val context = LocalContext.current // Retrieve the current context

        // Use LaunchedEffect to fetch from SharedPreferences once the composable is first launched
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once each time this composable enters composition. A
            // missing key yields 0, which leaves the extra top padding at zero.
            val sharedPreferences = context.getSharedPreferences("lq_data_pref", Context.MODE_PRIVATE)
            setProgressBarPadding(sharedPreferences.getInt("lq_data_pref_prog_height", 0))
        }
        // weight(1f) gives the scroll area all height left after the footer, so the footer stays
        // at the bottom while this part scrolls. The top paddings stack: with a saved value of 0,
        // the top inset is 52 + 0 + 16 = 68dp, and the bottom inset is 16dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                // Adding padding manually in the bottom sheet.
                .padding(top = 52.dp)
                .padding(top = progressBarPadding.pxToDp())
                .padding(vertical = 16.dp)
                .animateContentSize()
        ) {
            // Badge
            ValreBexBadge(
                contentDescription = stringResource(StringsR.string.lq_ib_title),
            )

            // Gives the feature list, the options and the link a 16dp inset on every side. The
            // badge above sets its own 16dp horizontal padding instead.
            Column(modifier = Modifier.padding(16.dp)) {
                // Benefits List
                ValreBexFeatureList()

                VerticalSpacer(16.dp)

                // Selection Options (Opt-In / Opt-Out)
                SelectionOptions(
                    selectionState = state.selectionState,
                    onOptInClicked = state.onOptInClicked,
                    onOptOutClicked = state.onOptOutClicked
                )

                // How Instant Book works link
                LinkTextButton(
                    { state.onHowValreBexWorkClicked() },
                    stringResource(StringsR.string.lq_ib_how_it_works),
                    Modifier
                        .padding(top = 32.dp)
                        .fillMaxWidth(),
                    AppTypography.button
                )
            }
        }

        // Next Button
        NextButtonFooter(actionButtonData = state.actionButtonData)
    }
}

/**
 * Draws a divider and a right-aligned action button over the primary background. The same modifier
 * parameter is passed to the Column, the Box and the button.
 */
@Composable
private fun NextButtonFooter(
    modifier: Modifier = Modifier,
    actionButtonData: ActionButtonData?,
) {
    Column(modifier = modifier) {
        Divider()
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundPrimary)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // When actionButtonData is null, the divider and the padded, coloured strip still
            // render, just without a button.
            if (actionButtonData != null) {
                ActionButton(
                    actionButtonData,
                    modifier
                        .align(Alignment.CenterEnd)
                        .animateContentSize()
                )
            }
        }
    }
}

@Composable
private fun ValreBexFeatureList() {
    // Each pair is an icon drawable and a string resource. List order is display order.
    val features = listOf(
        R.drawable.ic_lq_ib_benefit_one to StringsR.string.lq_ib_benefit_one,
        R.drawable.ic_lq_ib_benefit_two to StringsR.string.lq_ib_benefit_two,
        R.drawable.ic_lq_ib_benefit_three to StringsR.string.lq_ib_benefit_three,
    )
    Column {
        // With three entries, dividers appear only before index 1 and index 2, so there are two
        // dividers and none above the first row or below the last.
        features.forEachIndexed { index, (iconRes, textRes) ->
            // Separate consecutive items, indented past the icon column
            if (index > 0) {
                Divider(
                    modifier = Modifier.padding(start = 32.sp.toScaledDp()),
                    color = MaterialTheme.colors.dividerColor
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp)
            ) {
                // The icon has no content description, so accessibility services rely on the text
                // next to it.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(24.sp.toScaledDp()),
                    tint = MaterialTheme.colors.text
                )
                HorizontalSpacer(8.dp)
                // The minimum height equals the icon size. This centres a short label vertically
                // against the icon, while longer text can grow the row.
                Box(
                    modifier = Modifier.heightIn(min = 24.sp.toScaledDp()),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(textRes),
                        color = MaterialTheme.colors.text,
                        style = AppTypography.button
                    )
                }
            }
        }
    }
}

/**
 * The contentDescription argument is shown as the visible headline text. The badge image uses its
 * own fixed description string instead.
 */
@Composable
private fun ValreBexBadge(
    contentDescription: String,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Image(
            painter = painterResource(R.drawable.ic_instant_book_badge),
            contentDescription = "Instant Book Icon"
        )
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = contentDescription,
            color = MaterialTheme.colors.text,
            style = AppTypography.headline
        )
    }
}

@Composable
private fun SelectionOptionCard(
    enabled: Boolean,
    selected: Boolean,
    title: String,
    description: String,
    onClick: () -> Unit,
) {
    // Each of the three colours animates whenever selected flips, so the card background, title
    // and description fade together between the two states.
    val containerColor by animateColorAsState(
        if (selected) {
            MaterialTheme.colors.optionSelectedBackground
        } else {
            MaterialTheme.colors.optionUnselectedBackground
        }
    )
    val titleColor by animateColorAsState(
        if (selected) {
            MaterialTheme.colors.textInverse
        } else {
            MaterialTheme.colors.text
        }
    )
    val descriptionColor by animateColorAsState(
        if (selected) {
            MaterialTheme.colors.textInverse
        } else {
            MaterialTheme.colors.textSecondary
        }
    )
    // Each paired conditional applies exactly one branch. A disabled card is dimmed as a whole,
    // drawn with no shadows and has no clickable, so onClick cannot fire. Because clickable comes
    // after the outer 4dp padding and the surface, the touch area is the card itself. The inner
    // 16/12dp padding sits inside that area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .conditional(!enabled) { alpha(ContentAlpha.disabled) }
            .padding(4.dp)
            .conditional(enabled) { cardSurface(backgroundColor = containerColor) }
            .conditional(!enabled) { cardSurface(backgroundColor = containerColor, shadows = emptyList()) }
            .conditional(enabled) { clickable { onClick() } }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The radio indicator gets both selected and enabled, so it matches the card's state and
        // dimming.
        RadioIndicator(selected, Modifier.size(20.dp), enabled)
        HorizontalSpacer(12.dp)
        Column {
            Text(
                text = title,
                color = titleColor,
                style = AppTypography.subtitle
            )
            Text(
                text = description,
                color = descriptionColor,
                style = AppTypography.button
            )
        }
    }
}

/**
 * Maps the selection state onto the two cards. For example, Loading makes enabled false and both
 * selected flags false, so both cards are dimmed, unselected and ignore clicks. OptIn enables both
 * cards and selects only the first.
 */
@Composable
fun SelectionOptions(
    selectionState: LQValreBexViewModel.SelectionState,
    onOptInClicked: () -> Unit,
    onOptOutClicked: () -> Unit,
) {
    Column {
        val enabled = selectionState != LQValreBexViewModel.SelectionState.Loading
        val optInSelected = selectionState == LQValreBexViewModel.SelectionState.OptIn
        val optOutSelected = selectionState == LQValreBexViewModel.SelectionState.OptOut
        SelectionOptionCard(
            enabled,
            optInSelected,
            stringResource(StringsR.string.lq_ib_opt_in_title),
            stringResource(StringsR.string.lq_ib_opt_in_description),
            onOptInClicked
        )
        VerticalSpacer(8.dp)
        SelectionOptionCard(
            enabled,
            optOutSelected,
            stringResource(StringsR.string.lq_ib_opt_out_title),
            stringResource(StringsR.string.lq_ib_opt_out_description),
            onOptOutClicked
        )
    }
}
