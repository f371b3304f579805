/*
 * Epoxy model that shows the referral screen's header: bind puts the title and subtitle string
 * resources from the presenter's header row data into the view. The holder builds its view binding
 * lazily, so the binding is only created once Epoxy has attached the holder's view.
 */
package com.gardarel.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.databinding.ReferralHeaderBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class HeaderRow(val data: ReferralPresenter.ReferralScreenRow.HeaderRow) : EpoxyModelWithHolder<HeaderRow.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.header.setText(data.titleRes)
        binding.subtitle.setText(data.subtitleRes)
    }

    override fun getDefaultLayout(): Int = R.layout.referral_header

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ReferralHeaderBinding by lazy {
            ReferralHeaderBinding.bind(view)
        }
    }
}
