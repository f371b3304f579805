/*
 * Binds one listing card. It toggles a reserved label from the item flag, loads the cover image
 * with Coil, fills the title, size-and-price and storage type texts, and makes the whole row
 * report the listing id when clicked. Epoxy inflates the layout from getDefaultLayout, creates the
 * ViewHolder, then calls bind.
 */
package com.gardarel.profile.publicview.rows

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.profile.R
import com.gardarel.profile.publicview.PublicProfileItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingEpoxyModel(
    private val item: PublicProfileItem.ListingRow,
    private val clickListener: (Int) -> Unit
) : EpoxyModelWithHolder<ListingEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        val res = holder.view.resources

        // isVisible false sets GONE, so unreserved listings take no space for the label.
        holder.tvReserved.isVisible = item.reserved

        // The same drawable serves while loading, on a failed load and when coverPhotoUrl is null,
        // so the cover is never left blank.
        holder.listingCoverImage.load(item.coverPhotoUrl) {
            placeholder(R.drawable.ic_zerostatelisting)
            error(R.drawable.ic_zerostatelisting)
            fallback(R.drawable.ic_zerostatelisting)
        }

        // The drawn image is clipped to the view's outline shape.
        holder.listingCoverImage.clipToOutline = true
        holder.tvTitle.text = item.name
        holder.tvSizeNPrice.text =
            res.getString(R.string.dimension_dot_price, item.dimension, item.price)
        holder.tvStorageType.text = item.storageType

        // The whole row view is the click target, and the callback receives listingId rather than
        // an adapter position.
        holder.view.setOnClickListener { clickListener(item.listingId) }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.public_profile_listing_model
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val tvReserved: TextView by bind(R.id.tvReserved)
        val listingCoverImage: ImageView by bind(R.id.listingCoverImage)
        val tvTitle: TextView by bind(R.id.tvTitle)
        val tvSizeNPrice: TextView by bind(R.id.tvSizeNPrice)
        val tvStorageType: TextView by bind(R.id.tvStorageType)
    }
}
