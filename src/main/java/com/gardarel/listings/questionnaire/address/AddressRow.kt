package com.gardarel.listings.questionnaire.address

import address.lambdas.AddressViewModelEnableAction
import address.lambdas.AddressViewModelMarkAction
import androidx.annotation.StringRes
import app.questionnaire.SelectionQuestionData
import com.gardarel.js.R

/**
 * Each subclass is one row of the address screen. Data classes compare every field, listener
 * objects included, so a new listener instance makes an otherwise equal row unequal.
 */
sealed class AddressRow {
    /**
     * The default resource applies when no title is passed.
     */
    data class LQPageTitle(
        @StringRes val titleTextRes: Int = R.string.lq_address_title
    ) : AddressRow()

    data class LQAutoFillAddressRow(
        val showAutoDetectButton: Boolean,
        val onUseCurrentLocationClicked: AddressViewModelEnableAction,
        val onSearchAddressClicked: AddressViewModelMarkAction
    ) : AddressRow()

    data class AddressTypeQuestion(
        val questionData: SelectionQuestionData<String>,
        val currentSelection: String?,
        val selectionUpdateAction: SelectionUpdateHandler
    ) : AddressRow()

    /**
     * Field values stay nullable so an empty form can be shown before any input exists.
     */
    data class LQAddressInputRow(
        val street1Address: String?,
        val street2Address: String?,
        val city: String?,
        val state: String?,
        val postalCode: String?,
        val allStateNames: List<String>,
        val errorFeedbackData: ErrorFeedbackData?,
        val onStreetAddressUpdated: StreetLineListener,
        val onAptSuiteAddressUpdated: SecondLineListener,
        val onCityUpdated: CityListener,
        val onStateUpdated: StateListener,
        val onPostalCodeUpdated: ZipListener
    ) : AddressRow()

    /**
     * Shared by the input, permission and type-error rows rather than being a row itself; a null
     * resource or false flag means no error for that field.
     */
    data class ErrorFeedbackData(
        @StringRes val street1ErrorRes: Int? = null,
        @StringRes val cityErrorRes: Int? = null,
        @StringRes val stateErrorRes: Int? = null,
        @StringRes val postalCodeErrorRes: Int? = null,
        val addressTypeUnselected: Boolean = false,
        val permissionUnchecked: Boolean = false
    )

    data class LQAddressPermissionRow(
        val permissionToListAck: Boolean?,
        val errorFeedbackData: ErrorFeedbackData?,
        val onPermissionAckUpdated: ToggleListener
    ) : AddressRow()

    data class LQAddressTypeErrorRow(
        val errorFeedbackData: ErrorFeedbackData?
    ) : AddressRow()

    data class LQAddressWeWillBeInTouchRow(
        val onDismissed: WeWillBeInTouchDismissAction
    ) : AddressRow()
}
