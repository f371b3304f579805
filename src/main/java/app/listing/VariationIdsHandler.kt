/*
 * Forwards variation ids to the presenter as a PromptDeleteConfirmation effect, whose confirmation
 * callback is a VariationsLoadedLambda wrapping that same presenter.
 */
package app.listing

/** Lambda function for onDeleteOptionClicked */
private class VariationIdsHandler(private val presenter: VariationActionHandler) : (
        @ParameterName(name = "variationIds")
        List<Int>,
    ) -> Unit {
    override fun invoke(variationIds: List<Int>) {
        presenter.onEffect(
            VariationsAction.PromptDeleteConfirmation(variationIds, VariationsLoadedLambda(presenter))
        )
    }
}
