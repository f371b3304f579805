/*
 * Models the closed set of row kinds a feature list can show; since the class is sealed, a when
 * over a row can cover every kind without an else branch.
 */
package com.gardarel.listings.questionnaire.features

import androidx.annotation.StringRes
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData
import com.gardarel.models.ListingFeatureType

sealed class LQFeatureRowItem
{
    data class LQFeatureQuestionRow(
        val id : String,
        val questionData: LQSelectionQuestionData<ListingFeatureType>,
        val currentSelections: List<ListingFeatureType>
    ) : LQFeatureRowItem()

    data class LQFeatureNoneRow(val textRes: Int) : LQFeatureRowItem()

    object LQFeatureLoading : LQFeatureRowItem()

    // Equality includes the lambda, which is compared by identity, so two rows with equal messages
    // but different callbacks are unequal.
    data class LQFeatureRetry(
        val message: String,
        val retryAction: (() -> Unit)
    ) : LQFeatureRowItem()

    data class LQFeaturePageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int
    ) : LQFeatureRowItem()
}
