/*
 * Renders one earn-more card in the Epoxy list. bind pushes the item's background, colors, texts
 * and icon into the holder's view binding, and it wires the whole container to the click callback.
 * Equality and hash use the base model state plus the item, not the click lambda. So a model whose
 * only change is a new lambda counts as unchanged in Epoxy's diff.
 */
package com.gardarel.earnings.tab

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.utils.applyTint
import com.gardarel.utils.toColorInt
import com.gardarel.utils.ui.setViewBackgroundWithoutResettingPadding

internal class EarnMoreCardModel(
    private val item: EarningsTabItem.EarnMoreCard,
    private val clickFunction: () -> Unit
) : EpoxyModelWithHolder<EarnMoreViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_earn_more_card

    override fun createNewHolder(viewParent: ViewParent): EarnMoreViewHolder = EarnMoreViewHolder()

    override fun bind(holder: EarnMoreViewHolder) {
        super.bind(holder)

        val ctx = holder.context
        val binding = holder.binding
        binding.container.setViewBackgroundWithoutResettingPadding(item.cornerConfig.backgroundRes)

        // Without a custom title color, the icon and title fall back to the default grays
        val itemTitleColor = item.titleColor
        // A custom color is resolved once and shared by icon and title, while the fallback gives
        // the icon a lighter gray than the title.
        val (iconColor, titleColor) = if (itemTitleColor != null) {
            val titleColor = itemTitleColor.toColorInt(ctx)
            Pair(titleColor, titleColor)
        } else {
            val titleColor = R.color.gray_80_dynamic.toColorInt(ctx)
            Pair(R.color.gray_50_dynamic.toColorInt(ctx), titleColor)
        }
        binding.icon.applyTint(iconColor)
        binding.title.setTextColor(titleColor)

        // The listener goes on the container, so a tap anywhere on the card runs the callback.
        binding.container.setOnClickListener { clickFunction() }
        binding.description.setText(item.description)

        binding.title.setText(item.title)
        binding.icon.setImageResource(item.drawableIconId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarnMoreCardModel) return false
        // Base Epoxy equality is checked first, so equal items alone do not make two models equal.
        if (!super.equals(other)) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the item hash into the base hash with the usual 31 multiplier, matching the fields
        // that equals compares.
        result = 31 * result + item.hashCode()
        return result
    }
}
