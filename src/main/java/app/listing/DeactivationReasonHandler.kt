/*
 * Forwards variation ids to the presenter as a PromptDeactivationReason effect, whose callback is
 * a VariationsSelectedAction on that same presenter.
 */
package app.listing

/** Lambda function for onDeactivateOptionClicked */
private class DeactivationReasonHandler(private val presenter: VariationActionHandler) :
    (List<Int>) -> Unit {
    override fun invoke(variationIds: List<Int>) {
        presenter.onEffect(
            VariationsAction.PromptDeactivationReason(variationIds, VariationsSelectedAction(presenter))
        )
    }
}
