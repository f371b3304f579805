/*
 * Click handler that posts the message-clicked action when invoked.
 */
package app.booking

class OnMessageClicked(val viewModel: SpaceAvailabilityViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.actions.value = SpaceAvailabilityViewModel.Action.MessageClicked
    }


}
