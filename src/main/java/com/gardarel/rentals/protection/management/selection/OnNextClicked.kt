/*
 * Emits the Next event for the screen's observer to handle.
 */
package com.gardarel.rentals.protection.management.selection

internal fun PPMSelectionViewModel.onNextClicked() {
    eventLiveData.value = PPMSelectionViewModel.Event.Next
}
