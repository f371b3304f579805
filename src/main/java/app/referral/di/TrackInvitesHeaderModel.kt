/*
 * Epoxy model for a header that shows a given earned-amount string: bind writes that string into
 * the description view of the binding held by the nested Holder, which createNewHolder supplies.
 */
package app.referral.di

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.TrackInvitesHeaderBinding
import ui.epoxy.BaseEpoxyHolder

class TrackInvitesHeaderModel(private val earnedAmount: String) :
    EpoxyModelWithHolder<EpoxyHolder>() {

    override fun getDefaultLayout() = R.layout.track_invites_header

    override fun bind(holder: EpoxyHolder) {
        // The cast holds because createNewHolder returns a Holder for this model.
        val h = holder as Holder
        h.binding.descriptionView.text = earnedAmount
    }

    override fun createNewHolder(parent: ViewParent) = Holder()

    class Holder : BaseEpoxyHolder() {
        // Lazy so the binding is made on first bind, after view is set.
        val binding by lazy { TrackInvitesHeaderBinding.bind(view) }
    }
}
