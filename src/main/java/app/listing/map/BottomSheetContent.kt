/*
 * Packages the search result state, impression callback, measurement state, coroutine scope and
 * scaffold state as the column content of a bottom sheet, forwarding them all to MapDrawer.
 */
package app.listing.map

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.features.ComponentMeasurement
import app.search.SearchViewModel
import com.gardarel.repositories.network.listing.ListingImpression
import kotlinx.coroutines.CoroutineScope

private class BottomSheetContent(
    private val clusterState: SearchViewModel.SearchResultState?,
    private val onVisibleListings: (HashSet<ListingImpression>) -> Unit,
    private val contentState: ComponentMeasurement,
    private val scope: CoroutineScope,
    private val host: BottomSheetScaffoldState,
    private val offsetState: State<Float>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        MapDrawer(
            clusterState,
            onVisibleListings,
            offsetState.value,
            contentState,
            scope,
            host
        )
    }
}
