package com.gardarel.listings.questionnaire.size

import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder

/**
 * Sealed, so a when over rows must cover every kind; data-class equality compares the callback
 * fields by reference, so a new lambda makes otherwise equal rows unequal.
 */
sealed class LQSizeRowItem {
    /**
     * This row displays main title for the size page.
     */
    data class LQPageTitle(
        val titleTextRes: Int,
        val descTextRes: Int,
    ) : LQSizeRowItem()

    /**
     * This row displays length/width/height edit text fields to capture listing space dimensions.
     */
    data class LQSizeInputRow(
        val length: Int?,
        val width: Int?,
        val height: Int?,
        val onLengthUpdated: (Int?) -> Unit,
        val onWidthUpdated: (Int?) -> Unit,
        val onHeightUpdated: (Int?) -> Unit,
        val showHeightInput: Boolean = true,
    ) : LQSizeRowItem()

    data class BulletInfo(
        val bulletInfoData: LQBulletInfoEpoxyHolder.BulletInfoData,
    ) : LQSizeRowItem()

    /**
     * Unlike the input row, length and width here are non-null.
     */
    data class ExtraSmallVehicleSpaceAlert(
        val length: Int,
        val width: Int,
        val onDismissClicked: () -> Unit,
    ) : LQSizeRowItem()

    data class ExtraLargeSpaceAlert(
        val onDismissClicked: () -> Unit,
    ) : LQSizeRowItem()
}
