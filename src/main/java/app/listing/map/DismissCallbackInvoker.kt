/*
 * Callback that fires the state's search-this-area handler; a null state or null handler makes it
 * a no-op.
 */
package app.listing.map

import app.search.SearchViewModel

private class DismissCallbackInvoker(
    private val clusterState: SearchViewModel.SearchResultState?,
) : () -> Unit {
    override fun invoke() {
        clusterState?.onSearchThisAreaClicked?.invoke()
    }
}
