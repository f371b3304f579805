package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R

/**
 * A small epoxy model for an information row with a title and a value
 */
class SimpleTitleWithValueRowEpoxyModel(
        private val titleText: String,
        private val valueText: String,
) :
    EpoxyModelWithHolder<SimpleTitleWithValueRowEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.simple_title_with_value
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.title.text = titleText
        holder.value.text = valueText
    }

    /**
     * titleText, valueText and the base model fields count. Two rows that differ only in titleText
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SimpleTitleWithValueRowEpoxyModel

        if (titleText != other.titleText) return false
        if (valueText != other.valueText) return false

        return true
    }

    /**
     * This matches equals: titleText is included here as well.
     */
    override fun hashCode(): Int {
        return (super.hashCode() * 31 + titleText.hashCode()) * 31 + valueText.hashCode()
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.titleTv)
        val value by bind<TextView>(R.id.valueTv)
    }
}
