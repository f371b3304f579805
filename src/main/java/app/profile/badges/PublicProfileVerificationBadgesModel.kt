/*
 * Epoxy model that binds a verified-badge profile row to its layout through a view binding, which
 * the holder creates lazily from its item view on first use. Each bind sets the top-host badge's
 * visibility and Compose content. It then shows the verified icon and text only when itemsVerified
 * is non-null and hides both otherwise, so a recycled view keeps no earlier value.
 */
package app.profile.badges

import android.view.ViewParent
import androidx.core.view.isVisible
import app.binding3.PublicProfileVerificationBadgesBinding
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.profile.publicview.PublicProfileRow
import ui.epoxy.BaseEpoxyHolder

class PublicProfileVerificationBadgesModel(private val item: PublicProfileRow.VerifiedBadgeRow) :
    EpoxyModelWithHolder<PublicProfileVerificationBadgesModel.Holder>() {

    override fun getDefaultLayout(): Int =
        R.layout.public_profile_verification_badges_model

    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    override fun bind(holder: Holder) {
        with (holder.binding) {
            topHostBadge.isVisible = item.isTopHost
            topHostBadge.setContent(ComposeContent.profileContent)

            val itemsVerified = item.itemsVerified
            if (itemsVerified != null) {
                verifiedIcon.isVisible = true
                // The this. prefix is needed because the local val itemsVerified shadows the
                // binding's view of the same name.
                this.itemsVerified.isVisible = true
                this.itemsVerified.text = itemsVerified
            } else {
                verifiedIcon.isVisible = false
                this.itemsVerified.isVisible = false
            }
        }
    }

    class Holder : BaseEpoxyHolder() {
        val binding by lazy { PublicProfileVerificationBadgesBinding.bind(itemView) }
    }
}
