/*
 * Loads one listing photo into an image view with Coil, for use as a child of the photos carousel
 * row. The request is only enqueued here, so the image arrives asynchronously after bind returns.
 */
package com.gardarel.listings.edit.review.rows

import android.view.ViewParent
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.models.Photo
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingReviewPhotoEpoxyModel(
    private val photo: Photo
) : EpoxyModelWithHolder<ListingReviewPhotoEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.listing_review_photo_item

    override fun createNewHolder(viewParent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val photoUrl = photo.url
        with(holder.photo) {
            // Coil's shared image loader is used, so these requests share its memory and disk
            // caches.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(photoUrl)
                    .target(this)
                    .build())
        }
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val photo by bind<ImageView>(R.id.photo)
    }
}
