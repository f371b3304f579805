/*
 * Turns a successful reservation approval into the post-approval flow: it builds booking cards
 * from the high-priority booking groups, refreshes and fills the shared post-approval view model,
 * then emits an event carrying that view model. Only the success branch of the result is handled
 * here.
 */
package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ConversationHomeEvent
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper
import com.gardarel.neighborutils.booking.BookingCardBuilder
import com.gardarel.neighborutils.booking.BookingCardStyle
import com.gardarel.neighborutils.postapprovehosteducation.PostApprovalGarreVikViewModel
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.conversations.BookingGroupsSection

/** Updates the UI based on a successful network operation completion. */
internal fun ConversationHomeViewModel.observeNetworkOperationsResult(
    result: Resource<NetworkOperationHelper.ReservationApprovalBundle>
) {
    // A missing sections state or missing group lists collapse to an empty list, which yields no
    // cards.
    result
      .onSuccess { response ->
        val allBookingGroups =
          bookingSectionsState.value.getOrNull()?.bookingGroupsSections
            ?.filter { it.priority == BookingGroupsSection.SectionPriority.High }
            ?.flatMap { section -> section.bookingGroupList.orEmpty() }
            .orEmpty()
        // A group with null collapsedIds is dropped too, since null == false is false. For
        // reservation id 5, groups with [5, 7] and null are dropped, and a group with [9] is kept.
        val bookingGroupCards =
          allBookingGroups
            .filter { it.collapsedIds?.contains(response.reservation.id) == false }
            .map { bookingGroup ->
              BookingCardBuilder.build(
                resources = resources,
                config = BookingCardStyle.BookingCardConfig.config,
                bookingGroups = bookingGroup,
                onLearnMoreTapped = {
                  uiEvents.emitAsync(ConversationHomeEvent.RefreshBookingGroupsEvent)
                  bookingGroup.collapsedIds?.firstOrNull()?.let {
                    // The first collapsed id is used only if the list is non-empty.
                    launchStandaloneScreenIfNeeded(StandaloneScreen(), it)
                  }
                }
              )
            }
        postApprovalGarreVikViewModel.refreshPayouts()
        postApprovalGarreVikViewModel.refreshPastReservations()
        postApprovalGarreVikViewModel.refreshIsBankAccountConnected()
        // The bundle is set before the event at 85 is emitted, so whatever handles that event
        // reads the current reservation and cards.
        postApprovalGarreVikViewModel.reservationBundle.value =
          PostApprovalGarreVikViewModel.ReservationBundle(
            reservation = response.reservation,
            listing = response.listing,
            renter = response.renter,
            bookingGroups = bookingGroupCards
          )

        uiEvents.emitAsync(ConversationHomeEvent.PostApprovalEvent(postApprovalGarreVikViewModel))
      }
  }
