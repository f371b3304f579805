/*
 * Builds the NavDirections that move from the sort-and-filter screen to the vehicle size picker;
 * the action passes no arguments.
 */
package com.gardarel.search.filters.combinedview

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.gardarel.search.R

class SortAndFilterFragmentDirections private constructor() {
  companion object {
    fun actionSortAndFilterFragmentToVehicleSizePickerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sortAndFilterFragment_to_vehicleSizePickerFragment)
  }
}
