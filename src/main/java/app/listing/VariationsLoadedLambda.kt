/*
 * Asks the handler to prompt for a deletion reason, then bulk-deactivates the ids the prompt
 * returns, with null reason texts sent as empty strings.
 */
package app.listing

private class VariationsLoadedLambda(
    private val viewModel: VariationActionHandler,
) : (List<Int>) -> Unit {
    override fun invoke(selectedIds: List<Int>) =
        viewModel.onEffect(
            VariationsAction.PromptDeletionReason(selectedIds) { ids: List<Int>, reason: String?, otherText: String? ->
                viewModel.onBulkDeactivate(ids, reason.orEmpty(), otherText.orEmpty())
            }
        )
}
