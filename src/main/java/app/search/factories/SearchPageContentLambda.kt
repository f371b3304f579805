/*
 * Composable lambda that renders the activity's search page content with a scope, a sheet state
 * and a ComponentMeasurement fixed at construction. The measurement is a plain value, not a State,
 * so later changes do not reach this lambda, and a new instance is needed to render a different
 * one.
 */
package app.search.factories

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.gardarel.search.redesigned.SearchPageActivity
import app.features.ComponentMeasurement
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SearchPageContentLambda(val activity: SearchPageActivity, val scope: CoroutineScope, val sheetState: ModalBottomSheetState, val filterState: ComponentMeasurement) : @Composable () -> kotlin.Unit {
    @Composable
    override fun invoke() {
        activity.searchPageContent(
            scope,
            sheetState,
            filterState
        )
    }
}
