package com.gardarel.rentals.rentalDetails

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.appresources.AppTheme
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.LayoutRentalItemsBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class RentalItemsEpoxyModel(
    private val item: RentalListItem.RentalStorageItems,
    private val clickDelegate: RentalDetailFragmentClickDelegate,
) : EpoxyModelWithHolder<RentalItemsEpoxyModel.ViewHolder>() {
    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { LayoutRentalItemsBinding.bind(view) }
    }

    override fun bind(holder: ViewHolder) {
        holder.binding.apply {
            // Set on every bind so a recycled view calls this model's delegate.
            clEditClickArea.setOnClickListener { clickDelegate.onClickEditStorage() }
            tvStorageItems.setText(item.inventory)
            // Replaces any previous content on each bind; the update block appears only while
            // showProtectionPlanText is true.
            composeView.setContent {
                AppTheme {
                    if (item.showProtectionPlanText) {
                        DidYouMakeUpdateBlock(item.onProtectionEmailClicked)
                    }
                }
            }
        }
    }

    /**
     * Equality defers to the item's own equals, so any difference it reports causes a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalItemsEpoxyModel) return false
        if (!super.equals(other)) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.hashCode()
        return result
    }

    override fun getDefaultLayout(): Int = R.layout.layout_rental_items

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()
}
