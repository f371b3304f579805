/*
 * Models the rows of the first-month discount screen as a closed set of two kinds: a title row
 * with fixed text and a question row. The question row carries the question, the current answer
 * (null when none) and a callback that receives the new choice.
 */
package com.gardarel.listings.questionnaire.discount

import com.gardarel.js.R
import app.questionnaire.LQSelectionQuestionData

sealed class DiscountItem {

    class PageTitleWithDescription : DiscountItem() {
        val titleTextRes: Int = R.string.lq_first_month_discount_title
        val descTextRes: Int = R.string.lq_first_month_discount_desc

        override fun toString(): String =
                "LQPageTitleWithDescription(titleTextRes=$titleTextRes, descTextRes=$descTextRes)"

        /**
         * Both fields are fixed per class, so any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PageTitleWithDescription) {
                return false
            }
            if (titleTextRes != other.titleTextRes) {
                return false
            }
            return descTextRes == other.descTextRes
        }

        /**
         * Combines the same two fields equals checks, so equal instances hash alike.
         */
        override fun hashCode(): Int = titleTextRes * 31 + descTextRes
    }

    /**
     * Generated equality includes the callback, so two questions match only when they hold the
     * same function object.
     */
    data class DiscountQuestion(
            val questionData: LQSelectionQuestionData<Boolean>,
            val currentSelection: Boolean?,
            val selectionUpdateAction: (Boolean) -> Unit
    ) : DiscountItem() {
        override fun toString(): String =
                "DiscountDiscountQuestion(questionData=$questionData, currentSelection=$currentSelection, selectionUpdateAction=$selectionUpdateAction)"
    }
}
