/*
 * Epoxy model for the track-invites empty state: it inflates its layout and binds nothing, so the
 * row has no behavior.
 */
package referral.rows

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LayoutTrackInvitesEmptyStateRowBinding
import ui.epoxy.BaseEpoxyHolder

class EmptyStateInvitesModel : EpoxyModelWithHolder<EmptyStateInvitesModel.EmptyStateHolder>() {
  override fun getDefaultLayout() = R.layout.layout_track_invites_empty_state_row

  override fun createNewHolder(viewParent: ViewParent): EmptyStateHolder {
    return EmptyStateHolder()
  }

  inner class EmptyStateHolder : BaseEpoxyHolder() {
    /**
     * The binding is created from the holder's view on first access.
     */
    val binding: LayoutTrackInvitesEmptyStateRowBinding by lazy { LayoutTrackInvitesEmptyStateRowBinding.bind(view) }
  }
}
