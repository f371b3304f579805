/*
 * Forwards the selected variation keys, a reason and an optional other reason unchanged to
 * onBulkEdit.
 */
package app.listing

private class VariationsSelectedAction(
    private val viewModel: VariationActionHandler,
) : (List<String>, String, String?) -> Unit {
    override fun invoke(variations: List<String>, reason: String, otherReason: String?) {
        viewModel.onBulkEdit(variations, reason, otherReason)
    }
}
