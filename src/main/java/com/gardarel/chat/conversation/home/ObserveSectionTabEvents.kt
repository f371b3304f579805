package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ConversationHomeEvent
import com.gardarel.chat.conversation.home.bookingsection.BookingSectionState

/** Updates the UI based on a booking section tab interaction. */
internal fun ConversationHomeViewModel.onSectionTabEvent(bookingSectionTabEvent: BookingSectionState.BookingSectionTabEvent){
    // The tab event is forwarded unchanged to the UI, and no view model state changes here.
    uiEvents.emitAsync(
      ConversationHomeEvent.SectionTabSelectedEvent(bookingSectionTabEvent)
    )
  }
