/*
 * An Epoxy model that shows the host's avatar, built from initials and photo URL, and the short
 * public name from one HostProfileRow. Epoxy gets an empty ViewHolder from createNewHolder, and
 * the layout comes from getDefaultLayout.
 */
package com.gardarel.listings.questionnaire.bio

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqBioHostInfoBinding

class LQBioHostInfoEpoxyHolder(
    val data: LQPBioRowItem.HostProfileRow,
) : EpoxyModelWithHolder<LQBioHostInfoEpoxyHolder.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            this.avatarView.loadPhoto(data.initials, data.currentPhotoUrl)
            this.tvPublicName.text = data.publicName
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.lq_bio_host_info
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder() {
        /**
         * The binding is created from the holder's view the first time bind reads it, then reused
         * for later binds of the same holder.
         */
        val binding by lazy {
            LqBioHostInfoBinding.bind(view)
        }
    }

}
