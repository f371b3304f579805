package app.listing

private class VariationsLoadedLambda(
    private val viewModel: VariationActionHandler,
) : (List<String>) -> Unit {
    /**
     * Does not deactivate at once: it prompts for a reason, then bulk-deactivates the returned
     * ids.
     */
    override fun invoke(selectedIds: List<String>) =
        viewModel.onEffect(
            VariationsAction.PromptDeletionReason(selectedIds) { ids: List<String>, reason: String, otherText: String? ->
                viewModel.onBulkDeactivate(ids, reason, otherText)
            }
        )
}
