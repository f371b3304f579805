/*
 * Epoxy model that places one fixed title string into the bold section title layout each time it
 * is bound.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R

class BoldSectionTitleEpoxyModel(
    private val title: String,
) : EpoxyModelWithHolder<BoldSectionTitleEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.bold_row_section_title

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.tvSectionTitle.text = title
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // Resolved by the title id inside the bold section title layout.
        val tvSectionTitle: TextView by bind(R.id.title)
    }
}
