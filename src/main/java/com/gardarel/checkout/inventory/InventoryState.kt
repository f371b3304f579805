/*
 * Holds immutable state types for the inventory step. ScreenState combines a title and optional
 * subtitle, a vehicle area, an other-items area and a footer button. Each area is a sealed Hidden
 * or Visible pair, so only the visible variant carries data to draw. Vehicle boxes are either
 * Unselected, waiting for an option, or Selected, with a state for each field. Edits go back
 * through callbacks on VehicleAreaState.Visible that take an Int along with the new value.
 */
package com.gardarel.checkout.inventory

import androidx.annotation.StringRes
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.dmvitems.VehicleInfo

/** What the inventory step shows, as [VehicleInventoryViewModel] builds it and the inventory screen draws it. */
object InventoryState {

    /** Possible operating groups of a vehicle. */
    sealed class OperatingGroup(val key: String, @StringRes val labelRes: Int) {
        /**
         * These keys are the values stored in VehicleInfo.operatingGroup and matched when building
         * the boxes.
         */
        data object Drivable : OperatingGroup("drivable", R.string.drivable)
        data object Towable : OperatingGroup("towable", R.string.towable)
    }

    /**
     * Hidden leaves out the group choice. Visible with a null selectedGroup shows it with nothing
     * picked.
     */
    sealed class OperatingGroupState {
        data object Hidden : OperatingGroupState()
        data class Visible(val selectedGroup: OperatingGroup?) : OperatingGroupState()
    }

    sealed class OtherItemsState {
        data object Hidden : OtherItemsState()
        /**
         * Title and subtitle are optional, while the current text is always present together with
         * its change callback.
         */
        data class Visible(
            val title: String?,
            val subtitle: String?,
            val text: String,
            val onTextChanged: (String) -> Unit
        ) : OtherItemsState()
    }

    /**
     * All fields are read-only, so any change means building a new ScreenState, for example with
     * copy.
     */
    data class ScreenState(
        val title: String,
        val subtitle: String?,
        val vehicleAreaState: VehicleAreaState,
        val otherItemsState: OtherItemsState,
        val summaryFooterState: ActionButtonData
    )

    /** State of an individual vehicle box */
    sealed class VehicleBox {

        /**
         * A box before an option is chosen. It has no id and no field values, only a label, its
         * callbacks and a canDelete flag.
         */
        data class Unselected(
            val label: String?,
            val onDelete: () -> Unit,
            val onVehicleOptionSelected: (VehicleOption) -> Unit,
            val canDelete: Boolean
        ) : VehicleBox()

        /**
         * A box after an option is chosen. selectedOptionKey records the option and vehicleInfo
         * the backing data. Each of the five fields and the operating group is Hidden or Visible
         * on its own.
         */
        data class Selected(
            val id: Int,
            val vehicleInfo: VehicleInfo,
            val label: String?,
            val selectedOptionKey: String,
            val identifierField: FieldState,
            val makeField: FieldState,
            val modelField: FieldState,
            val yearField: FieldState,
            val colorField: FieldState,
            val operatingGroupState: OperatingGroupState,
            val canDelete: Boolean
        ) : VehicleBox()
    }

    /**
     * Visible holds the field's current text. Hidden is distinct from a visible field that has no
     * text.
     */
    sealed class FieldState {
        data object Hidden : FieldState()
        data class Visible(val value: String) : FieldState()
    }

    sealed class VehicleAreaState {
        data object Hidden : VehicleAreaState()
        /**
         * Visible lists the selectable options and current boxes, and addVehicleButton is null
         * when no add button is given. Each callback takes an Int first, then the new value or
         * option.
         */
        data class Visible(
            val vehicleOptions: List<VehicleOption>,
            val vehicleBoxes: List<VehicleBox>,
            val addVehicleButton: ActionButtonData?,
            val onVehicleOptionSelected: (Int, VehicleOption) -> Unit,
            val onIdentifierChanged: (Int, String) -> Unit,
            val onMakeChanged: (Int, String) -> Unit,
            val onModelChanged: (Int, String) -> Unit,
            val onYearChanged: (Int, String) -> Unit,
            val onColorChanged: (Int, String) -> Unit,
            val onOperatingGroupSelected: (Int, OperatingGroup) -> Unit,
            val onDeleteVehicle: (Int) -> Unit
        ) : VehicleAreaState()
    }
}
