/*
 * Epoxy model for entering a rating and a comment, wired to callbacks on a ReviewSection item.
 * Each bind sends rating changes to onSetRatingBar as whole numbers and text changes to
 * onSetComments. The holder keeps the TextWatcher it last added so that the next bind can remove
 * it first.
 */
package com.gardarel.rentals.review

import android.text.Editable
import android.text.TextWatcher
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.ReviewRatingBarEpoxyModelBinding
import com.gardarel.rentals.rentalDetails.ListingReviewItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ReviewRatingBarEpoxyModel(val item: ListingReviewItem.ReviewSection) :
    EpoxyModelWithHolder<ReviewRatingBarEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding.apply {
            // Setting a new rating listener replaces the old one, so no cleanup is needed. The
            // float is truncated, so 3.5 stars is sent as 3.
            listingRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
                item.onSetRatingBar(rating.toInt())
            }
            // Without this removal, a recycled field would also keep feeding a previous model's
            // item.
            holder.textWatcher?.let { reviewBody.removeTextChangedListener(it) }
            holder.textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                    // Sends the whole current text on every change and skips a null text.
                    text?.toString()?.let { item.onSetComments(it) }
                }
            }.also { reviewBody.addTextChangedListener(it) }
        }
    }

    override fun getDefaultLayout() = R.layout.review_rating_bar_epoxy_model

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as ReviewRatingBarEpoxyModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int = super.hashCode() + item.hashCode()

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { ReviewRatingBarEpoxyModelBinding.bind(view) }
        var textWatcher: TextWatcher? = null
    }
}
