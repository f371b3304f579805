/*
 * An Epoxy model that binds one listing row from immutable constructor values onto a view-bound
 * holder, with all of the drawing done in `bind`. The footer and the address line are optional.
 * Epoxy uses `equals` and `hashCode` to decide whether a row needs rebinding, so those two methods
 * decide which field changes ever reach the view.
 */
package com.gardarel.listings.tab

import android.view.View
import android.view.ViewParent
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.RowListingItemBinding
import com.gardarel.utils.notNull
import com.gardarel.utils.toDrawable
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingTabRowEpoxyModel(
        private val title: String,
        private val showPendingNotification: Boolean = false,
        private val status: String,
        private val coverImageUrl: String,
        private val footerIconRes: Int? = null,
        private val footerText: String? = null,
        private val footerColorRes: Int? = null,
        private val address: String? = null,
        private val showAddress: Boolean = false,
        private val clickListener: () -> Unit,
        private val footerClickListener: (() -> Unit)? = null,
        private val cornerConfiguration: CornerConfiguration
) : EpoxyModelWithHolder<ListingTabRowEpoxyModel.ViewHolder>() {

    @UiThread
    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.binding.apply {
            // The background is set again on every bind, so a recycled view never keeps another
            // row's corner style.
            listingDetails.background = cornerConfiguration.backgroundRes.toDrawable(holder.context)
            listingTitle.text = title
            listingStatus.text = status
            listingCoverImage.load(coverImageUrl)
            listingDetails.setOnClickListener {
                clickListener()
            }
            tvAddress.apply {
                visibility = if (showAddress) View.VISIBLE else View.GONE
                // The text is set even when the address is hidden.
                text = address
            }
            refreshFooter(this)
            oneBanner.isVisible = showPendingNotification
        }
    }

    // The footer is only shown when its text, color and click handler are all present.
    private fun refreshFooter(binding: RowListingItemBinding) {
        if (notNull(footerText, footerColorRes, footerClickListener)) {
            binding.rowFooter.visibility = View.VISIBLE
            binding.tvFooterText.text = footerText
            // 0 is the Android value for "no drawable", so a null icon leaves the start slot
            // empty.
            binding.tvFooterText.setCompoundDrawablesRelativeWithIntrinsicBounds(footerIconRes ?: 0, 0, 0, 0)
            // The `!!` relies on the check above having already confirmed that this value is
            // present.
            binding.tvFooterText.setTextColor(ContextCompat.getColor(binding.root.context, footerColorRes!!))
            // This copies the text colors onto the drawable, so the icon is tinted the same color
            // as the text.
            TextViewCompat.setCompoundDrawableTintList(binding.tvFooterText, binding.tvFooterText.textColors)
            binding.rowFooter.setOnClickListener {
                footerClickListener?.invoke()
            }
        } else {
            // Only visibility changes here, so a listener from an earlier bind stays attached but
            // cannot be reached.
            binding.rowFooter.visibility = View.GONE
        }
    }


    /**
     * This is the layout Epoxy inflates for this model; `ViewHolder` then binds to it.
     */
    override fun getDefaultLayout() = R.layout.row_listing_item

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        // The parent is not needed, because the binding is attached later from the holder's view.
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        /**
         * The binding is created on first access from the holder's view and then reused on every
         * later bind of that holder.
         */
        val binding: RowListingItemBinding by lazy {
            RowListingItemBinding.bind(this.view)
        }
    }

    /**
     * Both listener lambdas are left out of this comparison, so two models that differ only in
     * callbacks compare equal and may not be rebound.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ListingTabRowEpoxyModel

        if (title != other.title) return false
        if (showPendingNotification != other.showPendingNotification) return false
        if (status != other.status) return false
        if (coverImageUrl != other.coverImageUrl) return false
        if (footerIconRes != other.footerIconRes) return false
        if (footerText != other.footerText) return false
        if (footerColorRes != other.footerColorRes) return false
        if (address != other.address) return false
        if (showAddress != other.showAddress) return false
        if (cornerConfiguration != other.cornerConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are the same ones `equals` compares, combined with the usual multiply-by-31
        // scheme, and null fields count as 0.
        var result = super.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + showPendingNotification.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + coverImageUrl.hashCode()
        result = 31 * result + (footerIconRes?.hashCode() ?: 0)
        result = 31 * result + (footerText?.hashCode() ?: 0)
        result = 31 * result + (footerColorRes?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + showAddress.hashCode()
        result = 31 * result + cornerConfiguration.hashCode()
        return result
    }


}
