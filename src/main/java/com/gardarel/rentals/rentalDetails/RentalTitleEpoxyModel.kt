/*
 * Epoxy model that shows a rental's title and cover photo. Tapping the title, the photo or the
 * chevron sends the listing id to the click delegate. Equality compares only the item, so a new
 * model with equal item data counts as unchanged.
 */
package com.gardarel.rentals.rentalDetails

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.imageview.ShapeableImageView
import com.gardarel.js.R
import ui.epoxy.BaseEpoxyHolder
import app.rentals.edit.RentalDetailListener

class RentalTitleEpoxyModel(
    val item: RentalDetailsRow.RentalTitle,
    val clickDelegate: RentalDetailListener
) : EpoxyModelWithHolder<RentalTitleEpoxyModel.RentalTitleHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.layout_rental_title
    }

    override fun createNewHolder(parent: ViewParent): RentalTitleHolder {
        return RentalTitleHolder()
    }

    /**
     * clickDelegate is left out of this comparison, so swapping only the delegate does not count
     * as a change. The `is` check also lets subclasses compare as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalTitleEpoxyModel) return false
        if (!super.equals(other)) return false
        return item == other.item
    }

    /**
     * Hashes the same parts that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int {
        return 31 * super.hashCode() + item.hashCode()
    }

    inner class RentalTitleHolder : BaseEpoxyHolder() {
        val title by bindView<TextView>(R.id.listingName)
        val photo by bindView<ShapeableImageView>(R.id.coverPhoto)
        val chevronRight by bindView<ImageView>(R.id.chevronRightIv)
    }

    override fun bind(holder: RentalTitleHolder) {

        holder.title.text = item.title
        // Coil loads the URL into the image view asynchronously.
        holder.photo.load(item.coverPhotoUrl)

        // All three views use the same listener body, so any of them opens the same listing.
        holder.title.setOnClickListener{

            clickDelegate.openRental(item.listingId)
        }

        holder.photo.setOnClickListener {
            clickDelegate.openRental(item.listingId)

        }

        holder.chevronRight.setOnClickListener {

            clickDelegate.openRental(item.listingId)
        }
    }
}
