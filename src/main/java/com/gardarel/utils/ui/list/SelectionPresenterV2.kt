/*
 * Base for presenters that show a selection list in a RecyclerView. A subclass supplies the
 * controller and a way to push its current selection into it. bindRecyclerView picks a layout,
 * attaches the controller's adapter, and then calls refreshController, so the list shows the
 * selection from its first layout.
 */
package com.gardarel.utils.ui.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class SelectionPresenterV2<T> {
    abstract val controller: SelectionListControllerV2<T>

    abstract fun refreshController()

    /**
     * A spanCount of zero or less also gives a linear list. getSpanSize is used only for grids and
     * is ignored when spanCount is 1 or less.
     */
    fun bindRecyclerView(
        recyclerView: RecyclerView,
        spanCount: Int = 1,
        getSpanSize: ((position: Int) -> Int)? = null,
    ) {
        val context = recyclerView.context
        // a plain list for a single column, otherwise a grid with spanCount columns
        val layoutManager = if (spanCount <= 1) {
            LinearLayoutManager(context)
        } else {
            val layoutManager = GridLayoutManager(context, spanCount)
            // Without a lookup, GridLayoutManager gives every item one span.
            if (getSpanSize != null) {
                layoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return getSpanSize(position)
                        }
                    }
            }
            layoutManager
        }

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = controller.adapter

        // This runs after the adapter is attached, so the selection is set on the same adapter the
        // list displays.
        refreshController()
    }
}
