/*
 * Rebuilds the address step's item list from the current questionnaire state and publishes it to
 * itemsLiveData. The header and current-location rows are always emitted. While a location fetch
 * is in progress, the form, referral picker and validation rows are left out. Optional rows may
 * add null, and one filterNotNull pass at the end drops them.
 */
package com.gardarel.listings.questionnaire.address

import com.gardarel.R
import com.gardarel.listings.questionnaire.LaunchModeKind
import com.gardarel.repositories.network.listing.LQState
import options.ReferralItem
import regions.stateNames
import sections.ListSection

fun LQAddressViewModel.refreshItems(currentLocationFetchInProgress: Boolean) {
    // Without questionnaire state nothing is published, so the previous item list stays in place.
    val questionnaireState = stateLiveData.value as LQState? ?: return
    val outputList = mutableListOf<Any?>()
    outputList.add(LQAddressItem.Header())
    outputList.add(
        LQAddressItem.CurrentLocation(
            locationEnabled,
            ::onFetchLocationClicked,
            ::onRemoveLocationClicked
        )
    )
    if (!currentLocationFetchInProgress) {
        val addressValidation = createAddressItem(questionnaireState)
        outputList.add(
            LQAddressItem.AddressForm(
                questionnaireState.address,
                questionnaireState.addressLine2,
                questionnaireState.city,
                questionnaireState.state,
                questionnaireState.zip,
                stateNames().map { it.value }.toList(),
                addressValidation,
                ::onMeasurementClicked,
                ::onContactClicked,
                ::onSquarePhotosClicked,
                ::onCategoryClicked,
                ::onAddressEdited
            )
        )

        // Two fixed referral options become rows, and their title and value strings are resolved
        // from resources at each refresh.
        val referralRows = setOf(
            ReferralOptions.Referral.JOB_TERMINATION,
            ReferralOptions.Referral.LEASE_END
        ).map { referral ->
            ReferralItem(
                referral.id,
                resources.getString(referral.title),
                resources.getString(referral.value)
            )
        }
        val lqReferral = ListSection(54, R.string.lq_referrals, referralRows)
        // The selected id is the state's referralId only when it matches one of the rows; a
        // missing or unknown id yields null, so no row shows as selected.
        outputList.add(
            LQAddressItem.ReferralPicker(
                lqReferral,
                referralRows.map { it.id }
                    .firstOrNull { it == questionnaireState.referralId },
                ::onReferralClicked
            )
        )

        // This adds null when there is no validation result or shouldDisplayHeader is false, and
        // the final filter then removes it.
        outputList.add(
            addressValidation
                ?.takeIf { it.shouldDisplayHeader }
                ?.let(LQAddressItem::ValidationHeader)
        )

        // The validation footer is omitted when the screen runs in BottomSheetMode.
        if (launchMode != LaunchModeKind.BottomSheetMode) {
            outputList.add(
                LQAddressItem.ValidationFooter(
                    questionnaireState.addressConfirmed,
                    createAddressItem(questionnaireState),
                    ::displayLQHelp
                )
            )
        }
    }

    itemsLiveData.value = outputList.filterNotNull()
}
