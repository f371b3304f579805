/*
 * Shows a single text line holding the summary string passed in at construction. Its ViewHolder
 * uses a generated view binding on the inflated view in place of per-id bind delegates.
 */
package com.gardarel.profile.publicview.rows

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.profile.databinding.LayoutListingsSummaryEpoxyModelBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingsSummaryEpoxyModel(private val listingsSummary: String) :
    EpoxyModelWithHolder<ListingsSummaryEpoxyModel.ViewHolder>() {
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.tvListingsSummary.text = listingsSummary
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_listings_summary_epoxy_model
    }

    override fun createNewHolder(viewParent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created from the holder's view on first access and reused by later binds
         * of the same holder.
         */
        val binding: LayoutListingsSummaryEpoxyModelBinding by lazy {
            LayoutListingsSummaryEpoxyModelBinding.bind(view)
        }
    }
}
