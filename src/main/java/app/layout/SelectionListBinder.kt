/*
 * Base class for a selection list: setUp gives the RecyclerView a vertical linear layout and the
 * controller's adapter, then calls the subclass's refresh, so data is pushed after the adapter is
 * attached.
 */
package app.layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.utils.ui.list.SelectionListControllerV2

abstract class SelectionListBinder<T> {

    abstract val controller: SelectionListControllerV2<T>

    fun setUp(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = controller.adapter
        refresh()
    }

    abstract fun refresh()
}
