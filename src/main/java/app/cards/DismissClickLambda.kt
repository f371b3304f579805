/*
 * Click handler that stores the card's dismissed flag, then rebuilds the screen state.
 */
package app.cards

class DismissClickLambda(
    private val viewModel: InboxViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.store.setBoolean("hostGuaranteeCardDismissedOnInboxTab", true)
        viewModel.updateScreenState()
    }
}
