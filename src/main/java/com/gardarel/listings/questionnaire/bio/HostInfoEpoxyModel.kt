/*
 * Shows the host's profile row in the bio list. The Epoxy model inflates the host info layout and,
 * on each bind, fills the avatar from the row's initials and photo URL and sets the public name.
 */
package com.gardarel.listings.questionnaire.bio

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.js.R
import com.gardarel.js.databinding.LqBioHostInfoBinding
import ui.epoxy.BaseEpoxyHolder

class HostInfoEpoxyModel(
    val data: BioRow.HostProfileRow,
) : EpoxyModelWithHolder<HostInfoEpoxyModel.HostInfoHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.lq_bio_host_info
    }

    override fun createNewHolder(parent: ViewParent): HostInfoHolder {
        return HostInfoHolder()
    }

    override fun bind(holder: HostInfoHolder) {
        with(holder.views) {
            avatarView.setInitialsAndUrl(data.initials, data.currentPhotoUrl)
            publicName.text = data.publicName
        }
    }

    class HostInfoHolder : BaseEpoxyHolder() {
        // Throws if the avatar or public name view is missing from the layout
        val views by lazy {
            LqBioHostInfoBinding.bind(view)
        }
    }
}
