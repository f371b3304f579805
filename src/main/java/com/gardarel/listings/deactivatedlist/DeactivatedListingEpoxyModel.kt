/*
 * Renders one deactivated listing as an Epoxy row. On each bind, the constructor values are
 * written into the holder's view binding, the cover image is loaded from its URL, and taps return
 * the listing to the caller's listener.
 */
package com.gardarel.listings.deactivatedlist

import android.view.ViewParent
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.RowDeactivatedListingBinding
import com.gardarel.models.Listing
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class DeactivatedListingEpoxyModel(
    private val listing: Listing,
    private val title: String,
    private val status: String,
    private val coverPhotoUrl: String,
    private val listingClickListener: (Listing) -> Unit
) : EpoxyModelWithHolder<DeactivatedListingEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.binding.apply {
            // The listener is set again on every bind, so a recycled row reports the listing it
            // currently shows.
            container.setOnClickListener {
                listingClickListener(listing)
            }

            listingTitle.text = title
            listingStatus.text = status
            listingCoverImage.apply {
                load(coverPhotoUrl)
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.row_deactivated_listing

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        // Lazy, so the binding is created on first use during bind, not when the holder is
        // constructed.
        val binding by lazy { RowDeactivatedListingBinding.bind(view) }
    }
}
