/*
 * Callback for query edits: it stores the text, marks loading and starts a new fetch.
 */
package app.search

internal class QueryChangeHandler(
    private val viewModel: AutocompleteViewModel
) : (Any?) -> Unit {

    override fun invoke(query: Any?) {
        // A non-String argument throws ClassCastException.
        query as String

        viewModel.query.value = query
        viewModel.isLoading.value = true
        viewModel.fetchPredictions(query)
    }

}
