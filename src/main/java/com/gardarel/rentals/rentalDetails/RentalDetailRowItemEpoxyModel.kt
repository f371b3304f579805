/*
 * Renders one titled rental-detail row as an Epoxy model. bind fills the title, content text,
 * chevron and background from the wrapped row, and makes the row clickable only when the row has
 * an onClick. The holder builds its view binding once and reuses it on each later bind. equals and
 * hashCode compare the same row fields, which Epoxy's diffing uses to decide whether a row must be
 * rebound.
 */
package com.gardarel.rentals.rentalDetails

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.rentals.databinding.RentalDetailRowItemBinding
import ui.epoxy.BaseEpoxyHolder
import app.ui.setOnDebouncedClickListener
import ui.epoxy.CornerConfiguration

class RentalDetailRowItemEpoxyModel(val item: RentalDetailsRow.TitledRow) : EpoxyModelWithHolder<RentalDetailRowItemEpoxyModel.RentalDetailRowHolder>() {
    
    class RentalDetailRowHolder : BaseEpoxyHolder() {
        /**
         * Created on first access inside bind, so the holder's view must already be set by then.
         */
        val viewBinding: RentalDetailRowItemBinding by lazy {
            RentalDetailRowItemBinding.bind(view)
        }
    }
    
    override fun getDefaultLayout(): Int = R.layout.rental_detail_row_item
    
    override fun createNewHolder(parent: ViewParent): RentalDetailRowHolder = RentalDetailRowHolder()
    
    override fun bind(holder: RentalDetailRowHolder) {
        
        holder.viewBinding.apply {
            
            tvTitle.setText(item.titleRes)
            // The chevron appears only for ChevronTrailingStyle and is hidden for every other
            // corner configuration.
            chevronRight.isVisible = item.cornerConfiguration == CornerConfiguration.ChevronTrailingStyle
            contentTv.text = item.content
            
            if (item.onClick != null) {
                root.isEnabled = true
                root.setOnDebouncedClickListener {
                    item.onClick?.invoke()
                }
                contentTv.setTextColor(holder.context.getColor(R.color.primary_blue))
            } else {
                root.isEnabled = false
                // Holders are recycled, so this no-op listener replaces any click listener left
                // from an earlier bind of a clickable row.
                root.setOnDebouncedClickListener(NoOpAction)
                contentTv.setTextColor(holder.context.getColor(R.color.gray_80_dynamic))
            }
            
            // Set on every bind, so a recycled holder never keeps the previous row's background.
            root.setBackgroundResource(item.cornerConfiguration.backgroundRes)
        }
        
    }
    
    /**
     * titleRes, content, corner configuration and whether onClick is present are compared, so a
     * change in any of them makes Epoxy rebind the row.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        
        other as RentalDetailRowItemEpoxyModel
        
        if (item.titleRes != other.item.titleRes) return false
        if (item.content != other.item.content) return false
        // Handlers are compared by presence only, so replacing one non-null lambda with another
        // does not count as a change.
        if ((item.onClick != null) != (other.item.onClick != null)) return false
        if (item.cornerConfiguration != other.item.cornerConfiguration) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + item.content.hashCode()
        result = 31 * result + item.titleRes
        result = 31 * result + (item.onClick != null).hashCode()
        result = 31 * result + item.cornerConfiguration.hashCode()
        return result
    }
    
    object NoOpAction: () -> Unit {
        override fun invoke() {
        }
    }
    
}
