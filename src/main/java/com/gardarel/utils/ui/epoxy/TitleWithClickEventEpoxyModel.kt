/*
 * Binds a one-line title row for an Epoxy list: the text, a click on the whole row that runs the
 * optional callback, and an optional colour resource.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R

class TitleWithClickEventEpoxyModel(
    private val titleName: String,
    private val titleColor: Int? = R.color.colorPrimaryText,
    private val onClickTitle: (() -> Unit)? = null
) : EpoxyModelWithHolder<TitleWithClickEventEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.title_with_click_event

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.title.text = titleName
        // The listener is set on every bind, so with no callback the row still takes clicks that
        // do nothing.
        holder.view.setOnClickListener {
            onClickTitle?.invoke()
        }
        titleColor?.let {
            holder.title.setTextColor(holder.context.getColor(it))
        }
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.titleTv)
    }
}
