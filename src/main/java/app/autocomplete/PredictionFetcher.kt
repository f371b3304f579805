/*
 * Looks up predictions for the stored input and writes the outcome into the view model: either way
 * isLoading becomes false, then success publishes the prediction list and failure stores the error
 * in predictionResult.
 */
package app.autocomplete

import f80.g0_2
import kotlin.Result

class PredictionFetcher(
    val viewModel: AutocompleteViewModel,
    val input: String
) {
    suspend operator fun invoke(scope: g0_2) {
        // With no service set, this returns early and leaves isLoading as it was.
        val service = viewModel.predictionService ?: return
        val country = viewModel.config.country
            ?: throw IllegalStateException("Country cannot be empty")
        val predictionResult = service.findPredictions(
            numberOfResults = 4,
            input = this.input,
            country = country
        )
        predictionResult.fold(
            onSuccess = { predictions ->
                viewModel.isLoading.value = false
                viewModel.predictions.value = predictions.predictions
            },
            onFailure = { error ->
                viewModel.isLoading.value = false
                viewModel.predictionResult.value = Result.failure(error)
            }
        )
    }
}
