/*
 * Defines a closed set of row variants for a listing questionnaire completion screen, each
 * carrying only the data one row needs. The data includes string resource IDs, button data,
 * feature lists, loading and retry states, and a listing summary. Because the base class is
 * sealed, code that renders these rows can branch over every variant with an exhaustive when.
 */
package com.gardarel.listings.questionnaire.complete

import androidx.annotation.StringRes
import com.gardarel.listings.questionnaire.rows.LQButtonEpoxyModel
import com.gardarel.models.ListingFeatureType

sealed class LQCompleteRowItem {

    /**
     * Both fields hold resource IDs rather than text, so the strings are resolved later.
     */
    data class LQPageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int
    ) : LQCompleteRowItem()

    data class LQVehicleStorageRow(
        @StringRes val textRes: Int
    ) : LQCompleteRowItem()

    data class LQEditListingButtonRow(
        val buttonData: LQButtonEpoxyModel.DataItem
    ) : LQCompleteRowItem()

    data class LQAccessRow(
        @StringRes val freqTextRes: Int,
        @StringRes val hourTextRes: Int,
        @StringRes val apptTextRes: Int
    ) : LQCompleteRowItem()

    data class CynoMexRow(
        val allFeatures: List<ListingFeatureType>,
        val appliedFeatures: List<ListingFeatureType>
    ) : LQCompleteRowItem()

    /**
     * Carries no data, so a single shared instance stands for every loading row.
     */
    object LQLoadingRow : LQCompleteRowItem()

    /**
     * Data class equality also compares onRetryClickAction by reference, so two rows with the same
     * message but different lambda instances are not equal.
     */
    data class LQRetryRow(
        val message: String?,
        val onRetryClickAction: () -> Unit
    ) : LQCompleteRowItem()

    data class LQListingInfo(
        val userInitials: String,
        val userPublicName: String,
        val userPhotoUrl: String?,
        val coverImageUrl: String?,
        val monthlyPriceText: String,
        val featuredPriceText: String,
        val title: String,
        val location: String,
        val firstMonthDiscountApplied: Boolean,
        val quickMoveInEnabled: Boolean,
        val isSuperHost: Boolean,
        val showFeaturePricePerMonthSuffix: Boolean,
        val featurePriceTextColor: Int
    ) : LQCompleteRowItem()
}
