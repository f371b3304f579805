/*
 * Single-choice presenter over options that carry a tag object and may take typed text. A click on
 * an option, or text typed into an option, selects that option's tag. The caller hears about a
 * selection only when the tag changes. Text edits are also passed to the optional listener every
 * time.
 */
package com.gardarel.utils.ui.list

class SingleSelectionListPresenterV2<T>(
    val allItems: List<SelectionOptionData<T>>,
    val preselectedTagItem: T? = null,
    private val titleCenter: Boolean = false,
    private val customTextChangedListener: ((T, String) -> Unit)? = null,
    private val onItemSelectionChanged: (selectedItem: T, enteredCustomText: String) -> Unit,
) : SelectionPresenterV2<T>() {

    override val controller: SelectionListControllerV2<T> = SelectionListControllerV2(
        allItems,
        onItemClick = ::onItemClicked,
        onCustomDataChange = ::onCustomTextChanged,
        titleCenter = titleCenter,
    )

    /**
     * If preselectedTagItem is null, or no option has an equal tag, the selection starts as null.
     */
    var selectedTagItem: T? = allItems.firstOrNull { item ->
        item.tagObject == preselectedTagItem
    }?.tagObject
        set(value) {
            field = value
            refreshController()
        }

    /**
     * Typing "ab" into option X while Y is selected: "a" selects X and reports (X, "a"). "ab"
     * leaves the selection alone and only reaches customTextChangedListener.
     */
    fun onCustomTextChanged(updatedTagItem: T, updatedCustomText: String) {
        val itemChanged = updatedTagItem != selectedTagItem
        selectedTagItem = updatedTagItem
        if (itemChanged) {
            onItemSelectionChanged(updatedTagItem, updatedCustomText)
        }
        customTextChangedListener?.invoke(updatedTagItem, updatedCustomText)
    }

    fun onItemClicked(clickedItem: T, enteredCustomText: String) {
        val itemChanged = clickedItem != selectedTagItem
        selectedTagItem = clickedItem
        if (itemChanged) {
            onItemSelectionChanged(clickedItem, enteredCustomText)
        }
    }

    override fun refreshController() {
        // With nothing selected, the set holds a single null rather than being empty.
        controller.data = setOf(selectedTagItem)
    }
}
