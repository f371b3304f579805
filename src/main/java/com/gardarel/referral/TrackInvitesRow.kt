/*
 * Epoxy model for one track-invites row that inflates its layout and, on bind, reads the holder's
 * lazy view binding without setting any data on it.
 */
package com.gardarel.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.databinding.LayoutTrackInvitesRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class TrackInvitesRow : EpoxyModelWithHolder<TrackInvitesRow.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Reading the property forces the lazy binding to be created against the holder's view.
        holder.binding
    }

    override fun getDefaultLayout() = R.layout.layout_track_invites_row

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { LayoutTrackInvitesRowBinding.bind(this.view) }
    }
}
