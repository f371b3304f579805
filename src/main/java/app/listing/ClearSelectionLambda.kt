/*
 * No-argument function object that passes VariationsAction.LaunchListingCreationFlow to the l
 * method of the view model's events.
 */
package app.listing

class ClearSelectionLambda(val viewModel: ListingsManagementViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.events.l(VariationsAction.LaunchListingCreationFlow)
    }
}
