/*
 * Builds an Epoxy list with one clickable SelectionItemEpoxyModel per item. The set passed as data
 * marks which rows are selected. Labels default to each item's toString, and icons come from the
 * optional resource or URL providers.
 */
package com.gardarel.utils.ui.list

import com.airbnb.epoxy.TypedEpoxyController

/**
 * A convenience controller for setting up clickable in lists.
 */
class SelectionListController<T>(
    private val items: List<T>,
    private val displayStringProvider: (T) -> String = { it.toString() },
    private val iconResourceProvider: ((T) -> Int?)? = null,
    private val iconUrlProvider: ((T) -> String?)? = null,
    private val clickListener: (T) -> Unit,
) : TypedEpoxyController<Set<T>?>() {
    override fun buildModels(selections: Set<T>?) {
        // Model ids are list positions, so the same index maps to the same row across rebuilds; a
        // null selection set leaves every row unselected, and matching uses ==.
        items.forEachIndexed { index, item ->
            SelectionItemEpoxyModel(
                item = item,
                isSelected = selections?.any { it == item } == true,
                displayString = displayStringProvider(item),
                iconResId = iconResourceProvider?.invoke(item),
                iconUrl = iconUrlProvider?.invoke(item),
                clickListener = clickListener,
            )
                .id(index)
                .addTo(this)
        }
    }
}
