/*
 * Stores the notice-dismissed flag as true in the view model's store, then asks the view model to
 * rebuild its UI state.
 */
package app.listing

class ValreBexNoticeDismissAction(private val viewModel: ListingsManagementViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.store.putBoolean("valrebex_notice_dismissed", true)
        viewModel.updateUiState()
    }
}
