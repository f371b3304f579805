/*
 * Zero-argument callback that runs the expanded bulk-edit state's collapse handler.
 */
package app.listing

class CollapseBulkEditAction(private val actionRow: ScreenState.ActionRow) :
    Function0<Unit> {
    override fun invoke() {
        actionRow.expandedBulkEditState.onCollapseButtonClicked.invoke()
    }
}
