/*
 * Epoxy model for a profile's badge line, made of an optional host level and an optional
 * verified-items text. On every bind, each part is either filled and made visible or hidden with
 * GONE, depending on whether its constructor value is null. HostLevel bundles the text, colors and
 * icon for the first part.
 */
package com.gardarel.profile.publicview.rows

import android.view.View
import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.utils.applyTint
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class VerificationBadgesEpoxyModel(
    private val hostLevel: HostLevel?,
    private val itemsVerified: String?,
) : EpoxyModelWithHolder<VerificationBadgesEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.public_profile_verification_badges_model

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Visibility is set in both branches because Epoxy reuses holders. Without this, a holder
        // last bound to a model with a host level would keep showing it.
        if (hostLevel != null) {
            holder.hostIcon.visibility = View.VISIBLE
            holder.hostLevel.visibility = View.VISIBLE
            holder.hostIcon.setImageResource(hostLevel.iconRes)
            // The color fields are resource ids, so they are resolved through the holder's context
            // first. Passing the raw id would be read as an ARGB value.
            holder.hostIcon.applyTint(holder.context.getColor(hostLevel.iconColor))
            holder.hostLevel.text = hostLevel.levelText
            holder.hostLevel.setTextColor(holder.context.getColor(hostLevel.textColor))
        } else {
            holder.hostIcon.visibility = View.GONE
            holder.hostLevel.visibility = View.GONE
        }
        // Only null hides this part. An empty string still shows the icon with blank text.
        if (itemsVerified != null) {
            holder.verifiedIcon.visibility = View.VISIBLE
            holder.itemsVerified.visibility = View.VISIBLE
            holder.itemsVerified.text = itemsVerified
        } else {
            holder.verifiedIcon.visibility = View.GONE
            holder.itemsVerified.visibility = View.GONE
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder() : KotlinEpoxyHolder() {
        val hostIcon: ImageView by bind(R.id.host_icon)
        val hostLevel: TextView by bind(R.id.host_level)
        val verifiedIcon: ImageView by bind(R.id.verified_icon)
        val itemsVerified: TextView by bind(R.id.items_verified)
    }

    /**
     * Holds resource ids rather than resolved colors or drawables, so it can be built without a
     * Context, and bind resolves them.
     */
    data class HostLevel(
        val levelText: String,
        @ColorRes val textColor: Int,
        @DrawableRes val iconRes: Int,
        @ColorRes val iconColor: Int,
    )
}
