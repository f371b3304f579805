/*
 * Defines each row the address questionnaire screen can show as an immutable data class that
 * carries the current values and the callbacks the row calls on user input. Validation feedback
 * travels as ErrorFeedbackData, which the input, permission and type-error rows all reuse.
 */
package com.gardarel.listings.questionnaire.address

import androidx.annotation.StringRes
import app.questionnaire.LQSelectionQuestionData
import com.gardarel.js.R

sealed class AddressRow {
    data class PageTitleRow(
        @StringRes val titleRes: Int = R.string.lq_address_title
    ) : AddressRow()

    /**
     * Because these rows are data classes holding lambdas, equality depends on lambda identity, so
     * a newly created lambda makes an otherwise identical row unequal.
     */
    data class AutoFillAddressRow(
        val onClick: () -> Unit,
        val showAutoDetectButton: Boolean,
        val onSearchAddressClicked: () -> Unit
    ) : AddressRow()

    data class AddressTypeQuestion(
        val questionData: LQSelectionQuestionData<String>,
        val currentSelection: String?,
        val onSelectionUpdated: (String) -> Unit
    ) : AddressRow()

    /**
     * Each field is nullable, so an unanswered field stays distinct from an empty string.
     */
    data class AddressInputRow(
        val street1: String?,
        val street2: String?,
        val city: String?,
        val state: String?,
        val postalCode: String?,
        val states: List<String>,
        val errors: ErrorFeedbackData?,
        val onStreet1Changed: (String) -> Unit,
        val onStreet2Changed: (String) -> Unit,
        val onCityChanged: (String) -> Unit,
        val onStateChanged: (String) -> Unit,
        val onPostalCodeChanged: (String) -> Unit
    ) : AddressRow()

    /**
     * Every field defaults to no error, so ErrorFeedbackData() marks a form with nothing flagged;
     * each non-null id is a string resource shown for its field.
     */
    data class ErrorFeedbackData(
        @StringRes val street1Error: Int? = null,
        @StringRes val cityError: Int? = null,
        @StringRes val stateError: Int? = null,
        @StringRes val postalCodeError: Int? = null,
        val showTypeError: Boolean = false,
        val showWarning: Boolean = false
    )

    data class AddressPermissionRow(
        val permissionToList: Boolean?,
        val emailShare: ErrorFeedbackData?,
        val onPermissionCheckedListener: (Boolean) -> Unit
    ) : AddressRow()

    data class AddressTypeErrorRow(
        val errorFeedbackData: ErrorFeedbackData?
    ) : AddressRow()

    data class WeWillBeInTouchRow(
        val action: () -> Unit
    ) : AddressRow()
}
