/*
 * Like RefreshAction, a no-argument callback that calls the view model's onNextClicked.
 */
package app.listing.pricing

class ReloadAction(private val viewModel: PriceViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onNextClicked()
    }
}
