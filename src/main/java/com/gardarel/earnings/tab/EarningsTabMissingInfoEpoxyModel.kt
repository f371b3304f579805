/*
 * Shows one EarningsMissingInfo prompt in the earn-more card layout, reusing EarnMoreViewHolder.
 * Epoxy builds the view through getDefaultLayout and createNewHolder, then bind fills in the text,
 * icon and tint from the resource ids and wires the click callback.
 */
package com.gardarel.earnings.tab

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.utils.applyTint
import com.gardarel.utils.toColorInt

internal class EarningsTabMissingInfoEpoxyModel(
    private val info: EarningsTabItem.EarningsMissingInfo,
    private val function: () -> Unit
) : EpoxyModelWithHolder<EarnMoreViewHolder>() {
    override fun getDefaultLayout(): Int {
        return R.layout.layout_earn_more_card
    }

    override fun createNewHolder(viewParent: ViewParent): EarnMoreViewHolder {
        return EarnMoreViewHolder()
    }

    override fun bind(holder: EarnMoreViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            container.setOnClickListener { function.invoke() }
            description.setText(info.description)
            title.setText(info.title)
            icon.setImageResource(info.icon)
            icon.applyTint(info.iconColor.toColorInt(holder.context))
            // The background is set on every bind, so the container shows transparent whatever it
            // held before.
            container.setBackgroundColor(R.color.transparent.toColorInt(holder.context))
        }
    }

    /**
     * Equality ignores function, so models with the same info and base state compare equal even
     * when their click callbacks differ. Epoxy relies on this comparison when diffing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsTabMissingInfoEpoxyModel) return false
        if (!super.equals(other)) return false

        if (info != other.info) return false

        return true
    }

    /**
     * Mirrors equals by combining the base hash with info only, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

}
