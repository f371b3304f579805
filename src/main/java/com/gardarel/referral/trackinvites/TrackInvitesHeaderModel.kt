/*
 * Epoxy model for the list header; it puts a payout string, already formatted by the presenter,
 * into one text view through a lazily created binding.
 */
package com.gardarel.referral.trackinvites

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.R
import com.gardarel.referral.databinding.TrackInvitesHeaderBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class TrackInvitesHeaderModel(private val earnedAmount: String) : EpoxyModelWithHolder<TrackInvitesHeaderModel.ViewHolder>() {

  override fun getDefaultLayout(): Int = R.layout.track_invites_header

  override fun createNewHolder(parent: ViewParent) = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    // The text is shown as given; this model does no formatting.
    holder.binding.earnedAmountTv.text = earnedAmount
  }

  class ViewHolder : KotlinEpoxyHolder() {
    val binding by lazy { TrackInvitesHeaderBinding.bind(view) }
  }
}
