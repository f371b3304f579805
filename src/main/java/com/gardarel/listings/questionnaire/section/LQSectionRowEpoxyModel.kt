/*
 * Renders one questionnaire section row as an Epoxy model. bind copies the fields of item into a
 * view binding that is created lazily from the holder's view. It sets the icon, title, action
 * visibility, text color, divider, chevron, check mark and click handling. Equality and hashing
 * depend only on item and the base model, so Epoxy rebinds a row only when its item changes.
 */
package com.gardarel.listings.questionnaire.section

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqSectionRowBinding
import com.gardarel.utils.applyTint
import com.gardarel.utils.color
import com.gardarel.utils.themeColor
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQSectionRowEpoxyModel(
    private val item: LQSectionItem.SectionItem,
    private val rowClickListener: () -> Unit,
) : EpoxyModelWithHolder<LQSectionRowEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout() = R.layout.lq_section_row

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            imgSectionIcon.setImageResource(item.iconRes)
            tvTitle.setText(item.nameRes)
            tvAction.isVisible = item.showActionButton

            // Disabled content uses a fixed gray, and other rows use the theme's colorOnSurface;
            // the title and the icon tint take the same color so they always match.
            val textColor = if (item.contentDisabledGray) {
                root.context.color(R.color.gray_50_dynamic)
            } else {
                root.context.themeColor(R.attr.colorOnSurface)
            }
            tvTitle.setTextColor(textColor)
            imgSectionIcon.applyTint(textColor)

            divider.isVisible = item.showTopDivider
            // The guard keeps a tap from firing the callback while the row is not clickable.
            rowHolder.setOnClickListener {
                if (item.isClickable) {
                    rowClickListener.invoke()
                }
            }
            // This has to run after setOnClickListener, because setting a listener makes the view
            // clickable again. Otherwise a non-clickable row would still show press feedback.
            rowHolder.isClickable = item.isClickable
            imgChevron.isVisible = item.isClickable
            imgCompletedCheck.isVisible = item.showCompletedCheck
        }
    }

    /**
     * rowClickListener is left out of the comparison. A model rebuilt with a new lambda but an
     * equal item counts as unchanged, so Epoxy skips rebinding it and keeps the listener that was
     * bound earlier.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQSectionRowEpoxyModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created on first access in bind, once Epoxy has attached the view to the
         * holder.
         */
        val binding by lazy { LqSectionRowBinding.bind(view) }
    }
}
