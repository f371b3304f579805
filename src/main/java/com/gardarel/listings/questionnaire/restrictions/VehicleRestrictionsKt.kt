/*
 * Draws the vehicle restrictions questionnaire screen in Compose. RestrictionsSheet puts
 * RestrictionsContent inside a modal bottom sheet used for help text. RestrictionsContent lays out
 * a header, an optional reminder banner, one row per RestrictionItem and a bottom button bar.
 * Every label, selection and callback comes from RestrictionsScreenState, and the rows pass group,
 * option and checkbox clicks straight back to its lambdas without holding any selection state of
 * their own. Help clicks travel up from VehicleGroupRow through RestrictionsContent to
 * RestrictionsSheet, which stores the HelpText and then opens the sheet.
 */
package com.gardarel.listings.questionnaire.restrictions

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.ExpansionState
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.HelpText
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.RestrictionItem
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.RestrictionItem.GroupItem
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.RestrictionItem.OptionItem
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.RestrictionsScreenState
import com.gardarel.listings.questionnaire.restrictions.RestrictionsModel.SelectionState
import com.gardarel.models.DisallowedVehicleGroup
import com.gardarel.models.VehicleDisplayNames
import com.gardarel.models.VehicleIcons
import com.gardarel.models.VehicleOption
import app.button.drawButtonData as ButtonFromData
import components.RetryAction
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import com.gardarel.appresources.material2.helpers.pxToDp
import app.ui.theme.ActionButtonData
import app.ui.theme.AppColorPalette
import com.gardarel.appresources.CheckboxState
import designsystem.IgnoreCheckbox
import app.ui.theme.Typography
import theme.backgroundSecondary
import designsystem.placeholderBase
import designsystem.placeholderHighlight
import theme.textBody
import app.ui.theme.textPrimary
import theme.textSecondary
import kotlinx.coroutines.launch
import modifiers.iconSize

// Sample state covering every group, option and divider variant.
private val sampleRestrictions = run {
    val names = VehicleDisplayNames("Passenger cars", "Passenger cars", "Vehicles", "No cars")
    val option = VehicleOption("cars", names, VehicleIcons("abc", "def"), 0)
    // The group starts with an empty option list, and each copy below changes only its
    // displayName, so no group here carries real options.
    val group = DisallowedVehicleGroup(displayName = "Vehicles allowed", disallowedVehicleOptions = listOf())
    val boatHelpText = HelpText(
        "What classifies a boat?",
        "A boat is a watercraft of a large range of types and sizes, but generally smaller than a ship, which is distinguished by its larger size, shape, cargo or passenger capacity, or its ability to carry boats."
    )
    // The base group item has null help text, so copies that pass groupItem.helpText show no help
    // icon. In this sample that applies to "Vehicles allowed" and "Other vehicle types allowed",
    // while every other group shows boatHelpText.
    val groupItem = GroupItem(group, SelectionState.SELECTED, ExpansionState.EXPANDED, null)
    // Option copies below override only the display names, the selection or the divider flag, so
    // the remaining arguments stay as set here.
    val optionItem = OptionItem(option, SelectionState.SELECTED, null, false)
    // Because shouldScroll is true, RestrictionsContent shows the ReminderNotice above the rows
    // for this state.
    RestrictionsScreenState(
        title = "Review space restrictions",
        subtitle = "Set expectations for renters of what they can store.",
        shouldScroll = true,
        items = listOf(
            groupItem.copy(
                group = group.copy(displayName = "Vehicles allowed"),
                selection = SelectionState.PARTIALLY_SELECTED,
                expansion = ExpansionState.EXPANDED,
                helpText = groupItem.helpText,
            ),
            optionItem.copy(
                option = option.copy(displayNames = names.withPositivePlural("Passenger cars")),
                selection = SelectionState.DESELECTED,
            ),
            optionItem.copy(
                option = option.copy(displayNames = names.withPositivePlural("Motorcycles or scooters")),
            ),
            optionItem.copy(
                option = option.copy(displayNames = names.withPositivePlural("Off-road or snow vehicle")),
                divider = true,
            ),
            groupItem.copy(
                group = group.copy(displayName = "Boats or watercraft allowed"),
                selection = SelectionState.SELECTED,
                expansion = ExpansionState.NOT_EXPANDABLE,
                helpText = boatHelpText,
            ),
            groupItem.copy(
                group = group.copy(displayName = "RVs allowed"),
                selection = SelectionState.DESELECTED,
                expansion = ExpansionState.NOT_EXPANDABLE,
                helpText = boatHelpText,
            ),
            groupItem.copy(
                group = group.copy(displayName = "Trailers allowed"),
                selection = SelectionState.SELECTED,
                expansion = ExpansionState.NOT_EXPANDABLE,
                helpText = boatHelpText,
            ),
            groupItem.copy(
                group = group.copy(displayName = "Other vehicle types allowed"),
                selection = SelectionState.SELECTED,
                expansion = ExpansionState.COLLAPSED,
                helpText = groupItem.helpText,
            ),
            groupItem.copy(
                group = group.copy(displayName = "Self storage items allowed"),
                selection = SelectionState.SELECTED,
                expansion = ExpansionState.NOT_EXPANDABLE,
                helpText = boatHelpText,
            ),
        ),
        buttonData = ActionButtonData("Next") { },
        onGroupClick = {},
        onOptionClick = {},
        onIgnoreGroup = {},
    )
}

/**
 * Hosts the screen inside a ModalBottomSheetLayout whose sheet shows the help text for whichever
 * group's help icon was tapped last. The sheet starts hidden, and skipHalfExpanded makes it move
 * straight between hidden and fully expanded. The stored tooltip stays set after the sheet is
 * closed, so its content remains visible while the hide animation runs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RestrictionsSheet(
    state: RestrictionsScreenState,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // Holds what the sheet displays. It starts as Idle, which draws nothing, and is replaced on
    // every help click.
    val (toggle, setToggle) = remember { mutableStateOf<ToolTipState>(ToolTipState.Idle) }
    val scope = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // The scrim is neutralDark composited over the default scrim color, which gives a darker
    // backdrop behind the open sheet.
    ModalBottomSheetLayout(
        sheetContent = {
            ToolTipContent(toolTipData = toggle)
        },
        sheetState = scope,
        sheetShape = RoundedCornerShape(
            topStart = 20.dp,
            topEnd = 20.dp,
        ),
        scrimColor = AppColorPalette.neutralDark.compositeOver(ModalBottomSheetDefaults.scrimColor)
    ) {
        Box(modifier = modifier.fillMaxSize()) {
            // The tooltip is set before show() is launched, so the sheet already has the new help
            // text when it starts to expand. Its close action hides the same sheet state through
            // the same coroutine scope.
            RestrictionsContent(state = state, onHelpClick = { helpText ->
                setToggle(
                    ToolTipState.ShowToolTip(
                        toolTip = helpText,
                        closeAction = { coroutineScope.launch { scope.hide() } }
                    )
                )
                coroutineScope.launch { scope.show() }
            })
        }
    }
}

/**
 * Bottom bar with a divider above a padded strip. When buttonData is null the strip is still drawn
 * with its 8dp vertical padding but holds no button.
 */
@Composable
internal fun NextButtonRow(
    buttonData: ActionButtonData? = null,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Divider()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.backgroundSecondary)
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The button is aligned to the end of the strip, and animateContentSize animates
            // changes in its size, such as a new label.
            buttonData?.let {
                ButtonFromData(
                    buttonData = buttonData,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .animateContentSize()
                )
            }
        }
    }
}

/**
 * Stacks the scrollable questionnaire above NextButtonRow. weight(1f, fill = false) lets the list
 * take only the height it needs, up to the space left, so the button bar stays directly below it
 * rather than scrolling away.
 */
@Composable
internal fun RestrictionsContent(
    state: RestrictionsScreenState,
    onHelpClick: (HelpText) -> Unit,
) {
    Column {

        // Counter in pixels that adds to the top padding. It starts at 0 and the effect below sets
        // it to 0 once when the content enters composition.
        val (selectionCounter, setSelectionCounter) = remember { mutableStateOf(0) }
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            setSelectionCounter(0)
        }
        // Padding on this column adds up: top is 52dp plus the counter converted to dp plus 16dp,
        // and bottom is 16dp. With the counter at 0, that is 68dp on top and 16dp below.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(top = 52.dp)
                .padding(top = pxToDp(selectionCounter))
                .padding(vertical = 16.dp)
                .animateContentSize()
        ) {
            HeaderText(
                state.title,
                state.subtitle,
            )
            // The wrapper animates its own height, so the reminder expands or collapses smoothly
            // when shouldScroll changes.
            Column(modifier = Modifier.animateContentSize()) {
                if (state.shouldScroll) {
                    ReminderNotice()
                }
            }
            state.items.forEachIndexed { index, item ->
                when (item) {
                    is GroupItem -> {
                        VehicleGroupRow(
                            group = item,
                            onGroupClick = state.onGroupClick,
                            onHelpClick = onHelpClick,
                            onIgnoreClick = state.onIgnoreGroup,
                        )
                        // Groups get a divider only when they are not the last item and are not
                        // expanded, because an expanded group is followed by its option rows. In
                        // the sample, "Vehicles allowed" (expanded, index 0) gets none, "Boats..."
                        // (index 4) gets one, and "Self storage..." (last, index 8) gets none.
                        if (index != state.items.lastIndex && item.expansion != ExpansionState.EXPANDED) {
                            Divider(modifier = Modifier.padding(horizontal = 16.dp))
                        }
                    }

                    is OptionItem -> {
                        VehicleOptionRow(option = item, state.onOptionClick)
                        // Option rows draw a divider only when flagged and not last, with an extra
                        // 10dp above it. This is how the last option of an expanded group is
                        // separated from the next group.
                        if (item.divider && index != state.items.lastIndex) {
                            Divider(
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 10.dp)
                            )
                        }
                    }

                    is RestrictionItem.ErrorItem -> ErrorRetryRow(item = item)
                    // LoadingItem is matched as a single object, not by type. Any other
                    // RestrictionItem subtype draws nothing.
                    RestrictionItem.LoadingItem -> LoadingRow()
                    else -> {}
                }
            }
        }

        NextButtonRow(buttonData = state.buttonData)
    }
}

/**
 * Title is always shown. The subtitle and the 8dp gap above it appear only when subtitle is
 * non-null.
 */
@Composable
internal fun HeaderText(title: String, subtitle: String?) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            text = title,
            style = Typography.headlineSmall,
            color = MaterialTheme.colors.textPrimary,
        )
        subtitle?.let {
            VerticalSpacer(8.dp)
            Text(
                text = subtitle,
                style = Typography.bodyLarge,
                color = MaterialTheme.colors.textSecondary,
            )
        }
    }
}

/**
 * Row for one group, with a name, an optional help icon, an optional expand chevron and a
 * tri-state checkbox pushed to the end. Tapping the row and tapping the checkbox are separate
 * actions: the row reports onGroupClick, the checkbox reports onIgnoreClick, and both pass the
 * underlying DisallowedVehicleGroup.
 */
@Composable
internal fun VehicleGroupRow(
    group: GroupItem,
    onGroupClick: (DisallowedVehicleGroup) -> Unit,
    onHelpClick: (HelpText) -> Unit,
    onIgnoreClick: (DisallowedVehicleGroup) -> Unit,
) {
    // The outer 16dp padding plus the inner 8dp place the text 24dp from the edge, the same inset
    // as the 24dp padding on option rows. Clipping before clickable keeps the ripple inside the
    // rounded corners. Row clicks are turned off for NOT_EXPANDABLE groups.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                enabled = group.expansion != ExpansionState.NOT_EXPANDABLE,
                onClick = {
                    onGroupClick(group.group)
                }
            )
            .padding(horizontal = 8.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = group.group.displayName,
            color = MaterialTheme.colors.textPrimary,
            style = Typography.titleMedium
        )
        // The help icon appears only when the group has help text, and tapping it sends that
        // HelpText up to open the sheet.
        if (group.helpText != null) {
            HorizontalSpacer(10.dp)
            IconButton(
                onClick = { onHelpClick(group.helpText) },
                modifier = Modifier.size(20.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_help),
                    contentDescription = null
                )
            }
        }
        // The chevron is drawn only for groups that can expand. It animates to a 180° turn when
        // EXPANDED and back to 0° when COLLAPSED, so it flips rather than jumps.
        if (group.expansion != ExpansionState.NOT_EXPANDABLE) {
            HorizontalSpacer(10.dp)
            val rotation by animateFloatAsState(
                if (group.expansion == ExpansionState.EXPANDED) 180f else 0f
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down_bold),
                contentDescription = stringResource(id = R.string.expand_options),
                modifier = Modifier
                    .size(28.dp)
                    .rotate(rotation),
                tint = MaterialTheme.colors.textPrimary
            )
        }
        Spacer(Modifier.weight(1f))
        // The when covers all three SelectionState values: DESELECTED becomes Unchecked, SELECTED
        // becomes Checked and PARTIALLY_SELECTED becomes Mixed. A new SelectionState value would
        // stop this from compiling until it is mapped here.
        IgnoreCheckbox(
            checked = when (group.selection) {
                SelectionState.DESELECTED -> CheckboxState.Unchecked
                SelectionState.SELECTED -> CheckboxState.Checked
                SelectionState.PARTIALLY_SELECTED -> CheckboxState.Mixed
            },
            modifier = Modifier
                .size(28.dp)
                .clickable {
                    onIgnoreClick(group.group)
                },
        )

    }
}

/**
 * Row for one option, indented 24dp to line up with group text. It shows the option's
 * positivePlural name and a checkbox that reports the VehicleOption to onOptionClick.
 */
@Composable
internal fun VehicleOptionRow(
    option: OptionItem,
    onOptionClick: (VehicleOption) -> Unit,
) {
    Row(
        Modifier.padding(horizontal = 24.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = option.option.displayNames.positivePlural,
            color = MaterialTheme.colors.textBody,
            style = Typography.bodyLarge
        )
        Spacer(Modifier.weight(1f))
        // Uses the same three-way mapping as the group checkbox, so an option can also show Mixed
        // when its state is PARTIALLY_SELECTED.
        IgnoreCheckbox(
            checked = when (option.selection) {
                SelectionState.DESELECTED -> CheckboxState.Unchecked
                SelectionState.SELECTED -> CheckboxState.Checked
                SelectionState.PARTIALLY_SELECTED -> CheckboxState.Mixed
            },
            modifier = Modifier
                .size(28.dp)
                .clickable { onOptionClick(option.option) }
        )
    }
}

/**
 * Shows the ErrorItem's message with a localized retry label, inset and stretched to full width
 * like the other rows.
 */
@Composable
internal fun ErrorRetryRow(item: RestrictionItem.ErrorItem) {
    RetryAction(
        message = item.message,
        retryMessage = stringResource(R.string.retry),
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
    )

}

/**
 * Skeleton that copies VehicleOptionRow's padding and 28dp checkbox, so swapping loading rows for
 * real options does not shift the layout.
 */
@Composable
internal fun LoadingRow() {
    Row(
        Modifier.padding(horizontal = 24.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "Loading" text is never visible. It only gives the shimmer placeholder a text-sized
        // width, because visible is always true here.
        Text(
            "Loading",
            modifier = Modifier.placeholder(
                visible = true,
                color = MaterialTheme.colors.placeholderBase,
                shape = RoundedCornerShape(8.dp),
                highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.placeholderHighlight),
            ),
            color = MaterialTheme.colors.textBody,
            style = Typography.bodyLarge
        )
        Spacer(Modifier.weight(1f))
        IgnoreCheckbox(
            checked = CheckboxState.Unchecked,
            modifier = Modifier
                .size(28.dp)
                .placeholder(
                    visible = true,
                    color = MaterialTheme.colors.placeholderBase,
                    shape = RoundedCornerShape(8.dp),
                    highlight = PlaceholderHighlight.shimmer(MaterialTheme.colors.placeholderHighlight),
                )
        )
    }
}

/**
 * Sheet body for RestrictionsSheet. Idle draws nothing, and ShowToolTip draws the help title with
 * a close button beside it and the body text below.
 */
@Composable
fun ToolTipContent(toolTipData: ToolTipState) {
    when (toolTipData) {
        ToolTipState.Idle -> {}
        is ToolTipState.ShowToolTip -> {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = toolTipData.toolTip.title,
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colors.textPrimary,
                        style = Typography.titleMedium
                    )
                    // The close button runs the closeAction supplied by RestrictionsSheet, which
                    // hides the sheet.
                    IconButton(onClick = toolTipData.closeAction) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                }
                Text(
                    text = toolTipData.toolTip.body,
                    color = MaterialTheme.colors.textSecondary,
                    style = Typography.bodyLarge,
                )
            }
        }
    }
}

/**
 * Warning banner that RestrictionsContent shows only when state.shouldScroll is true. It shows an
 * exclamation icon, a reminder heading and an explanatory line of text.
 */
@Composable
fun ReminderNotice() {
    // Clip, background and border all use the same 12dp shape so the fill and the outline follow
    // the same rounded edge. The 12dp padding then insets the content inside the border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColorPalette.warningBackground)
            .border(1.dp, AppColorPalette.warningBorder, RoundedCornerShape(12.dp))
            .padding(12.dp)
            .animateContentSize()
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_exclamation_triangle),
            contentDescription = null,
            modifier = Modifier.iconSize(24.dp),
            tint = AppColorPalette.neutralDark
        )
        HorizontalSpacer(12.dp)
        // The text column takes all remaining width, so long text wraps instead of pushing past
        // the icon.
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(id = R.string.reminder),
                color = AppColorPalette.neutralDark,
                style = Typography.titleMedium
            )
            Text(
                text = stringResource(id = R.string.more_vehicle_types_allowed_means_you_will_more),
                color = AppColorPalette.neutralDark,
                style = Typography.bodySmall
            )
        }
    }
}
