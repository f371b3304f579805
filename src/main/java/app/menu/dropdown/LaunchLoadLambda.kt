/*
 * Starts an earnings download: it marks the download as loading, then runs the fetch for the
 * selected year in the view model's coroutine scope.
 */
package app.menu.dropdown

import app.review.Loading
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class LaunchLoadLambda(
    private val viewModel: EarningsViewModel
) : Function0<Unit> {
    override fun invoke() {
        // With no selected year it returns early, so the download state stays unchanged and no
        // fetch starts.
        val year = viewModel.selectedYear.value ?: return
        viewModel.downloadState.value = Loading()
        viewModel.viewModelScope.launch {
            FetchEarningsSuspendLambda(viewModel, year).invoke()
        }
    }
}
