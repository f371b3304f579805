/*
 * Binds a selection list to SelectionListControllerV2 and holds the current selected set, which
 * starts empty when none is given. The two item lambdas receive this controller and read its
 * selection, and RemoveItemLambda also replaces it. refresh() pushes the set to the list.
 */
package app.layout

import com.gardarel.utils.ui.list.SelectionListControllerV2

class SelectionListController<T>(
    allItems: List<SelectionOptionData<T>>,
    selectedItems: Set<T>? = null,
    val onCustomItemEntered: ((T, String) -> Unit)?,
    val onItemSelectionChanged: (Set<T>) -> Unit
) : SelectionListBinder<T>() {
    var selectedItems: Set<T> = selectedItems ?: setOf()
    private val listController = SelectionListControllerV2(
        allItems,
        RemoveItemLambda(this as SelectionListController<Any>) as (T, String) -> Unit,
        AddItemLambda(this as SelectionListController<Any>) as (T, String) -> Unit,
        false
    )

    override val controller: SelectionListControllerV2<T>
        get() = listController

    override fun refresh() {
        listController.setData(selectedItems)
    }
}
