/*
 * Toggles the item in the controller's selection, removing it if present and adding it otherwise.
 * Then it refreshes the list and reports the updated set.
 */
package app.layout

class RemoveItemLambda(private val controller: SelectionListController<Any>) : (Any, String) -> Unit {
    override operator fun invoke(listItem: Any, query: String) {
        val items = controller.selectedItems
        controller.selectedItems = if (items.contains(listItem)) items.filter { it != listItem }.toSet() else items + listItem

        controller.refresh()
        controller.onItemSelectionChanged(controller.selectedItems)
    }
}
