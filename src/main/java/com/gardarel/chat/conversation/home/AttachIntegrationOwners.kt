/*
 * Hands each booking-details helper to the Stripe helper as an integration owner, after logging
 * their view models and a fixed message.
 */
package com.gardarel.chat.conversation.home

import android.util.Log
import com.gardarel.chat.conversation.bookingdetail.BookingDetailsViewModelHelper
import com.gardarel.neighborutils.stripe.StripeHelper

suspend fun attachIntegrationOwners(
    helpers: List<BookingDetailsViewModelHelper>,
    stripeHelper: StripeHelper,
) {
    Log.d("DEBUG", "Attaching viewmodels: ${helpers.map { it.viewModel }}")
    Log.d(
        "NeighborAppTag",
        "Attaching integration owner to booking details view models"
    )
    // Calls run in list order; an empty list still logs but attaches nothing.
    helpers.forEach { helper ->
        stripeHelper.attachIntegrationOwner(helper)
    }
}
