/*
 * Keeps the currently selected tag and pushes it to the controller as a set of zero or one
 * element. Both controller callbacks store the reported tag and re-render, and they notify
 * onItemSelectionChanged only when the tag differs from the previous one.
 */
package app.layout

import com.gardarel.utils.ui.list.SelectionListControllerV2

class SelectionListPresenter<T>(
    private val allItems: List<SelectionOptionData<T>>,
    private val initialValue: T? = null,
    private val showCustomOptions: Boolean = false,
    private val onValueChanged: ((T, String) -> Unit)? = null,
    private val onItemSelectionChanged: (T, String) -> Unit,
) : SelectionListBinder<T>() {

    override val controller: SelectionListControllerV2<T> = SelectionListControllerV2(
        allItems,
        { tagValue, enteredText ->
            val isDifferent = tagValue != selectedValue
            selectedValue = tagValue
            refresh()
            if (isDifferent) {
                onItemSelectionChanged(tagValue, enteredText)
            }
        },
        { tagValue, enteredValue ->
            val isDifferent = tagValue != selectedValue
            selectedValue = tagValue
            refresh()
            if (isDifferent) {
                onItemSelectionChanged(tagValue, enteredValue)
            }
            // Unlike the selection notice, this call runs on every report, whether or not the tag
            // changed.
            onValueChanged?.invoke(tagValue, enteredValue)
        },
        showCustomOptions,
    )

    /**
     * This is null when initialValue matches no option's tag.
     */
    private var selectedValue: T? =
        allItems.find { it.tagObject == initialValue }?.tagObject


    override fun refresh() {
        val items = setOfNotNull(selectedValue)
        controller.setData(items)
    }
}
