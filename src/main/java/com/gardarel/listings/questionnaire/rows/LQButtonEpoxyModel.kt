/*
 * Shows one full-width button row in an Epoxy list. bind copies the text, the icon and the click
 * action from the DataItem passed in at construction into the row's view binding, which the
 * ViewHolder builds lazily from the inflated view. Equality and hash cover the superclass state
 * and the DataItem. The DataItem's onClickAction is a lambda, which compares by reference, so a
 * model built with a new lambda instance is not equal to the old one.
 */
package com.gardarel.listings.questionnaire.rows

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqButtonRowBinding
import com.gardarel.utils.ui.UiHelper
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Epoxy holder class that binds to lq_button_row.xml layout,
 * used to set up the UI of the button only
 */
class LQButtonEpoxyModel(
    private val item: DataItem,
) : EpoxyModelWithHolder<LQButtonEpoxyModel.ViewHolder>() {

    data class DataItem(
        val buttonTextRes: Int,
        val buttonIconRes: Int,
        val onClickAction: () -> Unit,
    )

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            with(UiHelper) {
                // setThrottlingClickListener is an extension inside UiHelper, so the
                // with(UiHelper) scope is what makes it callable on the button.
                btnEditListing.setThrottlingClickListener {
                    item.onClickAction.invoke()
                }
            }
            btnEditListing.setIconResource(item.buttonIconRes)
            btnEditListing.setText(item.buttonTextRes)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LQButtonEpoxyModel) return false
        if (!super.equals(other)) return false
        return item == other.item
    }

    override fun hashCode(): Int = 31 * super.hashCode() + item.hashCode()

    override fun getDefaultLayout() = R.layout.lq_button_row

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int {
        // Returning the full count makes the row span the whole grid width; with 3 spans it takes
        // all 3.
        return totalSpanCount
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: LqButtonRowBinding by lazy { LqButtonRowBinding.bind(view) }
    }
}
