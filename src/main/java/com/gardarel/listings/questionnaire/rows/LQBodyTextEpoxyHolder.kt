/*
 * Shows one string resource as body text across the full width of a grid. The resource id is the
 * only state it holds, and that id drives the text, equality and hashing.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.textview.MaterialTextView
import com.gardarel.listings.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQBodyTextEpoxyHolder(@StringRes private val bodyTextRes: Int) : EpoxyModelWithHolder<LQBodyTextEpoxyHolder.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.lq_body_text_row

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.view.resources
        // setText with a resource id looks the string up in the view's current resources.
        holder.tvDesc.setText(bodyTextRes)
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val tvDesc: MaterialTextView by bind(R.id.tvDesc)
    }

    /**
     * Returning totalSpanCount makes the row take a whole line of the grid, e.g. 2 of 2 spans.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQBodyTextEpoxyHolder

        // Models with different text ids are unequal, so Epoxy binds the row again when its body
        // text changes.
        if (bodyTextRes != other.bodyTextRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + bodyTextRes
        return result
    }


}
