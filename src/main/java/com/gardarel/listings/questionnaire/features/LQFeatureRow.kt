/*
 * Lists the kinds of row on the features page as a sealed hierarchy, so the when in
 * LQFeatureController covers every kind. Text rows default to the page's own string resources.
 */
package com.gardarel.listings.questionnaire.features

import app.questionnaire.LQSelectionQuestionData
import com.gardarel.js.R
import com.gardarel.models.ListingFeatureType

sealed class LQFeatureRow {
    /**
     * The controller passes currentSelections as the model's selectedItems.
     */
    data class LQFeatureQuestionRow(
        val id: String,
        val questionData: LQSelectionQuestionData<ListingFeatureType>,
        val currentSelections: List<ListingFeatureType>
    ) : LQFeatureRow()

    data class LQFeaturePageTitle(
        val titleTextRes: Int = R.string.lq_feature_title,
        val descTextRes: Int = R.string.lq_feature_desc,
    ) : LQFeatureRow()

    data class LQFeatureNoneRow(
        val textRes: Int = R.string.i_dont_have_these_features
    ) : LQFeatureRow()

    data class LQFeatureRetry(
        val message: String,
        val retryAction: () -> Unit,
    ) : LQFeatureRow()

    /**
     * LoadingRow is a singleton with no data, and the controller shows it as a shimmer
     * placeholder.
     */
    object LoadingRow : LQFeatureRow()
}
