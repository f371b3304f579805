/*
 * Packs the screen's separate inputs (booking group, booking group details, payment method state,
 * allowed operations and decline state) into one RowHelper.BookingRowInputs value.
 */
package com.gardarel.chat.conversation.bookingdetail

import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineRequestHelperFactory.DeclineState
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper.Operation
import com.gardarel.models.BookingGroup
import com.gardarel.models.BookingGroupDetails
import com.gardarel.neighborutils.stripe.PaymentMethodState
import com.gardarel.repositories.Resource

/**
 * Copies each argument into the matching field unchanged. The one exception is operations: it is
 * unwrapped with !!, so a null set throws NullPointerException here, and callers must pass a
 * non-null set.
 */
private suspend fun RowHelper.screenItemsFlowInputs(
    bookingGroupResource: Resource<BookingGroup>,
    bookingGroupDetailsResource: Resource<BookingGroupDetails>,
    paymentMethodState: PaymentMethodState,
    operations: Set<Operation>?,
    declineState: DeclineState,
): RowHelper.BookingRowInputs =
    RowHelper.BookingRowInputs(
        bookingGroupResource = bookingGroupResource,
        bookingGroupDetailsResource = bookingGroupDetailsResource,
        paymentMethodState = paymentMethodState,
        operations = operations!!,
        declineState = declineState,
    )
