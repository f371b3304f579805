/*
 * Epoxy model that draws one search-result card from a SearchResultsItem and reports taps as the
 * listing id. bind fills text, badges, price and rating, then sizes the photo carousel. The
 * carousel pulls each page through imageListener, which loads that photo with Coil. equals and
 * hashCode compare only the superclass state and the item, and Epoxy's diffing uses them to decide
 * whether to rebind.
 */
package com.gardarel.search

import android.view.View
import android.view.ViewParent
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.synnapps.carouselview.ImageListener
import com.gardarel.search.databinding.LayoutSearchResultBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class SearchResultEpoxyModel(
    val resultsItem: SearchResultsListItem.SearchResultsItem,
    private val clickFunction: ((listingId: Int) -> Unit)
) : EpoxyModelWithHolder<SearchResultEpoxyModel.ViewHolder>() {

    /**
     * Called per carousel page with its position; positions run from 0 up to the page count set in
     * bind, e.g. three photos give pages 0 to 2.
     */
    private val imageListener = ImageListener { position, imageView ->
        val data = resultsItem.photos?.get(position)
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(data).target(imageView).build()
        )
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        val binding = holder.binding
        binding.title.text = resultsItem.title
        setupPrice(holder)
        binding.location.text = resultsItem.location
        // Null photos give zero pages.
        binding.coverPhoto.pageCount = resultsItem.photos?.size ?: 0
        binding.coverPhoto.setImageListener(imageListener)
        binding.hostName.text = resultsItem.hostName
        binding.hostProfileImage.setInitialsAndUrl(resultsItem.hostInitials, resultsItem.hostProfile)
        // INVISIBLE rather than GONE keeps the indicator's space, so the card layout does not
        // shift.
        val visibility = if(resultsItem.showCarouselPagingIndicator) View.VISIBLE else View.INVISIBLE
        binding.coverPhoto.indicatorVisibility = visibility
        setupRating(holder, resultsItem)
        // The photo and the rest of the card both report the same listing id.
        binding.coverPhoto.setImageClickListener {
            clickFunction(resultsItem.listingId)
        }
        binding.container.setOnClickListener {
            clickFunction(resultsItem.listingId)
        }
        // Badges use GONE so hidden ones take no space; the divider follows the super-host flag so
        // it never shows alone.
        binding.superHost.visibility = if (resultsItem.superHostBadge) View.VISIBLE else View.GONE
        binding.superHostDivider.visibility = if (resultsItem.superHostBadge) View.VISIBLE else View.GONE
        binding.firstMonthDiscount.visibility = if (resultsItem.firstMonthDiscountBadge) View.VISIBLE else View.GONE
        binding.quickMoveIn.visibility = if (resultsItem.quickMoveIn) View.VISIBLE else View.GONE
    }

    private fun setupPrice(holder: ViewHolder) {
        val binding = holder.binding
        binding.featuredPrice.text = resultsItem.featuredPrice
        binding.featuredPrice.setTextColor(resultsItem.featuredPriceTextColor)
        binding.fullPrice.text = resultsItem.fullPrice
        binding.fullPrice.visibility = if (resultsItem.showFullPrice) View.VISIBLE else View.GONE
        // The inverse test keeps the strike-through visible exactly when the full price is
        // visible.
        binding.priceStrikeThrough.visibility = if (resultsItem.showFullPrice == false) View.GONE else View.VISIBLE
    }

    private fun setupRating(holder: ViewHolder, item: SearchResultsListItem.SearchResultsItem) {
        val binding = holder.binding
        // Both null and empty ratings hide the view.
        binding.rating.visibility = if (item.rating.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.rating.text = item.rating
    }

    override fun getDefaultLayout(): Int = R.layout.layout_search_result

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {

        /**
         * Lazy so bind(view) runs on first access, after the holder's view is set. Touching it
         * earlier would bind nothing.
         */
        val binding by lazy {
            LayoutSearchResultBinding.bind(view)
        }
    }

    /**
     * clickFunction is left out, so a model rebuilt with a new lambda but an equal item counts as
     * unchanged and is not rebound.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (javaClass != other?.javaClass)
            return false
        if (!super.equals(other))
            return false
        other as SearchResultEpoxyModel
        if (resultsItem != other.resultsItem) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + resultsItem.hashCode()
        return result
    }
}
