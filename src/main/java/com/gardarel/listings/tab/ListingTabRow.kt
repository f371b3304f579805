/*
 * A ConstraintLayout row that inflates its listing layout into itself and exposes plain properties
 * whose setters push each value straight into the bound child views, so callers only assign
 * properties. The row keeps no other state besides the backing fields and the `listing` it reports
 * back through the click callbacks, which read it at click time rather than at registration.
 */
package com.gardarel.listings.tab

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coil.load
import com.gardarel.listings.R
import com.gardarel.listings.databinding.RowListingBinding
import com.gardarel.repositories.network.reservation.ReservationListing

class ListingTabRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing `this` as the parent attaches the inflated views directly under this layout.
     */
    val binding = RowListingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Must be assigned before either registered view is clicked, because both callbacks read it
     * only when the click happens.
     */
    lateinit var listing: ReservationListing

    var title: CharSequence = ""
        set(value) {
            field = value
            binding.listingTitle.text = value
        }

    var dimen: CharSequence = ""
        set(value) {
            field = value
            binding.listingDimen.text = value
        }

    var status: CharSequence = ""
        set(value) {
            field = value
            binding.listingStatus.text = value
        }

    var imageUrl: CharSequence = ""
        set(value) {
            field = value
            // This reads the property after `field` was updated, so it loads the new value.
            binding.listingCoverImage.load(imageUrl.toString())
        }

    var footerIconRes: Int? = null
        set(value) {
            field = value

            // A null resource falls back to the default neighbor icon instead of clearing the
            // image.
            binding.footerIcon.load(field ?: R.drawable.ic_neighbor_list)
        }

    var showFooter: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.rowFooter.visibility = View.VISIBLE
            } else {
                // GONE also frees the footer's space in the layout.
                binding.rowFooter.visibility = View.GONE
            }
        }

    var footerText: CharSequence? = null
        set(value) {
            field = value
            binding.tvFooterText.text = footerText
        }

    fun clickListener(callback: ((ReservationListing) -> Unit)?) {
        binding.listingDetails.setOnClickListener { callback?.invoke(listing) }
    }
    fun footerClickListener(callback: ((ReservationListing) -> Unit)?) {
        binding.rowFooter.setOnClickListener { callback?.invoke(listing) }
    }

    var footerColorRes: Int? = null
        set(value) {
            field = value

            // Null does nothing, so the previous color filter and text color stay in place.
            value?.let {
                val color = ContextCompat.getColor(context, value)
                // SRC_IN keeps the icon's shape but paints it entirely in the footer color.
                binding.footerIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                binding.tvFooterText.setTextColor(color)
            }
        }

}
