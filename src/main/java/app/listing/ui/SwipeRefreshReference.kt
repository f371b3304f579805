/*
 * Sets isLoading with l(true) first, then calls the view model's onDone.
 */
package app.listing.ui

internal class SwipeRefreshReference(
    private val viewModel: ReservationsTabViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.isLoading.l(true)
        viewModel.onDone()
    }
}
