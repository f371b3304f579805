/*
 * Epoxy model for an earnings card that shows an already formatted amount string and two buttons.
 * bind writes the amount, enables or disables the breakdown button by the flag, and sends each
 * button's taps to its own callback. The view binding is created lazily by the nested holder.
 */
package com.gardarel.earnings.tab

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.LayoutEarningsCardBinding
import ui.epoxy.BaseEpoxyHolder

internal class EarningsCardEpoxyModel(
    private val amount: String,
    private val enableSeeBreakdownButton: Boolean,
    private val onBreakdownClick: () -> Unit,
    private val onHowPayoutsWorkClick: () -> Unit

) : EpoxyModelWithHolder<EarningsCardEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val binding = holder.binding
        binding.tvAmount.text = amount

        // A disabled button ignores taps, so onBreakdownClick fires only when the flag is true.
        binding.btnSeeBreakdown.isEnabled = enableSeeBreakdownButton
        binding.btnSeeBreakdown.setOnClickListener { onBreakdownClick.invoke() }
        binding.btnHowPayoutWorks.setOnClickListener { onHowPayoutsWorkClick.invoke() }
    }

    override fun getDefaultLayout() = R.layout.layout_earnings_card

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    internal class ViewHolder : BaseEpoxyHolder() {
        // Created on first use, which must come after the holder has been given its view.
        val binding by lazy { LayoutEarningsCardBinding.bind(view) }
    }
}
