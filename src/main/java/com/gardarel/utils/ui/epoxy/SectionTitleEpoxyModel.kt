/*
 * Epoxy model for a section header row that sets the title text and, only when a color is given,
 * its text color.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R

class SectionTitleEpoxyModel(
        private val title: String,
        private val textColor: Int? = null,
) :
    EpoxyModelWithHolder<SectionTitleEpoxyModel.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.tvSectionTitle.text = title
        // textColor goes straight to setTextColor, so it is a color int, not a resource id. With
        // null the text keeps the color it already had.
        if (textColor != null) {
            holder.tvSectionTitle.setTextColor(textColor)
        }
    }

    override fun getDefaultLayout() = R.layout.row_section_title

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val tvSectionTitle by bind<TextView>(R.id.tvSectionName)
    }
}
