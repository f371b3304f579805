/*
 * Models each row of the size questionnaire screen as one variant of a sealed state that a
 * renderer turns into a view. Rows the user can act on carry lambda callbacks along with their
 * display values.
 */
package com.gardarel.listings.questionnaire.size

import com.gardarel.js.R
import app.listing.size.SizeSuggestion
import listings.questionnaire.rows.BulletInfoModel

sealed class SizeScreenState {
    data class LQPageTitle(
        val titleTextRes: Int = R.string.lq_size_title,
    ) : SizeScreenState()

    data class SizeSuggestionsRow(
        val title: String,
        val sizeSuggestions: List<SizeSuggestionOption>,
        val showCommonSizesV2: Boolean,
    ) : SizeScreenState()

    data class BulletInfo(
        val bulletInfoData: BulletInfoModel.BulletInfoData,
    ) : SizeScreenState()

    /**
     * The dimensions are nullable, and the callbacks accept null, so any value can be unset. Only
     * length and width carry error text. Height is shown only when showHeightInput is true.
     */
    data class LQSizeInputRow(
        val length: Int?,
        val lengthError: String?,
        val width: Int?,
        val widthError: String?,
        val height: Int?,
        val onLengthUpdated: (Int?) -> Unit,
        val onWidthUpdated: (Int?) -> Unit,
        val onHeightUpdated: (Int?) -> Unit,
        val showHeightInput: Boolean,
    ) : SizeScreenState()

    data class ExtraSmallVehicleSpaceAlert(
        val length: Int,
        val width: Int,
        val onDismissClicked: () -> Unit,
    ) : SizeScreenState()

    data class ExtraLargeSpaceAlert(
        val onDismissClicked: () -> Unit,
    ) : SizeScreenState()

    /**
     * This is not a SizeScreenState itself but one element of SizeSuggestionsRow. Because it is a
     * data class with a lambda field, two options with equal text but different onClick instances
     * compare unequal.
     */
    data class SizeSuggestionOption(
        val text: String,
        val enabled: Boolean,
        val sizeSuggestion: SizeSuggestion,
        val onClick: (SizeSuggestion) -> Unit,
    )
}
