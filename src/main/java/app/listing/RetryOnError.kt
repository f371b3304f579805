/*
 * Reacts to an error by reloading every address in the view model's result map, then updating once
 * more if the last result reports another page.
 */
package app.listing

class RetryOnError(
    val viewModel: ListingsManagementViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Iterates the map's current keys, so only addresses already loaded are retried.
        for (address in viewModel.variationResByAddress.keys) {
            viewModel.loadPage(address)
        }
        val current = viewModel.variationsByAddressResult.value
        // The `== true` comparison treats a null result, null data or null page info as no next
        // page.
        if (current?.data?.pageInfo?.hasNextPage == true) {
            viewModel.update(false, false)
        }
    }
}
