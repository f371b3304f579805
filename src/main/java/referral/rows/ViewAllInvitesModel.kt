/*
 * Epoxy row with one button that calls openTrackInvites on the delegate. equals and hashCode add
 * clickDelegate to Epoxy's base comparison, so a model built with a different delegate counts as
 * changed and is rebound.
 */
package referral.rows

import rows.ReferralScreenInterface
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LayoutViewAllInvitesRowBinding
import ui.epoxy.BaseEpoxyHolder

class ViewAllInvitesModel(val clickDelegate: ReferralScreenInterface) :
  EpoxyModelWithHolder<ViewAllInvitesModel.ViewAllInvitesHolder>() {
  override fun getDefaultLayout() = R.layout.layout_view_all_invites_row

  override fun createNewHolder(viewParent: ViewParent): ViewAllInvitesHolder {
    return ViewAllInvitesHolder()
  }

  override fun bind(holder: ViewAllInvitesHolder) {
    holder.binding.viewAllInvitesButton.setOnClickListener {
      clickDelegate.openTrackInvites()
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    // A mismatch in the base model's state, such as id or layout, fails equality before the
    // delegate is compared.
    if (!super.equals(other)) return false
    other as ViewAllInvitesModel
    if (clickDelegate != other.clickDelegate) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + clickDelegate.hashCode()
    return result
  }

  inner class ViewAllInvitesHolder : BaseEpoxyHolder() {
    /**
     * The binding is created from the holder's view on first access.
     */
    val binding: LayoutViewAllInvitesRowBinding by lazy { LayoutViewAllInvitesRowBinding.bind(view) }
  }
}
