package com.gardarel.utils.ui.epoxy

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.utils.R
import com.gardarel.utils.databinding.LayoutSubhead3EpoxyModelBinding
import com.gardarel.utils.toColorInt
import ui.epoxy.BaseEpoxyHolder

class Subhead3EpoxyModel(
    val headerText: String,
    val textColorRes: Int = R.color.gray_80_dynamic,
    private val startMargin: Int? = null
) : EpoxyModelWithHolder<Subhead3EpoxyModel.ViewHolder>() {

    /**
     * Row layout inflated by Epoxy; the holder binds its views lazily from it.
     */
    override fun getDefaultLayout() = R.layout.layout_subhead_3_epoxy_model

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            tvHeader.text = headerText
            tvHeader.setTextColor(
                textColorRes.toColorInt(root.context)
            )

            // Read before the margin is changed, so the holder keeps the layout's own margin.
            val defaultMarginStart = holder.defaultMarginStart
            val layoutParams = tvHeader.layoutParams as ConstraintLayout.LayoutParams
            // startMargin is a dimension resource id, not pixels; getDimension returns pixels as a
            // float, truncated here, e.g. 12.75 becomes 12. Without it the layout's margin is put back.
            layoutParams.marginStart =
                startMargin?.let { holder.context.resources.getDimension(it).toInt() } ?: defaultMarginStart
            // Assigning the params back requests a new layout so the changed margin is applied.
            tvHeader.layoutParams = layoutParams
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        // Base EpoxyModel fields are compared first; this model then compares header text,
        // colour resource and start margin.
        if (!super.equals(other)) return false

        other as Subhead3EpoxyModel

        if (headerText != other.headerText)
            return false
        if (textColorRes != other.textColorRes)
            return false
        if (startMargin != other.startMargin)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + headerText.hashCode()
        result = 31 * result + textColorRes
        result = 31 * result + (startMargin ?: 0)
        return result
    }

    inner class ViewHolder : BaseEpoxyHolder() {
        val binding by lazy { LayoutSubhead3EpoxyModelBinding.bind(view) }
        val defaultMarginStart by lazy {
            (binding.tvHeader.layoutParams as ConstraintLayout.LayoutParams).marginStart
        }
    }
}
