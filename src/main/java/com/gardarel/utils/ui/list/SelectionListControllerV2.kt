package com.gardarel.utils.ui.list

import com.airbnb.epoxy.TypedEpoxyController
import app.layout.SelectionItemEpoxyModel2
import app.layout.SelectionOptionData

/**
 * A convenience controller for setting up clickable in lists.
 */
internal class SelectionListControllerV2<T>(
    private val items: List<SelectionOptionData<T>>,
    private val clickListener: (T, String) -> Unit,
    private val customTextChangedListener: ((T, String) -> Unit)? = null,
    private val titleCenter: Boolean = false,
) : TypedEpoxyController<Set<T>?>() {
    override fun buildModels(selections: Set<T>?) {
        // Ids are list positions, so reordering items reassigns ids between options.
        items.forEachIndexed { index, item ->
            SelectionItemEpoxyModel2(
                data = item,
                showOn = selections?.any { it == item.tagObject } == true,
                clickListener = clickListener,
                customTextChangedListener = customTextChangedListener,
                titleCenter = titleCenter,
            )
                .id(index)
                .addTo(this)
        }
    }
}
