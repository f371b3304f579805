/*
 * Shows the referral screen's header row as an Epoxy model bound to the referral_header layout.
 * When Epoxy binds the row, it gives the "see how it works" view a DelegatingClickListener built
 * from this model and index 0. The holder makes its view binding lazily from the holder's view.
 */
package com.gardarel.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.ReferralHeaderBinding
import referral.rows.DelegatingClickListener
import ui.epoxy.BaseEpoxyHolder

class HeaderRowModel(val data: ReferralViewModel.ListItem.HeaderRow) :
    EpoxyModelWithHolder<HeaderRowModel.HeaderViewHolder>() {

    override fun getDefaultLayout() = R.layout.referral_header

    override fun bind(holder: HeaderViewHolder) {
        with(holder) {
            binding
                .seeHowItWorks
                .setOnClickListener(DelegatingClickListener(this@HeaderRowModel, 0))
        }
    }

    override fun createNewHolder(parent: ViewParent): HeaderViewHolder = HeaderViewHolder()

    class HeaderViewHolder : BaseEpoxyHolder() {

        // Created on first access, which happens in bind, after Epoxy has attached the holder's
        // view.
        val binding: ReferralHeaderBinding by lazy {
            ReferralHeaderBinding.bind(view)
        }
    }
}
