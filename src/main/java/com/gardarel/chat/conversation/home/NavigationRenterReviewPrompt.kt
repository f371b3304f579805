package com.gardarel.chat.conversation.home

import u1.S_2

internal fun handlePostRenterEndReviewPrompt(
    navHostController: S_2,
    viewModel: ConversationHomeViewModel,
    bookingId: Int?,
) {
    if (bookingId != null) {
        navHostController.b.h()
            ?.a()
            ?.d<Int>("postRenterEndReviewPrompt")
        // Takes the first section view model whose loaded bookings include one with this
        // id. Sections whose data has not loaded never match.
        val bookingHelper =
            viewModel.bookingSectionViewModels.value.values.firstOrNull { vm ->
                val response = vm.bookingGroupSectionsResource.value.data() ?: return@firstOrNull false
                val bookingItems = (response.bookingGroupsSections ?: emptyList()).flatMap {
                    it.bookingGroupList ?: emptyList()
                }
                val bookings = bookingItems.flatMap { it.reservationBookings ?: emptyList() }
                bookings.any { it.id == bookingId }
            }?.bookingDetailsHelper?.value
        // If nothing matches or the helper is unset, no refresh happens.
        bookingHelper?.refresh(null, showLoading = true)
    }
}
