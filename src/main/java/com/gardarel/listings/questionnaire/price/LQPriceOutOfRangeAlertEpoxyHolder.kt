/*
 * Shows a dismissible alert row for an out-of-range price in an Epoxy list, and its close button
 * calls the given action. The binding is created lazily, once Epoxy has attached the holder's
 * view.
 */
package com.gardarel.listings.questionnaire.price

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.PriceOutOfRangeAlertBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQPriceOutOfRangeAlertEpoxyHolder(
    private val dismissClickAction: () -> Unit
) : EpoxyModelWithHolder<LQPriceOutOfRangeAlertEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) = with(holder.binding) {
        super.bind(holder)
        btnClose.setOnClickListener {
            dismissClickAction()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as LQPriceOutOfRangeAlertEpoxyHolder
        // The action takes part in equality, so a model built with a different lambda instance is
        // treated as changed and is rebound.
        return dismissClickAction == other.dismissClickAction
    }

    override fun hashCode(): Int {
        return 31 * super.hashCode() + dismissClickAction.hashCode()
    }

    override fun getDefaultLayout(): Int = R.layout.price_out_of_range_alert

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // Built on first access, which comes after the view exists.
        val binding by lazy {
            PriceOutOfRangeAlertBinding.bind(view)
        }
    }
}
