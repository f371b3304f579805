/*
 * Turns a successful Places response into PredictionEntry items on the ViewModel, then clears the
 * loading flag.
 */
package app.search

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse

internal class PredictionsResponseMapper(
    private val viewModel: AutocompleteViewModel
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Any other result type throws ClassCastException.
        val response = result as FindAutocompletePredictionsResponse
        viewModel.predictions.value = response.autocompletePredictions.map {
            PredictionEntry(
                it.getPrimaryText(null).toString(),
                it.getSecondaryText(null).toString(),
                it.getFullText(null).toString()
            )
        }
        // Set after predictions, so uiState is published twice: first with the new list while
        // still loading, then with loading false.
        viewModel.isLoading.value = false
    }

}
