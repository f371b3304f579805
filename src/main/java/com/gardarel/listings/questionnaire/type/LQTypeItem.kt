/*
 * Models each row the Type page can show as a closed set of cases, so code handling them can
 * switch over every case; each question case pairs its question data with the current answer,
 * which is null while nothing is chosen.
 */
package com.gardarel.listings.questionnaire.type

import androidx.annotation.StringRes
import com.gardarel.listings.questionnaire.rows.dropdown.LQDropdownQuestionData
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData
import com.gardarel.models.ListingStorageExposure
import com.gardarel.repositories.network.listing.ListingStorageType

/**
 * This class represents the items that can appear on the Type page of Listing Questionnaire.
 */
sealed class LQTypeItem {

    /**
     * A single shared instance that carries no data, unlike the other cases.
     */
    object LQTypeLoading : LQTypeItem()

    data class LQTypeHeader(@StringRes val textRes: Int) : LQTypeItem()

    /**
     * Only this storage-type case carries an id, which the dropdown variant lacks.
     */
    data class LQTypeSelectionStorageType(
            val id: String,
            val questionData: LQSelectionQuestionData<ListingStorageType>,
            val currentSelection: ListingStorageType?
    ) : LQTypeItem()

    data class LQTypeDropdownStorageType(
            val questionData: LQDropdownQuestionData<ListingStorageType>,
            val currentSelection: ListingStorageType?
    ) : LQTypeItem()

    data class LQTypeCanStoreVehicle(
            val questionData: LQSelectionQuestionData<Boolean>,
            val currentSelection: Boolean?
    ) : LQTypeItem()

    data class LQTypeExposure(
            val questionData: LQSelectionQuestionData<ListingStorageExposure>,
            val currentSelection: ListingStorageExposure?
    ) : LQTypeItem()
}
