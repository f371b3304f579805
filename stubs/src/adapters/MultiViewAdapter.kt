// Stand-in for the chat SDK's list adapter (the SDK core is not in the tree nor served): each item is shown by the
// binder registered for its class.
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewBinder(val modelClass: Class<*>) {
    abstract fun createView(parent: ViewGroup): View

    abstract fun bind(view: View, item: Any)
}

class MultiViewAdapter(binders: Map<Any?, ItemViewBinder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val binders = binders.values.toList()
    private var items: List<Any> = emptyList()

    /** A list that only grows at its end (the next page) is inserted; any other replaces the list. */
    fun submitList(list: List<Any>) {
        val old = items
        items = list
        if (old.isNotEmpty() && list.size > old.size && list.subList(0, old.size) == old) {
            notifyItemRangeInserted(old.size, list.size - old.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = binders.indexOfFirst { it.modelClass.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(binders[viewType].createView(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        binders[holder.itemViewType].bind(holder.itemView, items[position])
}
