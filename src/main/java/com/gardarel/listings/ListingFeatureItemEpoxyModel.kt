/*
 * Shows one listing feature as a row: bind loads the feature's iconUrl into the icon view with
 * Coil and sets its label as the title text, through a holder that finds both views by id in the
 * feature item layout.
 */
package com.gardarel.listings

import android.view.ViewParent
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.gardarel.models.ListingFeatureType
import com.gardarel.utils.ui.epoxy.KotlinEpoxyHolder

class ListingFeatureItemEpoxyModel(private val feature: ListingFeatureType) : EpoxyModelWithHolder<ListingFeatureItemEpoxyModel.ViewHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.listing_review_feature_item
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        // Coil's load is called on every bind, so a recycled holder gets a new image request for
        // the new feature.
        holder.icon.load(feature.iconUrl)
        holder.title.text = feature.label
    }

    override fun createNewHolder(parent: ViewParent): ViewHolder {
        return ViewHolder()
    }

    class ViewHolder : KotlinEpoxyHolder() {
        val icon by bind<ImageView>(R.id.icon)
        val title by bind<TextView>(R.id.title)
    }
}
