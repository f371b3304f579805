/*
 * Epoxy row model that shows the renter's text about items to store, trimmed to a preview. It has
 * an optional see-more control that hands the full text to the reservation detail interface. A
 * single flag, false by default, shows or hides both see-more views.
 */
package com.gardarel.listings.reservation.details

import android.view.ViewParent
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LayoutReservationDetailRenterInfoBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class StorageDetailEpoxyModel(
    private val storing: String?,
    private val seeMoreVisible: Boolean = false,
    private val reservationDetailInterface: ReservationDetailInterface
) : EpoxyModelWithHolder<StorageDetailEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.seeMoreTextButton.isVisible = seeMoreVisible
        binding.ivSeeMore.isVisible = seeMoreVisible
        // Hands over the untrimmed text, or an empty string when it is null, so the receiver gets
        // the part beyond the preview.
        binding.seeMoreTextButton.setOnClickListener { reservationDetailInterface.seeMoreClicked(storing.orEmpty()) }
        // take(200) keeps at most 200 characters. A 500-character note shows characters 0 through
        // 199, shorter text appears whole and null sets the text to null.
        binding.itemsToStore.text = storing?.take(200)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.layout_reservation_detail_renter_info
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    inner class ViewHolder : KotlinEpoxyHolder() {
        val binding: LayoutReservationDetailRenterInfoBinding by lazy {
            LayoutReservationDetailRenterInfoBinding.bind(
                view
            )
        }
    }
}
