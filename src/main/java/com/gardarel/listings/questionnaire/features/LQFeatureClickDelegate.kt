/*
 * Declares callbacks for a changed feature selection, a click on the none option, and a retry.
 */
package com.gardarel.listings.questionnaire.features

import com.gardarel.models.ListingFeatureType

interface LQFeatureClickDelegate {
    fun onFeatureSelectionChanged(selectedTagObject: Set<ListingFeatureType>)
    fun onFeatureNoneClicked()

    fun onRetryClicked()
}
