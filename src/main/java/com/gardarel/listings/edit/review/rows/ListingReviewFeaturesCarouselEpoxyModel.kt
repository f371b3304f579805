/*
 * Shows a listing's features as a nested horizontal carousel inside one review row, with a chevron
 * marking whether the row is editable. Each bind rebuilds one child model per feature and hands
 * them to the carousel, which diffs them by id. The custom equals and hashCode decide when Epoxy
 * treats this row as changed and rebinds it.
 */
package com.gardarel.listings.edit.review.rows

import android.view.ViewParent
import androidx.core.view.isGone
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.ListingFeatureItemEpoxyModel
import com.gardarel.listings.R
import com.gardarel.listings.databinding.ListingReviewFeatureCarouselRowBinding
import com.gardarel.listings.edit.review.ListingReviewItem
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingReviewFeaturesCarouselEpoxyModel(
    private val dataModel: ListingReviewItem.FeaturesItem
) : EpoxyModelWithHolder<ListingReviewFeaturesCarouselEpoxyModel.ViewHolder>() {
    override fun getDefaultLayout(): Int = R.layout.listing_review_feature_carousel_row

    override fun createNewHolder(viewParent: ViewParent): ViewHolder = ViewHolder()

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Child ids come from feature names, so names must be unique within the list for the
        // carousel's diffing to tell items apart.
        val carousel = dataModel.features.map { item ->
            ListingFeatureItemEpoxyModel(item)
                .id(item.name)
        }
        holder.binding.carousel.setModels(carousel)
        // The click is wired even when canEdit is false; only the chevron's visibility reflects
        // the permission.
        holder.view.setOnClickListener { dataModel.onClickAction.invoke() }
        holder.binding.chevron.isGone = !dataModel.canEdit
    }

    /**
     * Epoxy compares models to decide whether to rebind. Beyond the base fields, only the features
     * list and the edit permission count here.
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

        other as ListingReviewFeaturesCarouselEpoxyModel
        // The callback is left out of the comparison, so a model differing only in onClickAction
        // is treated as unchanged.
        if (dataModel.features != other.dataModel.features) {
            return false
        }
        if (dataModel.canEdit != other.dataModel.canEdit) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + dataModel.features.hashCode()
        result = 31 * result + dataModel.canEdit.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { ListingReviewFeatureCarouselRowBinding.bind(view) }
    }
}
