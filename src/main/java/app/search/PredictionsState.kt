/*
 * Snapshot the view renders, with the callback it calls when the query is edited.
 */
package app.search

data class PredictionsState(
    val queryInput: String,
    val isLoading: Boolean,
    val predictions: List<PredictionEntry>,
    val onQueryUpdated: (String) -> Unit
)
