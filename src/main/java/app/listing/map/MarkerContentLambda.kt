package app.listing.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.features.ComponentMeasurement
import app.search.SearchViewModel.SearchResultState

/**
 * Shows the "search this area" button for the given measurement and search result state.
 */
@Composable
fun ContentComposable(
    measurement: ComponentMeasurement,
    resultState: SearchResultState,
    modifier: Modifier,
) {
    // Passes all three arguments through unchanged, so SearchThisAreaButton decides how modifier
    // applies.
    SearchThisAreaButton(measurement, resultState, modifier)
}
