/*
 * Turns one editable checkout form into the state of the inventory screen and applies the user's
 * edits back to that form. formState holds the form, and vehicleFormOpen says whether the empty
 * "add vehicle" box is showing. Three MediatorLiveData are chained: vehicleSection is built from
 * both of those, otherItems only from formState, and screen from formState plus the two derived
 * sections. The handler lambdas write a copy of formState with a changed vehicle list or storage
 * text, which rebuilds the whole chain. As is usual for MediatorLiveData, a source is only
 * observed while its mediator has an active observer.
 */
package com.gardarel.checkout.inventory

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.gardarel.checkout.ReservationCheckoutState
import com.gardarel.checkout.navigation.COFlowStep
import com.gardarel.js.R
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.dmvitems.VehicleInfo
import com.gardarel.repositories.network.reservation.ReservationRepository
import app.ui.theme.ActionButtonData
import checkout.flow.CheckoutStepViewModel
import com.gardarel.repositories.network.dmvitems.VehicleInfo.VehicleTypeMapper

/**
 * Every label and button text is read from resources. The step passed to the base class is
 * COFlowStep.InventoryStep.
 */
class VehicleInventoryViewModel(
    val resources: Resources,
    reservationRepository: ReservationRepository
) : CheckoutStepViewModel(COFlowStep.InventoryStep) {

    /**
     * This is the single editable value behind the screen. While it is null, none of the three
     * mediators publishes anything.
     */
    val formState = MutableLiveData<ReservationCheckoutState>()
    /**
     * The add button sets this to true. Picking a type in the empty box, or deleting that box,
     * sets it back to false.
     */
    val vehicleFormOpen = MutableLiveData(false)
    /**
     * This stays unset until formState first gets a value. The screen reads an unset value as
     * Hidden.
     */
    val vehicleSection = MediatorLiveData<InventoryState.VehicleAreaState>()
    val otherItems = MediatorLiveData<InventoryState.OtherItemsState>()
    /**
     * This is rebuilt whenever the form or either derived section changes.
     */
    val screen = MediatorLiveData<InventoryState.ScreenState>()

    init {
        // Both sources run the same block, and it reads both current values rather than the
        // emitted one. So opening or closing the empty box rebuilds the whole vehicle area, just
        // as a form change does.
        listOf(formState, vehicleFormOpen).forEach { source ->
            vehicleSection.addSource(source) {
                val state = formState.value
                if (state != null) {
                    val listing = state.listing
                    // canStoreVehicle is a nullable Boolean, and null is treated like false.
                    vehicleSection.value = if (listing.canStoreVehicle == true) {
                        val allowedOptions = state.allowedVehicleOptions ?: emptyList()
                        val config = listing.advancedListingConfig
                        // Each box id is its index in vehicleInfoList, and the field handlers use
                        // that id as the list index. After a deletion, the ids of later vehicles
                        // shift down by one.
                        val filledBoxes = state.vehicleInfoList.mapIndexed { index, vehicleInfo ->
                            val option = allowedOptions.firstOrNull { it.key == vehicleInfo.vehicleType }
                            // The label number is index + 1, so the first vehicle is numbered 1;
                            // single-vehicle listings get no label. Each of the five fields is
                            // Visible only when the matched option's requiredFields holds that
                            // exact key. If the stored type matches no allowed option, every field
                            // is Hidden and selectedOptionKey is "".
                            InventoryState.VehicleBox.Selected(
                                    id = index,
                                    vehicleInfo = vehicleInfo,
                                    label = if (config?.allowOnly1Vehicle == true) null
                                    else resources.getString(R.string.vehicle_X, index + 1),
                                    selectedOptionKey = option?.key ?: "",
                                    identifierField = if (option?.requiredFields?.contains("license_plate") == true)
                                        InventoryState.FieldState.Visible(vehicleInfo.licensePlateNumber) else InventoryState.FieldState.Hidden,
                                    makeField = if (option?.requiredFields?.contains("make") == true)
                                        InventoryState.FieldState.Visible(vehicleInfo.make) else InventoryState.FieldState.Hidden,
                                    modelField = if (option?.requiredFields?.contains("model") == true)
                                        InventoryState.FieldState.Visible(vehicleInfo.model) else InventoryState.FieldState.Hidden,
                                    yearField = if (option?.requiredFields?.contains("year") == true)
                                        InventoryState.FieldState.Visible(vehicleInfo.year) else InventoryState.FieldState.Hidden,
                                    colorField = if (option?.requiredFields?.contains("color") == true)
                                        InventoryState.FieldState.Visible(vehicleInfo.color) else InventoryState.FieldState.Hidden,
                                    // Only vehicles without a standard type need an operating group selection
                                    operatingGroupState = if (VehicleTypeMapper.operatingGroupFor(option?.key) == null) {
                                        // The selector appears whenever VehicleTypeMapper returns
                                        // null for the key, which includes a vehicle whose type
                                        // matched no option (a null key). A stored group that
                                        // matches neither key gives Visible(null), meaning nothing
                                        // is selected.
                                        InventoryState.OperatingGroupState.Visible(
                                                when (vehicleInfo.operatingGroup) {
                                                    // The stored string is compared with the group's
                                                    // key, which is the same string
                                                    // onOperatingGroupChanged writes.
                                                    InventoryState.OperatingGroup.Towable.key -> InventoryState.OperatingGroup.Towable
                                                    InventoryState.OperatingGroup.Drivable.key -> InventoryState.OperatingGroup.Drivable
                                                    else -> null
                                                }
                                        )
                                    } else {
                                        InventoryState.OperatingGroupState.Hidden
                                    },
                                    canDelete = config?.allowOnly1Vehicle != true
                            )
                        }
                        // The empty box is shown when the form is open or no vehicle has been added yet
                        val emptyBoxes = if (vehicleFormOpen.value != true && filledBoxes.isNotEmpty()) {
                            // Example: with two vehicles and the form closed, no empty box is
                            // shown. With zero vehicles, the empty box always shows, even when
                            // vehicleFormOpen is false.
                            emptyList()
                        } else {
                            // The empty box is numbered one past the filled boxes, so two vehicles
                            // give "vehicle 3". Its delete only closes the form and never touches
                            // the list. It is deletable only when other vehicles exist and the
                            // listing allows more than one.
                            listOf(
                                    InventoryState.VehicleBox.Unselected(
                                            label = if (config?.allowOnly1Vehicle == true) null
                                            else resources.getString(R.string.vehicle_X, filledBoxes.size + 1),
                                            canDelete = config?.allowOnly1Vehicle != true && filledBoxes.isNotEmpty(),
                                            onDelete = { vehicleFormOpen.value = false },
                                            onVehicleOptionSelected = { onVehicleTypeSelected(it) }
                                    )
                            )
                        }
                        // Single-vehicle listings get no add button at all.
                        val addVehicleButtonData = if (config?.allowOnly1Vehicle != true) {
                            // The button is enabled only when no empty box is open and every
                            // vehicle passes hasRequiredFields against the allowed options. For
                            // example, one vehicle with a missing required value disables it.
                            val enabled = emptyBoxes.isEmpty() &&
                                    filledBoxes.all { it.vehicleInfo.hasRequiredFields(allowedOptions) }
                            ActionButtonData(
                                    text = resources.getString(R.string.add_vehicle),
                                    isEnabled = enabled,
                                    onClick = { vehicleFormOpen.value = true }
                            )
                        } else {
                            // A null button lets the UI omit the add action.
                            null
                        }
                        // Arguments are positional, and seven of the handlers share the type (Int,
                        // String) -> Unit. A reordering here still compiles but wires the wrong
                        // field, so keep the order of InventoryState.VehicleAreaState.Visible.
                        InventoryState.VehicleAreaState.Visible(
                                allowedOptions,
                                filledBoxes + emptyBoxes,
                                addVehicleButtonData,
                                { i, option -> onTypeChanged(i, option.key) },
                                onLicensePlateChanged,
                                onMakeChanged,
                                onModelChanged,
                                onYearChanged,
                                onColorChanged,
                                onOperatingGroupChanged,
                                onDeleteVehicle
                        )
                    } else {
                        // The vehicle area is hidden when the listing cannot store vehicles or
                        // leaves that flag null.
                        InventoryState.VehicleAreaState.Hidden
                    }
                }
            }
        }
        // This section depends only on formState, so toggling the empty vehicle box does not
        // rebuild it.
        otherItems.addSource(formState) {
            val state = formState.value
            if (state != null) {
                val listing = state.listing
                // Single-vehicle listings with vehicle storage hide the other items section
                // entirely.
                otherItems.value = if (listing.canStoreVehicle == true &&
                        listing.advancedListingConfig?.allowOnly1Vehicle == true) {
                    // With one vehicle allowed, only the vehicle area is shown.
                    InventoryState.OtherItemsState.Hidden
                } else {
                    // A heading is only needed when a vehicle area sits above this section.
                    // Without one, the title is null.
                    val title = if (listing.canStoreVehicle == true)
                        resources.getString(R.string.other_storage_items) else null
                    var subtitle: String? = null
                    if (listing.canStoreVehicle == true) {
                        // The reminder uses the restriction whose key is "can_store_items_option"
                        // and shows its positivePlural name. If no restriction has that key, the
                        // subtitle stays null.
                        val itemsOption = listing.storageRestrictions.firstOrNull { it.key == "can_store_items_option" }
                        if (itemsOption != null) {
                            subtitle = resources.getString(
                                    R.string.as_a_reminder_this_host_doesnt_allow_X,
                                    itemsOption.displayNames.positivePlural
                            )
                        }
                    }
                    // A null rentalStorage is shown as empty text. Edits go through
                    // onTitleChanged, which writes rentalStorage back into the form.
                    InventoryState.OtherItemsState.Visible(title, subtitle, state.rentalStorage ?: "", onTitleChanged)
                }
            }
        }
        // The screen observes all three sources, so it also rebuilds after either derived section
        // changes. A section that has no value yet counts as Hidden.
        listOf(formState, vehicleSection, otherItems).forEach { source ->
            screen.addSource(source) {
                val state = formState.value
                if (state != null) {
                    val vehicleSectionState = vehicleSection.value ?: InventoryState.VehicleAreaState.Hidden
                    val otherItemsState = otherItems.value ?: InventoryState.OtherItemsState.Hidden
                    val title = resources.getString(R.string.what_are_you_storing)
                    val subtitleBase = resources.getString(R.string.only_the_items_more)
                    val listing = state.listing
                    // The reminder about restrictions is only added while the vehicle area is
                    // visible.
                    val reminder = if (vehicleSectionState is InventoryState.VehicleAreaState.Visible) {
                        // A restriction is kept when its minimumDimension is no larger than the
                        // listing's maxDimension, with null read as 0. Example: with maxDimension
                        // 20, a minimum of 15 is kept and a minimum of 25 is dropped. With
                        // maxDimension null, only minimums that are null or at most 0 remain.
                        val restricted = listing.storageRestrictions.filter {
                            (it.minimumDimension ?: 0) <= (listing.maxDimension ?: 0)
                        }
                        if (restricted.isNotEmpty()) {
                            val names = if (restricted.size == 1) {
                                restricted.first().displayNames.positivePlural
                            } else {
                                // For names A, B and C, this passes "A, B" and "C" to the X_or_Y
                                // string.
                                val allNames = restricted.map { it.displayNames.positivePlural }
                                resources.getString(
                                        R.string.X_or_Y,
                                        allNames.dropLast(1).joinToString(", "),
                                        allNames.last()
                                )
                            }
                            resources.getString(R.string.as_a_reminder_this_host_doesnt_allow_X, names)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // The reminder is appended after a single space. Without a reminder, the
                    // subtitle is only the base text.
                    val subtitle = subtitleBase + (reminder?.let { " $it" } ?: "")
                    val otherItemsText = state.rentalStorage
                    // Decide whether the user may continue with the entered vehicles and items
                    val canContinue = if (listing.canStoreVehicle == true) {
                        // The rules differ by listing type. Multi-vehicle listings may continue
                        // with free text only. Single-vehicle listings need a vehicle. Listings
                        // without vehicle storage need text.
                        val allowOnly1Vehicle = listing.advancedListingConfig?.allowOnly1Vehicle == true
                        val allowedOptions = state.allowedVehicleOptions
                        val vehicles = state.vehicleInfoList
                        if (!allowOnly1Vehicle) {
                            val hasVehicles = vehicles.isNotEmpty()
                            val allValid = vehicles.all { it.hasRequiredFields(allowedOptions ?: emptyList()) }
                            val hasOtherItems = otherItemsText != null && !otherItemsText.isBlank()
                            // If any vehicle exists, every vehicle must be valid, and the
                            // other-items text is ignored. Example: zero vehicles with text
                            // "boxes" allows continuing, but one incomplete vehicle plus that text
                            // does not. With no vehicles, non-blank text is required.
                            if (hasVehicles) allValid else hasOtherItems
                        } else {
                            // At least one vehicle must exist, and all must be valid. An empty
                            // list fails because of the isNotEmpty check.
                            vehicles.all { it.hasRequiredFields(allowedOptions ?: emptyList()) } && vehicles.isNotEmpty()
                        }
                    } else {
                        // Whitespace-only text counts as empty.
                        otherItemsText != null && !otherItemsText.isBlank()
                    }
                    // The Next button hands this step to postDestination and is enabled only when
                    // canContinue holds.
                    screen.value = InventoryState.ScreenState(
                            title,
                            subtitle,
                            vehicleSectionState,
                            otherItemsState,
                            ActionButtonData(
                                    text = resources.getString(R.string.next),
                                    isEnabled = canContinue,
                                    onClick = { postDestination(this) }
                            )
                    )
                }
            }
        }
    }

    /**
     * Helper for updating a particular vehicle.
     *
     * Replaces the vehicle at the given index with the result of updateOperation, if that vehicle exists.
     */
    val updateVehicle: (Int, (VehicleInfo) -> VehicleInfo) -> Unit = { index, updateOperation ->
        // Find the vehicle being updated
        val vehicleInfoList = formState.value?.vehicleInfoList
        if (vehicleInfoList != null && vehicleInfoList.size > index) {
            // Compute the new vehicle info
            val updatedInfo = updateOperation(vehicleInfoList[index])
            // Generate the new vehicle list
            val updatedList = vehicleInfoList.toMutableList()
                    .mapIndexed { i, vehicle -> if (i == index) updatedInfo else vehicle }
            // Finally publish the updated list
            formState.value = formState.value?.copy(vehicleInfoList = updatedList)
        }
    }

    /** Handler for a "Type" selection in the empty box; adds a new vehicle of that type */
    val onVehicleTypeSelected: (VehicleOption) -> Unit = { option ->
        val mutableList = (formState.value?.vehicleInfoList ?: emptyList()).toMutableList()
        mutableList.add(VehicleInfo(option.key, "", "", "", "", ""))
        vehicleFormOpen.value = false
        formState.value = formState.value?.copy(vehicleInfoList = mutableList)
    }

    /** Handler for deletion of a vehicle */
    val onDeleteVehicle: (Int) -> Unit = {
        val mutableList = formState.value?.vehicleInfoList
                ?.takeIf { vehicleInfoAtIndex -> vehicleInfoAtIndex.size > it }
                ?.toMutableList()
        if (mutableList != null) {
            // An index at or past the list size was already filtered out by takeIf, so it removes
            // nothing.
            mutableList.removeAt(it)
            // Publishing a copy with the shorter list rebuilds the vehicle area. The rebuild
            // renumbers the remaining boxes and re-checks the add and Next buttons.
            formState.value = formState.value?.copy(vehicleInfoList = mutableList)
        }
    }

    /** Handler for setting the value of a vehicle license plate field */
    val onLicensePlateChanged: (Int, String) -> Unit = {index, newValue ->
        updateVehicle(index) { it.copy(licensePlateNumber = newValue) }
    }

    /** Handler for setting the value of a vehicle type field */
    val onTypeChanged: (Int, String) -> Unit = { index,  newValue  ->
        updateVehicle(index) { it.copy(vehicleType = newValue) }
    }

    /** Handler for setting the value of a vehicle Make field */
    val onMakeChanged: (Int, String) -> Unit = { index, newValue ->
        updateVehicle(index){ it.copy(make = newValue) }
    }

    /** Handler for setting the value of a vehicle Model field */
    val onModelChanged: (Int, String) -> Unit = { index, newValue ->
        updateVehicle(index) { it.copy(model = newValue) }
    }

    /** Handler for setting the value of a vehicle Year field */
    val onYearChanged: (Int, String) -> Unit = { index, newValue ->
        updateVehicle(index) { it.copy(year = newValue) }
    }

    /** Handler for setting the value of a vehicle Color field */
    val onColorChanged: (Int, String) -> Unit = { index, newValue ->
        updateVehicle(index) { it.copy(color = newValue) }
    }

    /** Handler for setting the value of a vehicle Operating Group field */
    val onOperatingGroupChanged: (Int, InventoryState.OperatingGroup) -> Unit = { index, newValue ->
        updateVehicle(index) { it.copy(operatingGroup = newValue.key) }
    }

    /** Handler for setting the value of the other items field */
    val onTitleChanged: (String) -> Unit = {
        formState.value = formState.value?.copy(rentalStorage = it)
    }

}
