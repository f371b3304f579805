package com.gardarel.chat.conversation.bookingdetail

import appevents.AppEvent

internal suspend fun BookingDetailsViewModelHelper.handleAppEvent(
  event: AppEvent,
) {
  // Every event other than AppEventRefresh is ignored here.
  when (event) {
    // handle app events that should trigger a refetching of booking data.
    is AppEvent.AppEventRefresh -> {
      refresh()
    }
    else -> {
      // No-op
    }
  }
}
