/*
 * Body content for the scaffold layout that hands the map command flow, result state, measurement
 * state and current sheet offset to MapContent.
 */
package app.listing.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.features.ComponentMeasurement
import app.search.SearchViewModel
import kotlinx.coroutines.flow.Flow

private class SheetLayoutContent(
    private val items: Flow<SearchViewModel.MapCommand>,
    private val clusterState: SearchViewModel.SearchResultState?,
    private val contentState: ComponentMeasurement,
    private val offsetState: State<Float>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // Reading offsetState.value here ties this body's recomposition to changes in the offset.
        MapContent(items, clusterState, contentState, offsetState.value)
    }
}
