/*
 * Epoxy model for a single header line whose colour and text appearance come from resource ids,
 * with defaults when none are given. Bind styles the header text into a span-backed string, and
 * the holder builds its binding lazily from the inflated view. Equals and hashCode cover the text
 * and both resource ids, so a model is seen as changed whenever any of them differs.
 */
package com.gardarel.utils.ui.epoxy

import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.ViewParent
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.binaryfork.spanny.Spanny
import com.gardarel.utils.R
import com.gardarel.utils.databinding.LayoutSubhead2EpoxyModelBinding

class CustomHeadEpoxyModel(
    val headerText: String,
    @ColorRes val textColorRes: Int = R.color.gray_90_dynamic,
    @StyleRes val textStyleRes: Int = R.style.NeighborAppText_Subhead2,
) : EpoxyModelWithHolder<CustomHeadEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.layout_subhead_2_epoxy_model

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply {

            // Both spans cover the whole header text, and the colour resource is resolved against
            // the holder's context at bind time.
            tvHeader.text = Spanny(
                headerText,
                ForegroundColorSpan(ContextCompat.getColor(holder.context, textColorRes)),
                TextAppearanceSpan(holder.context, textStyleRes)
            )
        }
    }

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    /**
     * Equal only when the class, the base model state and all three constructor values match;
     * Epoxy compares models this way, so a change to the text, colour or style causes a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CustomHeadEpoxyModel

        if (headerText != other.headerText) return false
        if (textColorRes != other.textColorRes) return false
        return textStyleRes == other.textStyleRes
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the usual 31 multiplier; the resource ids are
        // already Ints, so they are added directly.
        var result = super.hashCode()
        result = 31 * result + headerText.hashCode()
        result = 31 * result + textColorRes
        result = 31 * result + textStyleRes
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutSubhead2EpoxyModelBinding by lazy {
            LayoutSubhead2EpoxyModelBinding.bind(view)
        }
    }
}
