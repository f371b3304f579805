/*
 * Forwards the second value of the chosen pair to the row's bulk-edit option callback, then calls
 * onSelected with false.
 */
package app.listing

class ChoiceSelectionAction(
    private val owner: ScreenState.ActionRow,
    private val option: Pair<String, String>,
    private val onSelected: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        owner.expandedBulkEditState.onOptionSelected.invoke(option.second)
        onSelected(false)
    }
}
