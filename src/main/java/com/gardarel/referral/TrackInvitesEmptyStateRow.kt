/*
 * Epoxy model that inflates the track-invites empty-state layout and binds no data, so each use
 * shows the same fixed content.
 */
package com.gardarel.referral

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.referral.databinding.LayoutTrackInvitesEmptyStateRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class TrackInvitesEmptyStateRow : EpoxyModelWithHolder<TrackInvitesEmptyStateRow.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.layout_track_invites_empty_state_row

    override fun createNewHolder(viewParent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        // View binding is created on first access and then reused for the life of the holder.
        val binding by lazy { LayoutTrackInvitesEmptyStateRowBinding.bind(this.view) }
    }
}
