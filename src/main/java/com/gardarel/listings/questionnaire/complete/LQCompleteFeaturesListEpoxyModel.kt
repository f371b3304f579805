/*
 * Epoxy row that shows a three-column grid of all features and marks the applied ones. Each bind
 * builds one single-feature model per entry of allFeatures, then hands the models to the inner
 * recycler view. equals and hashCode include the row item, so Epoxy treats a change in feature
 * data as a changed model.
 */
package com.gardarel.listings.questionnaire.complete

import android.view.ViewParent
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqCompleteFeaturesSummaryBinding
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQCompleteFeaturesListEpoxyModel(
    private val item: LQCompleteRowItem.CynoMexRow
) : EpoxyModelWithHolder<LQCompleteFeaturesListEpoxyModel.ViewHolder>() {

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // The cells follow the order of allFeatures. For example, allFeatures [A, B, C] with
        // appliedFeatures [B] gives three cells, and only B is marked as added.
        val models = item.allFeatures.map { featureType ->
            val isAdded = item.appliedFeatures.contains(featureType)
            // The feature name is the ID, so each cell keeps the same ID across rebinds.
            LQCompleteSingleFeatureItemEpoxyModel(featureType, isAdded).id(featureType.name)
        }
        holder.binding.apply {
            // A new GridLayoutManager is created and set on every bind, before the models are set.
            epoxyRecyclerView.layoutManager = GridLayoutManager(holder.context, NUM_OF_COLUMNS)
            epoxyRecyclerView.setModels(models)
        }
    }

    override fun getDefaultLayout() = R.layout.lq_complete_features_summary

    override fun createNewHolder(parent: ViewParent) = ViewHolder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base class check runs first, so Epoxy's own model fields must also match.
        if (!super.equals(other)) return false

        other as LQCompleteFeaturesListEpoxyModel

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // This mixes in the item with the usual 31 multiplier, which keeps it consistent with
        // equals.
        result = 31 * result + item.hashCode()
        return result
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val binding by lazy { LqCompleteFeaturesSummaryBinding.bind(view) }
    }
}

private const val NUM_OF_COLUMNS = 3
