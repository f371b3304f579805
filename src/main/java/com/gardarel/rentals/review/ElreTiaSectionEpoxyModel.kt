/*
 * Epoxy model that shows the review section layout and passes taps on its update-review button to
 * the callback given at construction, binding views lazily from the holder's view.
 */
package com.gardarel.rentals.review

import android.view.ViewParent
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.rentals.R
import com.gardarel.rentals.databinding.RentalDetailReviewSectionBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ElreTiaSectionEpoxyModel(private val clickReview: () -> Unit) :
     EpoxyModelWithHolder<ElreTiaSectionEpoxyModel.ViewHolder>() {


    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // The listener is set again on every bind, so a recycled view calls this model's callback.
        holder.binding.updateReviewBtn.setOnClickListener { clickReview() }
    }

    override fun getDefaultLayout() = R.layout.rental_detail_review_section

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { RentalDetailReviewSectionBinding.bind(view) }
    }
}
