/*
 * Starts loading the estimate for the current listing and marks the result as loading first.
 */
package app.webmap

import androidx.lifecycle.viewModelScope
import app.review.Loading
import kotlinx.coroutines.launch

class OnSubmitClickAction(private val viewModel: VehicleMapViewModel) : () -> Unit {
    override fun invoke() {
        // Without a current id the click does nothing, and no Loading state is shown.
        val id = viewModel.lqState.value?.id?.toLong() ?: return
        viewModel.resultLiveData.value = Loading()
        viewModel.viewModelScope.launch {
            loadEstimateResult(
                viewModel,
                id
            )
        }
    }
}
