package cynomex

import com.gardarel.models.ListingFeatureType

/** What the features step's rows report: a retry, a skip, and the features now selected. */
interface FeatureClickListener {
    fun onRetry()
    fun onSkip()
    fun onFeaturesSelected(selectedTagObject: Set<ListingFeatureType>)
}
