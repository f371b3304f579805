/*
 * Epoxy model that shows a listing's host avatar, host name, listing image and dimension text from
 * a ListingInfo item. Equality and hash include the item, so Epoxy's diffing rebinds when the item
 * changes and skips an unchanged one.
 */
package com.gardarel.rentals.review

import android.view.ViewParent
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.ReviewListingInfoEpoxyModelBinding
import com.gardarel.rentals.rentalDetails.ListingReviewItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReviewListingInfoEpoxyModel(private val item: ListingReviewItem.ListingInfo) :
    EpoxyModelWithHolder<ReviewListingInfoEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply{
            hostAvatarSiv.setInitialsAndUrl(item.initials, item.hostAvatar)
            // Coil loads the image from the URL into the view asynchronously.
            listingIv.load(item.listingImageUrl)
            hostNameTv.text = item.hostName
            storageTitleTv.text = item.listingDimension
        }
    }

    override fun getDefaultLayout() = R.layout.review_listing_info_epoxy_model

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    /**
     * Equal only when the base model's own checks and the two items both match, so the item
     * comparison rests on ListingInfo's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReviewListingInfoEpoxyModel

        if (item != other.item) return false

        return true
    }

    /**
     * The sum of the two hashes stays consistent with equals, because equal models have equal base
     * hashes and equal items.
     */
    override fun hashCode(): Int = super.hashCode() + item.hashCode()

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { ReviewListingInfoEpoxyModelBinding.bind(view) }
    }
}
