package app.listing.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.features.ComponentMeasurement
import app.search.SearchViewModel
import i80.c1_2

private class SheetLayoutContent(
    private val items: c1_2<SearchViewModel.MapCommand>,
    private val clusterState: SearchViewModel.SearchResultState?,
    private val contentState: ComponentMeasurement,
    private val offsetState: State<Float>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        MapContent(items, clusterState, contentState, offsetState.value)
    }
}
