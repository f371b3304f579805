/*
 * Defines a closed set of immutable row types for a base price screen, so callers can handle them
 * with an exhaustive when. Rows hold display values and callbacks that return user input to
 * whoever built them.
 */
package com.gardarel.listings.questionnaire.price

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gardarel.listings.questionnaire.rows.selectionquestion.LQSelectionQuestionData

sealed class LQBasePriceItem {

    data class LQPageTitleWithDescription(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int
    ) : LQBasePriceItem()

    /**
     * Either price may be null. Edited text reaches onPriceChanged unparsed, as a String.
     */
    data class BasePriceWithRecommendedPrice(
        val basePrice: Double?,
        val recommendedPrice: Int?,
        val renterPayment: String?,
        val onPriceChanged: (String) -> Unit
    ) : LQBasePriceItem()

    data class MinMaxBasePriceBulletInfo(
        val minPrice: String,
        val maxPrice: String,
        @DrawableRes val bulletIcon: Int
    ) : LQBasePriceItem()

    data class BasePriceRecommendationAlert(
        val recommendedPriceAlertText: String,
        val onDismissClicked: () -> Unit
    ) : LQBasePriceItem()

    data class BasePriceDiscountQuestion(
        val questionData: LQSelectionQuestionData<Boolean>,
        val currentSelection: Boolean?,
        val description: String,
        val selectionUpdateAction: (Boolean) -> Unit
    ) : LQBasePriceItem()

    /**
     * The id is the only field, so data-class equality tells dividers apart by it alone.
     */
    data class BasePriceDivider(
        val dividerId: String
    ) : LQBasePriceItem()
}
