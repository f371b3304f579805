package app.filter

import android.content.res.Resources

/**
 * Vehicle and self storage filter options for the search results.
 *
 * @param resources The app resources.
 * @param store A reference to the store which contains the current search filter values, and the method for updating them.
 */
internal class VehicleStorageFilter(
    val resources: Resources,
    val store: FilterStateHolder
) {

    /**
     * Represents the filters for the vehicle and self-storage options on the search results page.
     *
     * @property selfStorageSelected True when the self storage option is selected.
     * @property vehicleStorageSelected True when the vehicle storage option is selected.
     * @property exposureOptionsEnabled True when the exposure options are active.
     * @property outdoorExposure Represents the outdoor option.
     * @property indoorExposure Represents the indoor option.
     * @property uncoveredExposure Represents the uncovered option.
     * @property coveredExposure Represents the covered options.
     * @property onSelfStorageClicked Action for the self storage option.
     * @property onVehicleStorageClicked Action for the vehicle storage option.
     * @property onExposureClicked Action for the exposure options.
     */
    internal data class VehicleOrSelfStorageFilter(
        val selfStorageSelected: Boolean,
        val vehicleStorageSelected: Boolean,
        val exposureOptionsEnabled: Boolean,
        val outdoorExposure: ExposureOption,
        val indoorExposure: ExposureOption,
        val uncoveredExposure: ExposureOption,
        val coveredExposure: ExposureOption,
        val onSelfStorageClicked: () -> Unit,
        val onVehicleStorageClicked: () -> Unit,
        val onExposureClicked: (ExposureOption) -> Unit,
    )

    /**
     * Represents an exposure option on the search results page.
     *
     * @property exposureParamValue The exposure param value set when the option is clicked.
     * @property name Which option name to display.
     * @property enabled True when the exposure option enabled, false when disabled.
     * @property selected True when the exposure option selected.
     */
    internal data class ExposureOption(
        val exposureParamValue: String?,
        val name: String,
        val enabled: Boolean,
        val selected: Boolean,
    )
}
