/*
 * Immutable snapshot of the whole filter screen: each section's UI data, the submit button, and
 * callbacks for dismissing the sheet, expanding it and resetting the filters.
 */
package app.filter

import app.ui.theme.ActionButtonData

data class FilterScreenState(
    val vehicleOrSelfStorageFilter: VehicleOrSelfStorageFilter,
    val sortingFilter: SortingFilter,
    val sizeFilter: StorageSizeFilters.FilterUiState,
    val priceFilter: PriceFilterBuilder.PriceFilterData,
    val distanceFilter: DistanceFilter.DistanceFilterData,
    val featuresFilterData: FeaturesFilterViewModel.FeaturesState,
    val booleanFilterData: BooleanFilterData,
    val submitButtonData: ActionButtonData,
    val onBottomSheetDismissed: () -> Unit,
    val onResetFiltersClicked: () -> Unit,
    val onBottomSheetExpanded: () -> Unit
)
