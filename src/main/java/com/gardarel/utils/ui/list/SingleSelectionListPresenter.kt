/*
 * Holds one selected item for a flat list. Item clicks in the controller call onItemClicked, which
 * stores the item and notifies the caller only when it differs from the previous choice. Every
 * assignment to selectedItem, including one from outside code, pushes the selection into the
 * controller.
 */
package com.gardarel.utils.ui.list

class SingleSelectionListPresenter<T>(
    allItems: List<T>,
    displayStringProvider: (T) -> String = { it.toString() },
    preselectedItem: T? = null,
    iconResourceProvider: ((T) -> Int)? = null,
    iconUrlProvider: ((T) -> String)? = null,
    private val onItemSelectionChanged: (selectedItem: T) -> Unit,
) : SelectionPresenter<T>() {

    override val controller: SelectionListController<T> = SelectionListController(
        allItems,
        displayStringProvider,
        iconResourceProvider,
        iconUrlProvider,
        clickListener = ::onItemClicked,
    )

    // The initializer does not run the setter, so setting preselectedItem here does not refresh
    // the controller.
    var selectedItem: T? = preselectedItem
        set(value) {
            field = value
            refreshController()
        }

    fun onItemClicked(clickedItem: T) {
        // Clicking the current item again does not deselect it. It reassigns and refreshes, but
        // the callback is skipped.
        val itemChanged = clickedItem != selectedItem
        selectedItem = clickedItem
        if (itemChanged) {
            onItemSelectionChanged(clickedItem)
        }
    }

    override fun refreshController() {
        // With nothing selected this is an empty set.
        controller.setData(setOfNotNull(selectedItem))
    }
}
