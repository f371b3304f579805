/*
 * Shows a draggable sheet for picking location options through a view model built only when
 * resources are given. Content passes each Applied event's filter set to onFilterApplied and then
 * dismisses; state feeds FilterLocationsContent while user actions return through onAction.
 */
package com.gardarel.neighborutils.locationfilter

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.gardarel.models.EarningsGraphData
import com.gardarel.utils.collectEvents
import com.gardarel.utils.compose.ComposeBottomSheet
import theme.AppTheme

class LocationFilterBottomSheet(
    val res: Resources? = null,
    val options: List<EarningsGraphData.LocationDropDownOption>? = null,
    val filteredOptions: Set<Int>? = emptySet(),
    val onFilterApplied: (Set<Int>) -> Unit = {},
) : ComposeBottomSheet(isDraggable = true) {

    // Null when res is null, so Content then draws nothing; null options become an empty list and
    // null filteredOptions an empty set.
    val viewModel = res?.let {
        LocationFilterViewModel(
            res = it,
            locationOptions = options ?: emptyList(),
            initialSelectedOptions = filteredOptions ?: emptySet(),
        )
    }

    @Composable
    override fun Content() {
        if (viewModel != null) {
            AppTheme {
                collectEvents(viewModel.events) { event ->
                    when (event) {
                        is LocationFilterViewModel.Event.Applied -> {
                            // The caller receives the chosen filters before the sheet closes.
                            onFilterApplied(event.filters)
                            dismiss()
                        }
                    }
                }
                FilterLocationsContent(
                    viewModel.state.collectAsState().value,
                    viewModel.onAction,
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Nothing to show without options
        if (options == null) {
            dismiss()
        }

        // A dialog must still be returned even after dismiss is called.
        return super.onCreateDialog(savedInstanceState)
    }
}
