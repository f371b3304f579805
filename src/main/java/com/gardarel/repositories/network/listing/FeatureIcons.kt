/*
 * Finds the comma-separated "features" item in a listing's metadata and matches each name exactly,
 * without trimming, against the loaded feature types by paramValue. It returns copies whose icon
 * has every ".svg" replaced by ".png", so "bed.svg" becomes "bed.png".
 */
package com.gardarel.repositories.network.listing

import app.review.Resource
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingMetadataItem

class FeatureIcons(private val resource : Resource<List<ListingFeatureType>>) {
    /**
     * No "features" item, or a null value on it, gives an empty list.
     */
    operator fun invoke(metadata: List<ListingMetadataItem>) = metadata
        .firstOrNull { metadataItem ->
            metadataItem.key == FEATURES
        }?.value?.split(",")?.mapNotNull { featureName ->
            resource.data?.firstOrNull {
                it.paramValue == featureName
            }?.let { feature ->
                feature.icon?.let { icon ->
                    feature.copy(icon = icon.replace(SVG, PNG))
                }
            }
        }.orEmpty()



    private companion object {
        private const val FEATURES = "features"
        private const val SVG = ".svg"
        private const val PNG = ".png"
    }
}
