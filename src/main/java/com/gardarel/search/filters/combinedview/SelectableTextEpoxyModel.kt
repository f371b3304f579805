/*
 * Shows one radio button with a title and a checked state, and calls the given delegate when the
 * button is clicked. Equality and hash use only the title and the checked flag, so models that
 * differ only in their delegate compare equal.
 */
package com.gardarel.search.filters.combinedview

import android.view.ViewParent
import android.widget.RadioButton
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.search.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class SelectableTextEpoxyModel(
    private val title: String,
    private val selected: Boolean,
    private val clickDelegate: () -> Unit,
) : EpoxyModelWithHolder<SelectableTextEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.title.text = title
        holder.title.isChecked = selected
        // The click listener is replaced on every bind, so a recycled view calls only the delegate
        // of the model bound most recently.
        holder.title.setOnClickListener {
            clickDelegate()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.layout_selectable_text

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val title by bind<RadioButton>(R.id.title)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SelectableTextEpoxyModel

        if (title != other.title) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }
}
