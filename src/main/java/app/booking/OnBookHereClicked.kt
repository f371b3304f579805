/*
 * Click handler that, when invoked, posts a checkout-launch action carrying the view model's
 * listing, list position and search id.
 */
package app.booking

class OnBookHereClicked(val viewModel: SpaceAvailabilityViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.let {
            it.actions.value = SpaceAvailabilityViewModel.Action.LaunchCheckoutFlow(
                it.dataBundle.listing,
                it.dataBundle.listingPosition,
                it.dataBundle.searchId)
        }

    }
}
