/*
 * Shows a listing's photos as a nested carousel in a single review row, building one photo model
 * per photo on every bind and passing them to the carousel, which diffs them by id. Tapping
 * anywhere on the row runs the item's action.
 */
package com.gardarel.listings.edit.review.rows

import android.view.ViewParent
import android.widget.ImageView
import androidx.core.view.isGone
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.edit.review.ListingReviewItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingReviewPhotosCarouselEpoxyModel(
    private val item: ListingReviewItem.PhotosItem
) : EpoxyModelWithHolder<ListingReviewPhotosCarouselEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.listing_review_photos_carousel_row

    override fun createNewHolder(viewParent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val carousel = item.photos.map { photo ->
            ListingReviewPhotoEpoxyModel(photo)
                .id(photo.id)
        }
        holder.carousel.setModels(carousel)
        holder.view.setOnClickListener { item.onClickAction.invoke() }
        // Example: canEdit false sets the chevron to GONE, so it takes no space, yet the row still
        // responds to taps.
        holder.chevron.isGone = !item.canEdit
    }

    /**
     * The photos list and the edit permission are added to the base comparison, so a change to
     * either triggers a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }

        other as ListingReviewPhotosCarouselEpoxyModel
        if (item.photos != other.item.photos) {
            return false
        }
        if (item.canEdit != other.item.canEdit) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Each field folds in with multiplier 31; Boolean hashCode is 1231 for true and 1237 for
        // false, so toggling canEdit alone changes the hash.
        result = 31 * result + item.photos.hashCode()
        result = 31 * result + item.canEdit.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val carousel by bind<Carousel>(R.id.carousel)
        val chevron by bind<ImageView>(R.id.chevron)
    }
}
