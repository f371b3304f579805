/*
 * Builds the earnings amount row as an Epoxy model. Each bind fills an inner carousel with two
 * card models, month then total, and rebuilds a two-tab TabLayout whose selection scrolls the
 * carousel to the matching page. The holder creates its view binding lazily. equals and hashCode
 * compare only the item and the locale, so the click lambdas do not affect whether Epoxy treats
 * two models as equal.
 */
package com.gardarel.earnings.tab

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.earnings.R
import com.gardarel.earnings.databinding.LayoutEarningsCarouselRowBinding
import com.gardarel.utils.formattedCurrency
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import ui.epoxy.BaseEpoxyHolder

/**
 * The earnings amount card row: one page for this month's earnings and one for the total, with a
 * tab for each page.
 */
internal class EarningsAmountCarouselEpoxyModel(
    private val item: EarningsTabItem.EarningsAmountCard,
    private val seeMonthlyBreakdownClick: () -> Unit,
    private val seeTotalBreakdownClick: () -> Unit,
    private val onHowPayoutsWorkClick: () -> Unit,
    private val locale: Locale
) : EpoxyModelWithHolder<EarningsAmountCarouselEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.layout_earnings_carousel_row

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        // The fixed ids "monthEarnings" and "totalEarnings" keep both pages stable across rebinds.
        // The month card is carousel position 0 and the total card position 1, the same order as
        // the tabs added below.
        binding.carousel.setModels(
            listOf(
                EarningsCardEpoxyModel(
                    item.monthEarnings.formattedCurrency(locale),
                    item.shouldEnableMonthlyBreakdown(),
                    seeMonthlyBreakdownClick,
                    onHowPayoutsWorkClick
                ).id("monthEarnings"),
                EarningsCardEpoxyModel(
                    item.totalEarnings.formattedCurrency(locale),
                    item.shouldEnableTotalBreakdown(),
                    seeTotalBreakdownClick,
                    onHowPayoutsWorkClick
                ).id("totalEarnings")
            )
        )
        // The holder and its TabLayout can be reused across binds, so the old listeners and tabs
        // are dropped first. Without this, each bind would add two more tabs and another scroll
        // listener.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(item.monthName))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.total_earnings))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tab positions map one to one onto carousel positions, so selecting tab 1 scrolls to
            // the total card.
            override fun onTabSelected(tab: TabLayout.Tab) = binding.carousel.smoothScrollToPosition(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EarningsAmountCarouselEpoxyModel) return false
        if (!super.equals(other)) return false
        return item == other.item && locale == other.locale
    }

    /**
     * Mixes the same three parts that equals compares (super, item and locale), so models that are
     * equal also hash alike.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + item.hashCode()) + locale.hashCode()

    class ViewHolder : BaseEpoxyHolder() {
        // The binding is created from the holder's view the first time it is read, which is in
        // bind, not when the holder is constructed.
        val binding by lazy { LayoutEarningsCarouselRowBinding.bind(view) }
    }
}
