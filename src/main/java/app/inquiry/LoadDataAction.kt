package app.inquiry

import app.review.Loading
import app.review.Success
import kotlinx.coroutines.CoroutineScope

/** The first load of the inquiry data: publishes Loading, then the result, and on success hands the bundle on and completes. */
class LoadDataAction(private val viewModel: ListingDetailViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        resultData.value = Loading()
        val result = loadData()
        resultData.value = result
        if (result is Success) {
            events.value = ListingDetailViewModel.UiEvent.UpdateDataBundle(result.data)
            events.value = ListingDetailViewModel.UiEvent.Completed
        }
    }
}
