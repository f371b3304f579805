/*
 * Models the rows of an address questionnaire screen as one closed set of types, so a renderer can
 * match on them exhaustively: a title, a current-location button, and an input row carrying field
 * values, selectable state names, validation errors and one change callback per field.
 */
package com.gardarel.listings.questionnaire.address

import androidx.annotation.StringRes

sealed class LQAddressRowItem {

    data class LQPageTitle(
        @StringRes val titleTextRes: Int,
        @StringRes val descTextRes: Int,
    ) : LQAddressRowItem()

    data class LQAutoDetectAddressRow(
        val onUseCurrentLocationClicked: () -> Unit,
    ) : LQAddressRowItem()

    data class LQAddressInputRow(
        val street1Address: String?,
        val street2Address: String?,
        val city: String?,
        val state: String?,
        val postalCode: String?,
        val allStateNames: List<String>,
        val errorFeedbackData: ErrorFeedbackData?,
        val onStreetAddressUpdated: (String) -> Unit,
        val onAptSuiteAddressUpdated: (String) -> Unit,
        val onCityUpdated: (String) -> Unit,
        val onStateUpdated: (String) -> Unit,
        val onPostalCodeUpdated: (String) -> Unit,
    ) : LQAddressRowItem()

    /**
     * Each field is a string resource id for that input's error, or null when there is none; any
     * field left unset defaults to null.
     */
    data class ErrorFeedbackData(
        @StringRes val street1ErrorRes: Int? = null,
        @StringRes val cityErrorRes: Int? = null,
        @StringRes val stateErrorRes: Int? = null,
        @StringRes val postalCodeErrorRes: Int? = null,
    )
}
