/*
 * Asks the screen to start a support call to the phone number in string resources.
 */
package com.gardarel.rentals.protection.management.selection

internal fun PPMSelectionViewModel.onCallSupportClicked() {
    eventLiveData.value =
        PPMSelectionViewModel.Event.CallSupport(
            context.getString(R.string.neighbor_support_phone_number)
        )
}
