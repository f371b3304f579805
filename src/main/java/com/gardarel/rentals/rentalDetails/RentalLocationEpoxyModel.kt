/*
 * Renders a rental's address and a map preview as an Epoxy row. On bind, the address is shown blue
 * and clickable only when it is marked clickable and has coordinates; otherwise it is black and
 * its listener is cleared. When coordinates exist, the map is centred on them. Equality and
 * hashing include the item, so Epoxy can tell whether a row changed.
 */
package com.gardarel.rentals.rentalDetails

import android.view.ViewParent

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.LayoutRentalLocationBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

/**
 * Kept as a Double and converted to Float when the camera is moved.
 */
const val ZOOM_LEVEL = 12.0

class RentalLocationEpoxyModel(
    private val item: RentalListItem.RentalLocation,
    private val clickDelegate: RentalDetailFragmentClickDelegate
) :
    EpoxyModelWithHolder<RentalLocationEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int = R.layout.layout_rental_location

    override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.rentalAddress.text = item.address
        binding.rentalAddress.setTextColor(
            ContextCompat.getColor(
                holder.context,
                if (item.addressClickable) R.color.blue_60_dynamic else R.color.black_dynamic
            )
        )
        // Both conditions are needed: a clickable address with no coordinates gets the blue colour
        // but no click handler.
        if (item.latLng != null && item.addressClickable) {
            binding.rentalAddress.setOnClickListener {
                clickDelegate.onAddressTextClick(
                    item.latLng.latitude,
                    item.latLng.longitude
                )
            }
        } else {
            // Recycled views keep their old listener, so it must be cleared when this item is not
            // clickable.
            binding.rentalAddress.setOnClickListener(null)
        }
        // The map is only a static preview, so it takes no clicks or long clicks.
        binding.mapView.isClickable = false
        binding.mapView.isLongClickable = false
        binding.mapView.onCreate(null)
        // With no coordinates the camera is never moved and the map keeps its default view.
        item.latLng?.let { latLng ->
            binding.mapView.getMapAsync { map ->
                map?.uiSettings?.isMapToolbarEnabled = false
                map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_LEVEL.toFloat()))
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RentalLocationEpoxyModel) {
            return false
        }
        // The base model's equality is checked as well as the item.
        if (!super.equals(other)) {
            return false
        }
        if (item != other.item) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Hashes the same fields that equals compares, so equal models hash alike.
        result = 31 * result + item.hashCode()
        return result
    }

    inner class ViewHolder : KotlinEpoxyHolder() {
        /**
         * Lazy, so the binding is only built on first use, once the holder's view exists.
         */
        val binding by lazy { LayoutRentalLocationBinding.bind(view) }
    }
}
