/*
 * Renders a titled checkbox as an Epoxy model and forwards each user toggle to the supplied
 * function. The model is immutable: the checked state comes from enabled at bind time, and
 * equality covers only the title and that state.
 */
package com.gardarel.search.filters.combinedview

import android.view.ViewParent
import android.widget.CheckBox
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.search.R
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class CheckboxEpoxyModel(
        val title: String,
        val enabled: Boolean,
        private val function: (Boolean) -> Unit
): EpoxyModelWithHolder<CheckboxEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.layout_checkbox_selection

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.apply {
            // The listener is detached before isChecked is set, so setting the initial state never
            // triggers the callback. It is attached again only afterwards.
            checkbox.setOnCheckedChangeListener(null)
            checkbox.isChecked = enabled
            checkbox.setOnCheckedChangeListener { _, isChecked -> function.invoke(isChecked) }
            this.title.text = this@CheckboxEpoxyModel.title
        }
    }

    // The click callback is left out of equality on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CheckboxEpoxyModel

        if (title != other.title) return false
        return enabled == other.enabled
    }

    /**
     * Uses the same fields as equals, so equal models always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    inner class ViewHolder: KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.title)
        val checkbox by bind<CheckBox>(R.id.checkbox)
    }
}
