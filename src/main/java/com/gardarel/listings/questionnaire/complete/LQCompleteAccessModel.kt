/*
 * Epoxy row that shows an access summary. Its bind writes the row item's three string resource IDs
 * into the frequency, hours and appointment text views of the lq_complete_access_summary layout.
 */
package com.gardarel.listings.questionnaire.complete

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqCompleteAccessSummaryBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQCompleteAccessModel(private val item: LQCompleteRowItem.LQAccessRow): EpoxyModelWithHolder<LQCompleteAccessModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            tvFrequency.setText(item.freqTextRes)
            tvHours.setText(item.hourTextRes)
            tvAppt.setText(item.apptTextRes)
        }
    }

    override fun getDefaultLayout() = R.layout.lq_complete_access_summary

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder: KotlinEpoxyHolder() {
        // Created on first access, which happens in bind, and then reused for the life of the
        // holder.
        val binding by lazy { LqCompleteAccessSummaryBinding.bind(view) }
    }

}
