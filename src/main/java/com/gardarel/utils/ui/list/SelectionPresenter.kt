/*
 * Connects a RecyclerView to a subclass's SelectionListController: it picks the layout, sets the
 * controller's adapter and then has the subclass refresh the list.
 */
package com.gardarel.utils.ui.list

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class SelectionPresenter<T>
{
  abstract val controller: SelectionListController<T>;

  abstract fun refreshController();

  fun bindRecyclerView(
    recyclerView: RecyclerView,
    spanCount: Int = 1,
    getSpanSize: ((Int) -> Int)? = null
  ) {
    // Set layout
    val layoutManager = if (spanCount <= 1) {
      LinearLayoutManager(recyclerView.context)
    } else {
      GridLayoutManager(recyclerView.context, spanCount)
    }
    if (layoutManager is GridLayoutManager && getSpanSize != null) {
      layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
          return getSpanSize.invoke(position)
        }
      }
    }
    recyclerView.layoutManager = layoutManager
    // Set adapter
    recyclerView.setAdapter(controller.adapter)
    // Refreshing after the adapter is attached puts the built models straight into this
    // RecyclerView.
    refreshController();
  }
}
