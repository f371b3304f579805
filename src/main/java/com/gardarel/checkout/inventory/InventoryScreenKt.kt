/*
 * Builds the checkout step where the user says what they are storing: vehicle entries with a type,
 * an operating group and detail fields, plus a free-text box for other items, above a summary
 * footer. ScreenWithBottomSheet wraps InventoryScreen in a modal bottom sheet and turns its two
 * callbacks into requests for particular sheets. InventoryScreen splits the height between a
 * scrolling StorageTypeSection and the footer. StorageTypeSection shows the vehicle area and the
 * other-items box only when their states are Visible, and each vehicle box is drawn as an
 * Unselected or a Selected card. All edits leave through callbacks on the state objects, and the
 * only state held here is each dropdown's expanded flag.
 */
package com.gardarel.checkout.inventory

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.gardarel.js.R
import com.gardarel.models.VehicleDisplayNames
import com.gardarel.models.VehicleIcons
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.dmvitems.VehicleInfo
import checkout.flow.showExitDialog as SummaryFooter
import app.ui.theme.ActionButtonData as ButtonState
import app.ui.theme.RadioButtonImpl as RadioIndicator
import theme.bodyTextStyle as bodyStyle
import theme.headlineSmall as headlineStyle
import theme.titleTextStyle as sectionTitleStyle
import theme.titleTextStyle as subtitleStyle
import theme.textHeading
import theme.captionTextColor as textHint
import theme.text as textPrimary
import theme.textSecondary
import theme.titleTextColor as textTitle
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.compose3.thenIf
import app.button.drawButtonData
import app.billing.ProratedTotalDetailsState
import app.pricing.COSummaryDialogInfo as SummaryDialogInfo
import com.gardarel.checkout.summarydialog.SummaryDialogBottomSheetToShow
import pricing.showModalBottomSheet
import app.review.Resource

val DEFAULT_INDEX = 0

/**
 * Sample other-items state built from positional strings; the trailing empty lambda is its change
 * handler, so typing into a field bound to it changes nothing.
 */
private val previewOtherItemsState = InventoryState.OtherItemsState.Visible(
    "Storage items",
    "As a reminder, this host doesn\u2019t allow self storage items.",
    "Suitcase"
) {}

private val previewVehicleInfo = VehicleInfo(
    "boat_or_watercraft",
    "123456",
    "Honda",
    "Civic",
    "2019",
    "Black",
    "Drivable"
)

/**
 * Sample box with no type chosen, labelled "Vehicle 2", with do-nothing callbacks and true as its
 * last argument.
 */
private val previewUnselectedVehicleBox = InventoryState.VehicleBox.Unselected("Vehicle 2", {}, {}, true)

/**
 * Its key matches the selectedOptionKey of previewSelectedVehicleBox, so a dropdown given both
 * finds this option through firstOrNull and shows its singular name instead of the placeholder.
 */
private val previewVehicleOption = VehicleOption(
    "boat_or_watercraft",
    VehicleDisplayNames("Passenger car", "Passenger cars", "Vehicles", "No cars"),
    VehicleIcons("abc", "def"),
    0
)

/**
 * Sample selected box with id 0 and every field Visible, so VehicleInfoCard draws the details
 * section and the operating-group selector with Drivable checked.
 */
private val previewSelectedVehicleBox = InventoryState.VehicleBox.Selected(
    0,
    previewVehicleInfo,
    "Vehicle 1",
    "boat_or_watercraft",
    InventoryState.FieldState.Visible("123456"),
    InventoryState.FieldState.Visible("Honda"),
    InventoryState.FieldState.Visible("Civic"),
    InventoryState.FieldState.Visible("2019"),
    InventoryState.FieldState.Visible("Black"),
    InventoryState.OperatingGroupState.Visible(InventoryState.OperatingGroup.Drivable),
    true
)

/**
 * Sample vehicle area holding one option, one selected box and one unselected box, with an enabled
 * add button and callbacks that all do nothing.
 */
private val previewVehicleAreaState = InventoryState.VehicleAreaState.Visible(
    vehicleOptions = listOf(previewVehicleOption),
    vehicleBoxes = listOf(previewSelectedVehicleBox, previewUnselectedVehicleBox),
    addVehicleButton = ButtonState(text = "Add another vehicle", isEnabled = true, onClick = {}),
    onVehicleOptionSelected = { _, _ -> },
    onIdentifierChanged = { _, _ -> },
    onMakeChanged = { _, _ -> },
    onModelChanged = { _, _ -> },
    onYearChanged = { _, _ -> },
    onColorChanged = { _, _ -> },
    onDeleteVehicle = {},
    onOperatingGroupSelected = { _, _ -> },
)

/**
 * Root layout of the step: the scrolling inventory form above the summary footer, both on the
 * theme background.
 */
@Composable
fun InventoryScreen(
    screenState: InventoryState.ScreenState,
    summaryDialog: Resource<SummaryDialogInfo>?,
    showSummaryDialog: () -> Unit,
    showHostRestrictionDialog: () -> Unit,
) {
    // fillMaxSize lets the weighted section below take all height the footer does not use.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        // The keyboard inset is applied outside the scroll container, so the scrollable area
        // shrinks and focused fields can be scrolled above the keyboard. The section takes the
        // height that the footer leaves, so the footer's Next stays on screen.
        StorageTypeSection(screenState, showHostRestrictionDialog, Modifier.weight(1f).imePadding())
        Column {
            // The footer gets the summary resource, which may be null, and the footer state; its
            // callback is forwarded to showSummaryDialog.
            SummaryFooter(summaryDialog, { showSummaryDialog() }, screenState.summaryFooterState)
        }
    }
}

/**
 * Scrolling body of the form: heading, optional subtitle, the vehicle area, then the other-items
 * box, each shown only when its state says so.
 */
@Composable
fun StorageTypeSection(
    screenState: InventoryState.ScreenState,
    showHostRestrictionDialog: () -> Unit,
    modifier: Modifier,
) {
    // The caller's modifier comes first, so its weight and keyboard padding size the scroll
    // viewport; padding placed after verticalScroll lies inside the scrolled content and moves
    // with it.
    Box(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
    ) {
        Column {
            Text(
                text = stringResource(id = R.string.what_are_you_storing),
                color = MaterialTheme.colors.textHeading,
                style = headlineStyle
            )
            // A null subtitle draws nothing and leaves no gap.
            screenState.subtitle?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.textSecondary,
                    style = bodyStyle
                )
            }
            // Render each vehicle section
            val vehicleAreaState = screenState.vehicleAreaState
            // The type check smart-casts the state; any state other than Visible hides the whole
            // vehicle area.
            if (vehicleAreaState is InventoryState.VehicleAreaState.Visible) {
                VehicleAreaSection(
                    vehicleAreaState = vehicleAreaState,
                    showHostRestrictionDialog = showHostRestrictionDialog,
                )
            }

            // Other Items Section
            val otherItemsState = screenState.otherItemsState
            // As with vehicles, only a Visible state draws the other-items box.
            if (otherItemsState is InventoryState.OtherItemsState.Visible) {
                OtherItemsSection(otherItemsState)
            }
        }
    }
}

/**
 * Entry point that puts InventoryScreen inside showModalBottomSheet and maps its callbacks onto
 * the sheet to open.
 */
@Composable
fun ScreenWithBottomSheet(
    screenState: InventoryState.ScreenState,
    summaryDialog: Resource<SummaryDialogInfo>?,
    proratedTotalDetailsState: ProratedTotalDetailsState?,
) {
    // setBottomSheet comes from showModalBottomSheet. The footer's summary action asks for
    // ReservationInfo, and the dropdown's final menu item asks for RestrictedItemsInfo.
    showModalBottomSheet(summaryDialog, proratedTotalDetailsState) { setBottomSheet ->
        InventoryScreen(
            screenState = screenState,
            summaryDialog = summaryDialog,
            showSummaryDialog = { setBottomSheet(SummaryDialogBottomSheetToShow.ReservationInfo) },
            showHostRestrictionDialog = { setBottomSheet(SummaryDialogBottomSheetToShow.RestrictedItemsInfo) },
        )
    }
}

// Render a vehicle box that has no vehicle type selected yet
@Composable
fun VehicleBoxCard(
    vehicleBox: InventoryState.VehicleBox.Unselected,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    showHostRestrictionDialog: () -> Unit,
) {
    // Vertical padding of 12dp spaces this card from its neighbours in VehicleAreaSection.
    Column(
        modifier = Modifier.padding(vertical = 12.dp)
    ) {
        // The 8dp spacer sits inside the let, so a card without a label has no gap above the
        // dropdown.
        vehicleBox.label?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.textPrimary,
                style = subtitleStyle,
            )
            VerticalSpacer(8)
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the dropdown all width the trash icon leaves, and the full row when
            // the icon is hidden.
            Row(modifier = Modifier.weight(1f)) {
                // selectedKey is null, so the field shows the placeholder in the hint colour.
                // Selection and delete go through callbacks on the box itself, not the area's
                // id-keyed callbacks that selected boxes use.
                VehicleTypeDropdown(
                    options = visibleVehicleAreaState.vehicleOptions,
                    selectedKey = null,
                    onDismiss = showHostRestrictionDialog,
                    onSelect = { vehicleBox.onVehicleOptionSelected(it) }
                )
            }

            // The 16dp spacer and trash button appear only for boxes that allow deletion.
            if (vehicleBox.canDelete) {
                HorizontalSpacer(16)
                IconButton(
                    onClick = { vehicleBox.onDelete() },
                    modifier = Modifier.size(28.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_trash),
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * Card for a box with a chosen type: label, type row, optional operating-group selector, then the
 * detail fields. animateContentSize animates the height change when the selector or the fields
 * appear or vanish.
 */
@Composable
fun VehicleInfoCard(
    vehicleBox: InventoryState.VehicleBox.Selected,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    showHostRestrictionDialog: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = 12.dp)
            .animateContentSize()
    ) {
        // Display vehicle label (e.g., "Vehicle 1")
        vehicleBox.label?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.textPrimary,
                style = subtitleStyle,
            )
            VerticalSpacer(8)
        }

        // Vehicle Type Dropdown and Delete Icon
        VehicleBoxDetails(vehicleBox, visibleVehicleAreaState, showHostRestrictionDialog)

        // Operating Group (if applicable)
        val operatingGroupState = vehicleBox.operatingGroupState
        if (operatingGroupState is InventoryState.OperatingGroupState.Visible) {
            // The selector reports only the group; this lambda adds the box id so the area
            // callback knows which vehicle changed.
            OperatingGroupSelector(operatingGroupState, {
                visibleVehicleAreaState.onOperatingGroupSelected(vehicleBox.id, it)
            })
        }

        // Vehicle Details (if any field is visible)
        if (
            listOf(
                vehicleBox.identifierField,
                vehicleBox.makeField,
                vehicleBox.modelField,
                vehicleBox.yearField,
                vehicleBox.colorField
            ).any { it is InventoryState.FieldState.Visible }) {
            // Drawn only if at least one of the five fields is Visible; with all hidden, the
            // heading is left out as well. For example, only makeField Visible still draws the
            // heading and one half-width field.
            VehicleDetailsSection(visibleVehicleAreaState, vehicleBox)
        }
    }
}

/**
 * Reads the flag inside composition, so any composable that calls it recomposes when the flag
 * flips.
 */
private fun isExpanded(expandedOption: MutableState<Boolean>): Boolean = expandedOption.value

/**
 * Type dropdown and optional trash button for a selected box, sharing the row layout of
 * VehicleBoxCard but sending the box id to the area callbacks.
 */
@Composable
private fun VehicleBoxDetails(
    vehicleBox: InventoryState.VehicleBox.Selected,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    showHostRestrictionDialog: () -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Row(modifier = Modifier.weight(1f)) {
            // Passing the box's key lets the dropdown find and show the current type; picking
            // another calls onVehicleOptionSelected with this id.
            VehicleTypeDropdown(
                options = visibleVehicleAreaState.vehicleOptions,
                selectedKey = vehicleBox.selectedOptionKey,
                onDismiss = showHostRestrictionDialog,
                onSelect = { option ->
                    visibleVehicleAreaState.onVehicleOptionSelected(vehicleBox.id, option)
                }
            )
        }

        if (vehicleBox.canDelete) {
            HorizontalSpacer(16)
            // Deletion goes through the area state with the box id; the card does not remove
            // itself.
            IconButton(
                onClick = {
                    visibleVehicleAreaState.onDeleteVehicle(vehicleBox.id)
                },
                modifier = Modifier.size(28.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_trash),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Detail fields for one selected box: a heading, the identifier at full width, then make, model,
 * year and colour laid out two to a row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun VehicleDetailsSection(
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    vehicleBox: InventoryState.VehicleBox.Selected,
) {
    Column {
        VerticalSpacer(8)
        Text(
            text = stringResource(id = R.string.enter_vehicle_information),
            color = MaterialTheme.colors.textTitle,
            style = sectionTitleStyle
        )

        // Vehicle Identifier Field
        val identifierField = vehicleBox.identifierField
        if (identifierField is InventoryState.FieldState.Visible) {
            // The identifier sits outside the FlowRow, so it always takes a full row of its own.
            VehicleIdentifierField(identifierField, visibleVehicleAreaState, vehicleBox)
        }

        // Remaining fields sit two per row; isStartOfRow tracks which column the next field lands in
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),
            maxItemsInEachRow = 2
        ) {
            // Traced: all four Visible gives make start, model end, year start, colour end, so the
            // rows are make with model and year with colour. With make hidden: model start, year
            // end, colour start, alone on the second row at half width.
            var isStartOfRow: Boolean

            // Vehicle Make Field
            val makeField = vehicleBox.makeField
            if (makeField is InventoryState.FieldState.Visible) {
                // Each wrapper is half the width, so two fit in a row of maxItemsInEachRow = 2.
                // The inner 4dp padding on the side facing the neighbour makes an 8dp gap between
                // the two.
                Row(modifier = Modifier.fillMaxWidth(0.5f)) {
                    // Make always comes first when shown, so it is passed true directly.
                    VehicleMakeField(makeField, visibleVehicleAreaState, vehicleBox, true)
                }
                isStartOfRow = false
            } else {
                // With make hidden, the next shown field opens the row.
                isStartOfRow = true
            }

            // Vehicle Model Field
            val modelField = vehicleBox.modelField
            if (modelField is InventoryState.FieldState.Visible) {
                Row(modifier = Modifier.fillMaxWidth(0.5f)) {
                    VehicleModelField(modelField, visibleVehicleAreaState, vehicleBox, isStartOfRow)
                }
                // Flipped only when the field was drawn, so hidden fields do not move later fields
                // to the wrong side.
                isStartOfRow = !isStartOfRow
            }

            // Vehicle Year Field
            val yearField = vehicleBox.yearField
            if (yearField is InventoryState.FieldState.Visible) {
                Row(modifier = Modifier.fillMaxWidth(0.5f)) {
                    VehicleYearField(yearField, visibleVehicleAreaState, vehicleBox, isStartOfRow)
                }
                isStartOfRow = !isStartOfRow
            }

            // Vehicle Color Field
            val colorField = vehicleBox.colorField
            // Colour is the last field, so the flag is not flipped afterwards.
            if (colorField is InventoryState.FieldState.Visible) {
                Row(modifier = Modifier.fillMaxWidth(0.5f)) {
                    VehicleColorField(colorField, visibleVehicleAreaState, vehicleBox, isStartOfRow)
                }
            }
        }
    }
}

/**
 * Draws every vehicle box in list order, picking the card by subtype, then the add button when
 * present. Subtypes other than the two handled draw nothing.
 */
@Composable
fun VehicleAreaSection(
    vehicleAreaState: InventoryState.VehicleAreaState.Visible,
    showHostRestrictionDialog: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .animateContentSize()
    ) {
        for (vehicleBox in vehicleAreaState.vehicleBoxes) {
            when (vehicleBox) {
                is InventoryState.VehicleBox.Unselected -> {
                    VehicleBoxCard(vehicleBox, vehicleAreaState, showHostRestrictionDialog)
                }
                is InventoryState.VehicleBox.Selected -> {
                    VehicleInfoCard(vehicleBox, vehicleAreaState, showHostRestrictionDialog)
                }
                else -> {}
            }
        }

        // Add Vehicle Button (if applicable)
        vehicleAreaState.addVehicleButton?.let {
            // A null addVehicleButton hides the button. The -8dp offset moves it toward the start
            // edge.
            drawButtonData(
                it,
                Modifier.offset(x = (-8).dp),
                leadingIcon = painterResource(id = R.drawable.ic_plus_circle)
            )
        }
    }
}

/**
 * Read-only field that opens a menu of vehicle types. The expanded flag is the only state kept in
 * this file. Picking an option calls onSelect and closes the menu; the last menu item closes it
 * and calls onDismiss.
 */
@Composable
private fun VehicleTypeDropdown(
    options: List<VehicleOption>,
    selectedKey: String?,
    onDismiss: () -> Unit,
    onSelect: (VehicleOption) -> Unit,
) {
    Box(modifier = Modifier.wrapContentSize(Alignment.TopStart)) {
        // remember ties the flag to this call site, so each box's dropdown opens and closes on its
        // own.
        val expandedOption = remember { mutableStateOf(false) }
        val arrowIcon = if (isExpanded(expandedOption)) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown

        // A null key or a key with no match gives null, which shows the placeholder in the hint
        // colour. If keys repeat, the first match wins.
        val selectedOption = options.firstOrNull { it.key == selectedKey }

        Box {
            // If a match has no displayNames or no singular name, the placeholder text is shown,
            // but in the onBackground colour because selectedOption is not null.
            val selectedName = selectedOption?.displayNames?.positiveSingular
                ?: stringResource(R.string.select_a_vehicle_type)

            // readOnly with an empty onValueChange means typing cannot edit the text; the value
            // shown comes only from selectedKey.
            OutlinedTextField(
                value = selectedName,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                trailingIcon = {
                    Icon(
                        imageVector = arrowIcon,
                        contentDescription = "",
                        modifier = Modifier.clickable {
                            // Toggles the menu from the arrow icon.
                            expandedOption.value = !isExpanded(expandedOption)
                        }
                    )
                },
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = if (selectedOption == null) {
                        MaterialTheme.colors.textHint
                    } else {
                        MaterialTheme.colors.onBackground
                    },
                    backgroundColor = MaterialTheme.colors.background
                )
            )

            // While collapsed, an overlay catches taps anywhere on the field to open the menu
            if (!isExpanded(expandedOption)) {
                // Drawn after the field and sized with matchParentSize, it covers the whole field,
                // arrow included, while collapsed. It is removed once the menu opens.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable { expandedOption.value = !isExpanded(expandedOption) }
                )
            }
        }

        // Tapping outside the menu closes it without selecting anything.
        DropdownMenu(
            expanded = isExpanded(expandedOption),
            onDismissRequest = { expandedOption.value = false }
        ) {
            // Each option reports the pick, then closes the menu.
            options.forEach { option ->
                DropdownMenuItem(
                    onClick = {
                        onSelect(option)
                        expandedOption.value = false
                    }
                ) {
                    // An option without a singular name shows an empty row.
                    Text(text = option.displayNames?.positiveSingular.orEmpty())
                }
            }
            // Final item with no content: it closes the menu first, then calls onDismiss, which
            // the callers in this file pass as showHostRestrictionDialog.
            DropdownMenuItem(
                onClick = {
                    expandedOption.value = false
                    onDismiss()
                }
            ) { }
        }
    }
}

/**
 * Radio-style choice between Towable and Drivable, always in that order. The state only marks
 * which one is checked, and a tap reports the group through onGroupClicked. FlowRow moves the
 * second option to a new line when both do not fit.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OperatingGroupSelector(
    operatingGroupState: InventoryState.OperatingGroupState.Visible,
    onGroupClicked: (InventoryState.OperatingGroup) -> Unit
) {
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        listOf(InventoryState.OperatingGroup.Towable, InventoryState.OperatingGroup.Drivable).forEach { operatingGroup ->
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onGroupClicked(operatingGroup) }
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioIndicator(
                    selected = operatingGroupState.selectedGroup == operatingGroup,
                    modifier = Modifier.size(30.dp),
                    selectedColor = MaterialTheme.colors.textPrimary
                )
                HorizontalSpacer(4)
                Text(
                    text = stringResource(operatingGroup.labelRes),
                    color = MaterialTheme.colors.textPrimary,
                    style = bodyStyle
                )
            }
        }
    }
}

/**
 * Full-width plate field. It is controlled: it shows the state's value and sends each edit with
 * the box id, so the text changes only when the state is updated.
 */
@Composable
private fun VehicleIdentifierField(
    vehicleIdentifierState: InventoryState.FieldState.Visible,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    vehicleBox: InventoryState.VehicleBox.Selected,
) {
    OutlinedTextField(
        value = vehicleIdentifierState.value,
        onValueChange = {
            visibleVehicleAreaState.onIdentifierChanged(vehicleBox.id, it)
        },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(R.string.license_plate_number)) },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onBackground,
            backgroundColor = MaterialTheme.colors.background
        )
    )
}

@Composable
private fun VehicleMakeField(
    vehicleMakeState: InventoryState.FieldState.Visible,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    vehicleBox: InventoryState.VehicleBox.Selected,
    isStartOfRow: Boolean
) {
    // Same controlled pattern as the identifier. Exactly one of the two thenIf conditions holds,
    // giving 4dp on the side that faces the other half of the row.
    OutlinedTextField(
        value = vehicleMakeState.value,
        onValueChange = {
            visibleVehicleAreaState.onMakeChanged(vehicleBox.id, it)
        },
        modifier = Modifier
            .thenIf(isStartOfRow) { padding(end = 4.dp) }
            .thenIf(!isStartOfRow) { padding(start = 4.dp) }
            .fillMaxWidth(),
        label = { Text(stringResource(R.string.make)) },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onBackground,
            backgroundColor = MaterialTheme.colors.background
        )
    )
}

@Composable
private fun VehicleModelField(
    vehicleModelState: InventoryState.FieldState.Visible,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    vehicleBox: InventoryState.VehicleBox.Selected,
    isStartOfRow: Boolean
) {
    // Model field; isStartOfRow comes from the running flag in VehicleDetailsSection and picks its
    // inner padding side.
    OutlinedTextField(
        value = vehicleModelState.value,
        onValueChange = {
            visibleVehicleAreaState.onModelChanged(vehicleBox.id, it)
        },
        modifier = Modifier
            .thenIf(isStartOfRow) { padding(end = 4.dp) }
            .thenIf(!isStartOfRow) { padding(start = 4.dp) }
            .fillMaxWidth(),
        label = { Text(stringResource(R.string.model)) },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onBackground,
            backgroundColor = MaterialTheme.colors.background
        )
    )
}

@Composable
private fun VehicleYearField(
    vehicleYearState: InventoryState.FieldState.Visible,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    vehicleBox: InventoryState.VehicleBox.Selected,
    isStartOfRow: Boolean
) {
    // The number keyboard only sets the keyboard type; onValueChange still forwards any string, so
    // the callback gets whatever text is entered.
    OutlinedTextField(
        value = vehicleYearState.value,
        onValueChange = {
            visibleVehicleAreaState.onYearChanged(vehicleBox.id, it)
        },
        modifier = Modifier
            .thenIf(isStartOfRow) { padding(end = 4.dp) }
            .thenIf(!isStartOfRow) { padding(start = 4.dp) }
            .fillMaxWidth(),
        label = { Text(stringResource(R.string.year)) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onBackground,
            backgroundColor = MaterialTheme.colors.background
        )
    )
}

@Composable
private fun VehicleColorField(
    vehicleColorState: InventoryState.FieldState.Visible,
    visibleVehicleAreaState: InventoryState.VehicleAreaState.Visible,
    vehicleBox: InventoryState.VehicleBox.Selected,
    isStartOfRow: Boolean
) {
    // Colour field, laid out like make and model; its edits go to onColorChanged with the box id.
    OutlinedTextField(
        value = vehicleColorState.value,
        onValueChange = {
            visibleVehicleAreaState.onColorChanged(vehicleBox.id, it)
        },
        modifier = Modifier
            .thenIf(isStartOfRow) { padding(end = 4.dp) }
            .thenIf(!isStartOfRow) { padding(start = 4.dp) }
            .fillMaxWidth(),
        label = { Text(stringResource(R.string.color)) },
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onBackground,
            backgroundColor = MaterialTheme.colors.background
        )
    )
}

/**
 * Optional title and subtitle above a multi-line text box whose text comes from the state and
 * whose edits go straight to onTextChanged.
 */
@Composable
fun OtherItemsSection(otherItemsState: InventoryState.OtherItemsState.Visible) {
    Column {
        otherItemsState.title?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.textTitle,
                style = subtitleStyle
            )
        }
        otherItemsState.subtitle?.let {
            Text(
                text = it,
                color = MaterialTheme.colors.textHeading,
                style = bodyStyle
            )
        }
        // The spacer is drawn even when both title and subtitle are null.
        VerticalSpacer(8)
        // minLines = 6 keeps the box at least six lines tall when empty. ImeAction.Default leaves
        // the keyboard's action key to the system default.
        OutlinedTextField(
            value = otherItemsState.text,
            onValueChange = otherItemsState.onTextChanged,
            modifier = Modifier.fillMaxWidth(),
            label = null,
            placeholder = { },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Default),
            minLines = 6,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.onBackground,
                backgroundColor = MaterialTheme.colors.background
            )
        )
    }
}
