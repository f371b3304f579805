package com.gardarel.utils.ui.list

import com.airbnb.epoxy.TypedEpoxyController
import app.layout.SelectionItemEpoxyModel

/**
 * A convenience controller for setting up clickable in lists.
 */
internal class SelectionListController<T>(
    private val items: List<T>,
    private val displayStringProvider: (T) -> String = { it.toString() },
    private val iconResourceProvider: ((T) -> Int?)? = null,
    private val iconUrlProvider: ((T) -> String?)? = null,
    private val clickListener: (T) -> Unit,
) : TypedEpoxyController<Set<T>?>() {
    override fun buildModels(selections: Set<T>?) {
        // Ids are list positions, so reordering items gives a different item the same id.
        items.forEachIndexed { index, item ->
            SelectionItemEpoxyModel(
                data = item,
                showOn = selections?.any { it == item } == true,
                displayText = displayStringProvider(item),
                iconResource = iconResourceProvider?.invoke(item),
                iconUrl = iconUrlProvider?.invoke(item),
                clickListener = clickListener,
            )
                .id(index)
                .addTo(this)
        }
    }
}
