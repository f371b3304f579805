/*
 * Column-scoped composable lambda that renders the activity's search page content as bottom-sheet
 * content, passing the held coroutine scope and sheet state. filterState is read through
 * State.value during composition, so when its value changes, this content recomposes with the new
 * ComponentMeasurement.
 */
package app.search.factories

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.features.ComponentMeasurement
import com.gardarel.search.redesigned.SearchPageActivity
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SearchBottomSheetContent(
    val activity: SearchPageActivity,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val filterState: State<ComponentMeasurement>
) : @Composable ColumnScope.() -> kotlin.Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        activity.searchPageContent(
            scope,
            sheetState,
            filterState.value
        )
    }
}
