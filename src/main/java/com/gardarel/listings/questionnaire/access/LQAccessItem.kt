/*
 * Defines the closed set of rows the access controller renders: a header that holds a string
 * resource, and three selection questions. Each question bundles its question data, the current
 * selection (null when nothing is chosen) and a callback for a new choice, all typed to one model.
 * Because the class is sealed, the controller's when can cover every case.
 */
package com.gardarel.listings.questionnaire.access

import androidx.annotation.StringRes
import app.questionnaire.LQSelectionQuestionData
import com.gardarel.js.R
import com.gardarel.models.ListingAccessApptRequirement
import com.gardarel.models.ListingAccessFrequency
import com.gardarel.models.ListingAccessHours

sealed class LQAccessItem {

    /**
     * The default text lets LQHeader() be built with no argument.
     */
    data class LQHeader(
        @StringRes
        val textRes: Int = R.string.lq_access_page_header
    ) : LQAccessItem()

    /**
     * The function property takes part in data-class equality, so two items compare equal only
     * when they share the same callback instance.
     */
    data class LQAppointmentRequiredQuestionItem(
        val questionData: LQSelectionQuestionData<ListingAccessApptRequirement>,
        val currentSelection: ListingAccessApptRequirement?,
        val selectionUpdateAction: (ListingAccessApptRequirement) -> Unit
    ) : LQAccessItem()

    data class LQAccessFrequencyQuestionItem(
        val questionData: LQSelectionQuestionData<ListingAccessFrequency>,
        val currentSelection: ListingAccessFrequency?,
        val selectionUpdateAction: (ListingAccessFrequency) -> Unit
    ) : LQAccessItem()

    data class LQAccessHoursQuestionItem(
        val questionData: LQSelectionQuestionData<ListingAccessHours>,
        val currentSelection: ListingAccessHours?,
        val selectionUpdateAction: (ListingAccessHours) -> Unit
    ) : LQAccessItem()
}
