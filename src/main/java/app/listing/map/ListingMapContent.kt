/*
 * Parameterless composable that forwards the search result state, impression callback, sheet
 * offset, measurement state, scope and scaffold state to MapDrawer.
 */
package app.listing.map

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import app.features.ComponentMeasurement
import app.search.SearchViewModel
import com.gardarel.repositories.network.listing.ListingImpression
import kotlinx.coroutines.CoroutineScope

private class ListingMapContent(
    private val clusterState: SearchViewModel.SearchResultState?,
    private val onVisibleListings: (HashSet<ListingImpression>) -> Unit,
    private val sheetOffset: Float,
    private val listingSelector: ComponentMeasurement,
    private val scope: CoroutineScope,
    private val host: BottomSheetScaffoldState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Unlike BottomSheetContent, the offset here is a plain Float fixed at construction, so
        // showing a new offset needs a new instance.
        MapDrawer(
            clusterState,
            onVisibleListings,
            sheetOffset,
            listingSelector,
            scope,
            host
        )
    }
}
