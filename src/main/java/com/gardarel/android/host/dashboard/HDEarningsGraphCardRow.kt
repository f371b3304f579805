/*
 * Renders the host dashboard earnings card as an Epoxy model, with a row of four period chips
 * above a Compose earnings graph. On each bind, the holder highlights the chip that matches
 * item.selectedPeriod. Each chip is wired to report its own period through
 * item.onPeriodClickedAction, and the graph content is rebuilt from item.entries. The chip
 * highlight is never changed locally; it moves only when a new model with a different
 * selectedPeriod is bound, which the item-based equals lets Epoxy detect.
 */
package com.gardarel.android.host.dashboard

import android.view.ViewParent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.chip.Chip
import com.gardarel.android.R
import com.gardarel.android.databinding.HdEarningsGraphCardBinding
import com.gardarel.appresources.AppTheme
import com.gardarel.appresources.EarningsGraph
import com.gardarel.appresources.GraphDataPoint
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HDEarningsGraphCardRow(val item: HostDashboardItem.EarningsCardData) :
    EpoxyModelWithHolder<HDEarningsGraphCardRow.ViewHolder>() {

    @ExperimentalComposeUiApi
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val context = holder.context
        // Chip colours are set on every bind, so a view reused from another model still shows this
        // model's period.
        holder.setChipSelection(item.selectedPeriod)
        holder.binding.apply {
            // A click only forwards the period; without a model update the previously highlighted
            // chip stays highlighted.
            chipFilterMonth.setOnClickListener { item.onPeriodClickedAction(HostDashboardItem.EarningsPeriod.LastMonth) }
            chipFilter3Months.setOnClickListener { item.onPeriodClickedAction(HostDashboardItem.EarningsPeriod.Last3Months) }
            chipFilter1Yr.setOnClickListener { item.onPeriodClickedAction(HostDashboardItem.EarningsPeriod.LastYear) }
            chipFilterAll.setOnClickListener { item.onPeriodClickedAction(HostDashboardItem.EarningsPeriod.AllTime) }
            // The Compose content is replaced on each bind, so the graph draws only the current
            // item's entries.
            composeView.setContent {
                AppTheme {
                    // Each entry becomes one GraphDataPoint with its amount and label, in the same
                    // order; an empty list gives the graph no points.
                    val mockEntries = item.entries.map { GraphDataPoint(it.amount, it.label) }
                    EarningsGraph(dataPoints = mockEntries)
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.hd_earnings_graph_card

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        // The binding is created lazily on first access and then reused across binds of this
        // holder.
        val binding: HdEarningsGraphCardBinding by lazy {
            HdEarningsGraphCardBinding.bind(view)
        }

        // Exactly one chip gets the selected colours for each of the four periods; for example,
        // Last3Months selects chipFilter3Months and resets the other three.
        fun setChipSelection(selectedPeriod: HostDashboardItem.EarningsPeriod) {
            binding.apply {
                refreshChipStatus(chipFilterMonth, selectedPeriod == HostDashboardItem.EarningsPeriod.LastMonth)
                refreshChipStatus(chipFilter3Months, selectedPeriod == HostDashboardItem.EarningsPeriod.Last3Months)
                refreshChipStatus(chipFilter1Yr, selectedPeriod == HostDashboardItem.EarningsPeriod.LastYear)
                refreshChipStatus(chipFilterAll, selectedPeriod == HostDashboardItem.EarningsPeriod.AllTime)
            }
        }

        // A selected chip gets a blue_60 background with white_dynamic text; an unselected chip
        // gets a white_dynamic background with blue_60_dynamic text.
        private fun refreshChipStatus(
            chip: Chip,
            status: Boolean,
        ) {
            val backgroundColor = if (status) R.color.white_dynamic else R.color.blue_60_dynamic
            val borderColor = if (status) R.color.blue_60 else R.color.white_dynamic
            chip.setChipBackgroundColorResource(borderColor)
            chip.setTextColor(
                ContextCompat.getColor(
                    chip.context,
                    backgroundColor,
                ),
            )
        }
    }

    /**
     * Equality also requires an equal item, so Epoxy's diffing rebinds the row whenever the
     * earnings item differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as HDEarningsGraphCardRow

        if (item != other.item) return false

        return true
    }

    /**
     * Stays consistent with equals by folding the item's hash into the base model hash.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + item.hashCode()
    }
}
