/*
 * Shows one renter row with a name, an avatar built from initials plus an optional photo URL, and
 * a tap action. Epoxy calls createNewHolder first and then bind, which reads the view binding that
 * the holder creates lazily from its view.
 */
package com.gardarel.listings.reservation.details

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LayoutRenterProfileRowBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class RenterProfileEpoxyModel(
    private val renterInitials: String,
    private val photoUrl: String?,
    val name: String,
    private val function: () -> Unit
) :
    EpoxyModelWithHolder<RenterProfileEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.layout_renter_profile_row

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.binding.apply {
            hostName.text = name
            // The listener is set on the row's root view, so a tap anywhere in the row runs
            // function.
            holder.view.setOnClickListener { function() }
            hostImage.setInitialsAndUrl(renterInitials, photoUrl)
        }
    }

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy {
            LayoutRenterProfileRowBinding.bind(
                view
            )
        }
    }
}
