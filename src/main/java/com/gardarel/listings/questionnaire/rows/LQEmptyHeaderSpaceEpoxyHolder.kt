/*
 * Adds an empty full-width row to an Epoxy list, using the header space layout and setting no data
 * when bound.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import android.widget.Space
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQEmptyHeaderSpaceEpoxyHolder : EpoxyModelWithHolder<LQEmptyHeaderSpaceEpoxyHolder.ViewHolder>() {

    class ViewHolder : KotlinEpoxyHolder() {
        val space: Space by bind(R.id.space)
    }

    override fun getDefaultLayout(): Int = R.layout.lq_empty_header_space_row

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    /**
     * Returning totalSpanCount makes the spacer cover the full grid width, e.g. all 3 spans of a
     * 3-column grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

}
