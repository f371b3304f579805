/*
 * Tracks which of the given items are selected and mirrors that set into a
 * SelectionListController: a click toggles the item, the property setter refreshes the controller,
 * and then the caller receives the new set.
 */
package com.gardarel.utils.ui.list

class MultiSelectionListPresenter<T>(
    allItems: List<T>,
    displayStringProvider: (T) -> String = { it.toString() },
    iconResourceProvider: ((T) -> Int)? = null,
    iconUrlProvider: ((T) -> String)? = null,
    preselectedItems: Set<T>? = null,
    private val onItemSelectionChanged: (Set<T>) -> Unit
) : SelectionPresenter<T>() {
    override val controller = SelectionListController(
        allItems, displayStringProvider, iconResourceProvider, iconUrlProvider
    ) { onItemClicked(it) }

    // Only assignments run the setter; the initial preselected value does not, so the controller
    // is not refreshed at construction.
    var selectedItems: Set<T> = preselectedItems ?: emptySet()
        set(value) {
            field = value
            refreshController()
        }

    fun onItemClicked(clickedItem: T) {
        selectedItems = if (selectedItems.any { it == clickedItem }) {
            selectedItems.filter { it != clickedItem }.toSet()
        } else {
            selectedItems + clickedItem
        }
        onItemSelectionChanged(selectedItems)
    }

    override fun refreshController() {
        controller.setData(selectedItems)
    }
}
