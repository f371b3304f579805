/*
 * Epoxy row model that fills a reservation's listing card with the name, price and address, loads
 * the cover image through Coil and forwards taps on the whole row to the supplied callback. Epoxy
 * creates the holder through createNewHolder and then calls bind. The holder builds its view
 * binding lazily the first time bind reads it.
 */
package com.gardarel.listings.reservation.details

import android.view.ViewParent
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ReservationListingInfoBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReservationListingInfoEpoxyModel(
    private val listingName: String,
    private val price: String,
    private val listingPhotoUrl: String,
    private val address: String,
    private val onClickAction: () -> Unit
) : EpoxyModelWithHolder<ReservationListingInfoEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder.binding) {
            listingTitle.text = listingName
            listingPrice.text = price
            listingAddress.text = address
            // Placeholder shows while the request runs, error replaces a failed request and
            // fallback covers null data, all with the same drawable.
            listingCoverImage.load(listingPhotoUrl) {
                placeholder(R.drawable.ic_zerostatelisting)
                error(R.drawable.ic_zerostatelisting)
                fallback(R.drawable.ic_zerostatelisting)
            }
            // The listener is set again on every bind, so a recycled row runs this model's
            // callback and not an earlier one's.
            rowHolder.setOnClickListener {
                onClickAction()
            }
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.reservation_listing_info
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val binding: ReservationListingInfoBinding by lazy {
            ReservationListingInfoBinding.bind(view)
        }
    }
}
