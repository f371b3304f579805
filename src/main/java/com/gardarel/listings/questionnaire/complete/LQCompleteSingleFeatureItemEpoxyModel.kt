/*
 * Renders one listing feature as a row: its label as text and an icon loaded from a URL, both
 * tinted with one shared color, darker when selected and lighter when not. Epoxy inflates the
 * layout and creates the holder, then bind reads the views through the holder's binding.
 */
package com.gardarel.listings.questionnaire.complete

import android.view.ViewParent
import androidx.core.content.ContextCompat
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.listings.R
import com.gardarel.listings.databinding.LqCompleteSingleFeatureBinding
import com.gardarel.models.ListingFeatureType
import com.gardarel.utils.applyTint
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class LQCompleteSingleFeatureItemEpoxyModel(
    private val feature: ListingFeatureType,
    private val selected: Boolean
) : EpoxyModelWithHolder<LQCompleteSingleFeatureItemEpoxyModel.ViewHolder>() {

  override fun getDefaultLayout(): Int = R.layout.lq_complete_single_feature

  override fun createNewHolder(parent: ViewParent): ViewHolder = ViewHolder()

  override fun bind(holder: ViewHolder) {
    super.bind(holder)

    val binding = holder.binding

    binding.title.setText(feature.label)
    binding.icon.load(feature.iconUrl)

    val color =
        ContextCompat.getColor(
            binding.root.context, if (selected) R.color.gray_90_dynamic else R.color.gray_30_dynamic)
    binding.icon.applyTint(color)
    binding.title.setTextColor(color)
  }

  class ViewHolder : KotlinEpoxyHolder() {
    /**
     * Built on first access and then reused, so later binds on the same holder skip the view
     * lookups.
     */
    val binding by lazy { LqCompleteSingleFeatureBinding.bind(view) }
  }
}
