/*
 * Records a named analytics event, then signals the edit-payment-method flow with true.
 */
package com.gardarel.chat.conversation.bookingdetail

import analytics.ActionTracker

internal suspend fun BookingDetailsViewModelHelper.editPaymentMethodClicked() {
    actionTracker.track(ActionTracker.NamedEvent("edit payment method"), false)
    editPaymentMethodFlow.emit(true)
}
