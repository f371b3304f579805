/*
 * Holds the selected values for a SelectionListControllerV2 built from option data, which calls
 * back here on item clicks and custom text edits. Clicks toggle the value and refresh the
 * controller through the setter before the caller is notified; text edits notify the caller and
 * the text listener.
 */
package com.gardarel.utils.ui.list

class MultiSelectionListPresenterV2<T>(
    allItems: List<SelectionOptionData<T>>,
    preselectedTagItems: Set<T>? = null,
    private val titleCenter: Boolean = false,
    private val customTextChangedListener: ((T, String) -> Unit)? = null,
    private val onItemSelectionChanged: (Set<T>) -> Unit
) : SelectionPresenterV2<T>() {
    override val controller = SelectionListControllerV2(
        allItems,
        { obj, _ ->
            onItemClicked(obj)
        },
        { obj, enteredValue ->
            onCustomTextChanged(obj, enteredValue)
        },
        titleCenter
    )

    var selectedItems: Set<T> = preselectedTagItems ?: emptySet()
        set(value) {
            field = value
            refreshController()
        }

    fun onCustomTextChanged(
        updatedTagItem: T,
        updatedCustomText: String
    ) {
        // An edit on an unselected value reports the set with that value added but does not store
        // it, so selectedItems and the controller stay unchanged.
        if (!selectedItems.contains(updatedTagItem)) {
            onItemSelectionChanged(selectedItems + updatedTagItem)
        }
        customTextChangedListener?.invoke(updatedTagItem, updatedCustomText)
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
