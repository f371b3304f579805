/*
 * Holds the self-storage and vehicle size presets, built once from localized strings, plus the UI
 * state shapes that list them. Each preset carries optional bounds. Applying a self-storage preset
 * copies both bounds into the store's current filter, nulls included. Other handlers, such as the
 * click and reset lambdas, reach the same FilterStateHolder through the public store property.
 */
package app.filter

import android.content.res.Resources
import com.gardarel.js.R

/**
 * Resources are read only while the property initializers run, so every preset text reflects the
 * locale in effect when this object is created.
 */
class StorageSizeFilters(
    private val resources: Resources,
    val store: FilterStateHolder,
) {
    /**
     * A vehicle preset: a label plus minimum length and width; both minima are null only in
     * anyVehicleSize.
     */
    data class VehicleSizePreset(
        val text: String,
        val minLength: Int?,
        val minWidth: Int?,
    )

    /**
     * A self-storage preset: a label plus a size range; small has only a maxSize of 100, and large
     * has only a minSize of 225.
     */
    data class SelfStorageSizePreset(
        val text: String,
        val minSize: Int?,
        val maxSize: Int?,
    )

    /**
     * UI state for the size filters; only SelfStorageSizeFilterData and
     * VehicleStorageSizeFilterData extend it, and the row class nested here does not.
     */
    sealed class FilterUiState {
        data class SelfStorageSizeFilterData(
            val options: List<SelfStorageSizeOptionRow>,
            val isApplied: Boolean,
            val quickFilterOptions: List<SelfStorageSizeOptionRow>,
            val onNotSureAboutSizeClicked: () -> Unit,
            val onPresetClicked: ((SelfStorageSizePreset) -> Unit),
        ) : FilterUiState()

        data class SelfStorageSizeOptionRow(
            val preset: SelfStorageSizePreset,
            val isSelected: Boolean,
        )

        /**
         * Length and width edits arrive as raw strings through the callbacks, while a chosen
         * preset comes back as the preset object itself.
         */
        data class VehicleStorageSizeFilterData(
            val length: Int?,
            val width: Int?,
            val selectedVehiclePreset: VehicleSizePreset?,
            val options: List<VehicleSizePreset>,
            val quickFilterOptions: List<QuickFilterVehicleSizePreset>,
            val isApplied: Boolean,
            val onLengthUpdated: ((String) -> Unit),
            val onWidthUpdated: ((String) -> Unit),
            val onVehiclePresetSelected: ((VehicleSizePreset) -> Unit),
        ) : FilterUiState()
    }

    /**
     * Both bounds are null, so applying this preset writes null to both minSize and maxSize.
     */
    val anySelfStorageSize = SelfStorageSizePreset(
        text = resources.getString(R.string.any_size_filter_text),
        minSize = null,
        maxSize = null,
    )

    /**
     * Shown in this order with any first; medium shares an edge with each neighbour: 100 with
     * small's maxSize and 225 with large's minSize.
     */
    val selfStorageSizes = listOf(
        anySelfStorageSize,
        SelfStorageSizePreset(
            text = resources.getString(R.string.small_size_filter_text),
            minSize = null,
            maxSize = 100,
        ),
        SelfStorageSizePreset(
            text = resources.getString(R.string.medium_size_filter_text),
            minSize = 100,
            maxSize = 225,
        ),
        SelfStorageSizePreset(
            text = resources.getString(R.string.large_size_filter_text),
            minSize = 225,
            maxSize = null,
        ),
    )

    /**
     * Starts vehicleSizeOptions and is absent from vehicleSizes.
     */
    val anyVehicleSize = VehicleSizePreset(
        text = resources.getString(R.string.any_size),
        minLength = null,
        minWidth = null,
    )

    /**
     * Seven presets with no any entry; data class equality includes text, so sedan and SUV stay
     * distinct although both have minima of 15 and 10.
     */
    val vehicleSizes = listOf(
        VehicleSizePreset(
            text = resources.getString(R.string.compact_car_starts_at_12_x_8),
            minLength = 12,
            minWidth = 8,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.sedan_starts_at_15_x_10),
            minLength = 15,
            minWidth = 10,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.suv_truck_starts_at_15_x_10),
            minLength = 15,
            minWidth = 10,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.small_boat_starts_at_17_x_10),
            minLength = 17,
            minWidth = 10,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.large_boat_starts_at_25_x_12),
            minLength = 25,
            minWidth = 12,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.rv_starts_at_25_x_10),
            minLength = 25,
            minWidth = 10,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.recreational_vehicle_starts_at_8_x_4),
            minLength = 8,
            minWidth = 4,
        ),
    )

    /**
     * After anyVehicleSize, every entry has minLength 10 and differs only in minWidth: 20, 30 or
     * 40.
     */
    val vehicleSizeOptions = listOf(
        anyVehicleSize,
        VehicleSizePreset(
            text = resources.getString(R.string.standard_car_10_x_20),
            minLength = 10,
            minWidth = 20,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.large_vehicle_10_x_30),
            minLength = 10,
            minWidth = 30,
        ),
        VehicleSizePreset(
            text = resources.getString(R.string.very_large_vehicle_10_x_40_plus),
            minLength = 10,
            minWidth = 40,
        ),
    )

    var selectedVehiclePreset: VehicleSizePreset? = null

    /**
     * Pairs a vehicle preset with its selection flag for the quickFilterOptions list of
     * VehicleStorageSizeFilterData.
     */
    data class QuickFilterVehicleSizePreset(
        val preset: VehicleSizePreset,
        val isSelected: Boolean,
    )

    /**
     * Replaces both bounds at once; for example, large sets 225 and null, which drops any maxSize
     * left by an earlier preset.
     */
    fun applySelfStoragePreset(preset: SelfStorageSizePreset) {
        /**
         * With no current filter, the ?. call yields null, and that null is passed to update as
         * is.
         */
        store.update(
            store.current()?.copy(
                minSize = preset.minSize,
                maxSize = preset.maxSize
            )
        )
    }
}
