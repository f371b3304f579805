/*
 * Builds an Epoxy list of SelectionItemEpoxyModelV2 rows from prepared option data. Each row is
 * marked selected when its tagObject is in the data set, and the click, text-change and
 * title-centring settings are passed unchanged to every row.
 */
package com.gardarel.utils.ui.list

import com.airbnb.epoxy.TypedEpoxyController
import app.layout.SelectionItemEpoxyModelV2
import app.layout.SelectionOptionData

/**
 * A convenience controller for setting up clickable in lists.
 */
class SelectionListControllerV2<T>(
    private val items: List<SelectionOptionData<T>>,
    private val clickListener: (T, String) -> Unit,
    private val customTextChangedListener: ((T, String) -> Unit)? = null,
    private val titleCenter: Boolean = false,
) : TypedEpoxyController<Set<T>?>() {
    override fun buildModels(selections: Set<T>?) {
        // Ids are list indexes; selection is matched against tagObject rather than the option data
        // itself, and a null set selects nothing.
        items.forEachIndexed { index, item ->
            SelectionItemEpoxyModelV2(
                item,
                selections?.any { it == item.tagObject } == true,
                clickListener,
                customTextChangedListener,
                titleCenter,
            )
                .id(index)
                .addTo(this)
        }
    }
}
