/*
 * Reports the selection with the item added if it was absent, then passes item and query to any
 * custom-item listener.
 */
package app.layout

class AddItemLambda(private val controller: SelectionListController<Any>) : (Any, String) -> Unit {
    override operator fun invoke(listItem: Any, query: String) {
        if (!controller.selectedItems.contains(listItem)) controller.onItemSelectionChanged(controller.selectedItems + listItem)

        controller.onCustomItemEntered?.invoke(listItem, query)
    }
}
