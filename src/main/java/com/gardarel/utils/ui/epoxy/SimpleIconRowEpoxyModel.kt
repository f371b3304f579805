/*
 * Binds three constructor values to the row's title, subtitle and icon views, which the holder
 * exposes as properties bound by view id.
 */
package com.gardarel.utils.ui.epoxy

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R

/**
 * A small reusable Epoxy model for an information row with an icon, a title and a
 * sub-text.
 */
class SimpleIconRowEpoxyModel(
        val title: String,
        private val subtitle: String,
        val icon: Int,
) : EpoxyModelWithHolder<SimpleIconRowEpoxyModel.ViewHolder>() {

    /**
     * All three views are set on every bind, so a recycled row shows none of an earlier model's
     * values.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.title.text = title
        // icon is a drawable resource id, not a Drawable.
        holder.icon.setImageResource(icon)
        holder.subtitle.text = subtitle
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_simple_icon_row
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val title by bind<TextView>(R.id.title)
        val subtitle by bind<TextView>(R.id.subtitle)
        val icon by bind<ImageView>(R.id.icon)
    }
}
