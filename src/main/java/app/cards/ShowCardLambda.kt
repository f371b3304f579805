/*
 * Marks that conversations exist by sending true, then refreshes the view model.
 */
package app.cards

class ShowCardLambda(
    private val viewModel: InboxViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.hasConversations.send(true)
        viewModel.refresh()
    }
}
