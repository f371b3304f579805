/*
 * Shows the public profile header row. bind writes the public name and joined date and passes the
 * initials and photo URL to the avatar view. Epoxy inflates the layout from getDefaultLayout and
 * builds the ViewHolder, whose views are resolved by id, before it calls bind.
 */
package com.gardarel.profile.publicview.rows

import android.view.ViewParent
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.profile.publicview.PublicProfileItem
import com.gardarel.utils.ui.avatar.AvatarView
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class BasicInfoEpoxyModel(private val item: PublicProfileItem.BasicInfoRow) :
    EpoxyModelWithHolder<BasicInfoEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.tvName.text = item.publicName
        // Initials and URL go to the avatar in a single call, and AvatarView decides how to
        // display them.
        holder.avatarView.setInitialsAndUrl(item.initials, item.photoUrl)
        holder.tvJoinedDate.text = item.joinedDate
    }

    override fun getDefaultLayout(): Int {
        return R.layout.public_profile_basic_info_model
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val tvName: TextView by bind(R.id.tvName)
        val avatarView: AvatarView by bind(R.id.avatarView)
        val tvJoinedDate: TextView by bind(R.id.tvJoinedDate)
    }
}
