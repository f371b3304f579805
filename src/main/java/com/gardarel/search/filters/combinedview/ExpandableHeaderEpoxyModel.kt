/*
 * Renders a filter group header as an Epoxy model. It shows the title, shows one chevron chosen by
 * isExpanded, and reports clicks to a delegate together with the group. Equality covers the
 * expanded state, the title and the group. This means a change to any of them produces a model
 * that differs from the previous one.
 */
package com.gardarel.search.filters.combinedview

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.search.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ExpandableHeaderEpoxyModel(
    private val isExpanded: Boolean,
    val title: String,
    private val group: SortAndFilterGroup,
    private val clickDelegate: SortAndFilterClickDelegate
    ): EpoxyModelWithHolder<ExpandableHeaderEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.layout_expandable_filter_item

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.apply {
            textView.text = title
            // Exactly one chevron is visible at a time: down while collapsed and up while
            // expanded.
            chevronDown.visibility = if (isExpanded) View.GONE else View.VISIBLE
            chevronUp.visibility = if (isExpanded) View.VISIBLE else View.GONE
            // The click always calls expand with this header's group, whatever isExpanded is.
            view.setOnClickListener { clickDelegate.expand(group) }
        }
    }

    // The click delegate is left out of equality on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ExpandableHeaderEpoxyModel

        if (isExpanded != other.isExpanded) return false
        if (title != other.title) return false
        if (group != other.group) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, keeping hash and equality consistent.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + group.hashCode()
        return result
    }

    inner class ViewHolder: KotlinEpoxyHolder() {
        val textView by bind<TextView>(R.id.title)
        val chevronDown by bind<ImageView>(R.id.chevronDown)
        val chevronUp by bind<ImageView>(R.id.chevronUp)
    }
}
