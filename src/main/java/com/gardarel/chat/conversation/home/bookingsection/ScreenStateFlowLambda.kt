/*
 * Combines four inputs into one BookingSectionItem whose kind depends only on how many booking
 * groups were loaded: none gives Empty, exactly one gives Detail built from the separate detail
 * screen state, and more give Loaded with a card per group. Each card gets click handlers bound to
 * its own group and the helper, and its loading flags come from the set of running operations.
 */
package com.gardarel.chat.conversation.home.bookingsection

import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenState
import com.gardarel.chat.conversation.bookingdetail.BookingGroupFilters
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper
import com.gardarel.neighborutils.booking.BookingCardBuilder
import com.gardarel.neighborutils.booking.BookingCardStyle
import com.gardarel.repositories.Resource
import com.gardarel.repositories.network.bff.conversations.ConversationBookingGroupSectionsListResponse

/**
 * Builds the section's screen state from the loaded booking groups, the running
 * network operations, the refresh flag and the single-booking detail state.
 */
class ScreenStateFlowLambda(private val state: BookingSectionSubtabHelper) {
    suspend operator fun invoke(
        resource: Resource<ConversationBookingGroupSectionsListResponse>,
        operations: Set<NetworkOperationHelper.Operation>,
        refreshing: Boolean,
        detailState: BookingDetailScreenState
    ): BookingSectionItem {
        // A null data, a null section list, or a null group list in any section all count as
        // empty, so a resource without data yields Empty; for example, sections holding one group
        // and null give one booking, hence Detail.
        val bookings = (resource.data?.bookingGroupsSections ?: emptyList())
            .flatMap { it.bookingGroupList ?: emptyList() }

        val sectionKey = state.sectionKey
        return when (bookings.size) {
            0 -> BookingSectionItem.Empty(
                sectionKey = sectionKey,
            )

            // The refreshing flag and the operations set are not used here; only detailState and
            // the helper's detailRetry shape this item.
            1 -> BookingSectionItem.Detail(
                sectionKey = sectionKey,
                screenState = detailState,
                retry = state.detailRetry,
            )

            else -> {
                // A card shows a loading flag while an operation equal to the filter built for its
                // group, such as the pre-approve filter, is in the running set.
                BookingSectionItem.Loaded(
                    sectionKey = sectionKey,
                    isRefreshing = refreshing,
                    cards = bookings.map { group ->
                        BookingCardBuilder.build(
                            context = state.context,
                            config = BookingCardStyle.BookingCardConfig.DEFAULT,
                            group = group,
                            onViewClicked = OnViewClickedLambda(state, group),
                            onPullRefresh = OnPullRefreshLambda(state, 0),
                            onCardClicked = OnBookingCardClickedLambda(state, group),
                            onReserveClicked = OnReserveClickedLambda(state, group),
                            onOpenConversation = OnCardLambda(state, group),
                            onDetailClicked = OnDetailLambda(state, group),
                            onFilterPreApproveClicked = OnFilterLambda(state, group),
                            isPreApprovalLoading = operations.contains(BookingGroupFilters.preApproveFilter(group)),
                            isPassUpLoading = operations.contains(BookingGroupFilters.passUpFilter(group)),
                            isUndoPreApproveLoading = operations.contains(BookingGroupFilters.undoPreApprovalFilter(group))
                        )
                    },
                    onPullRefreshRequested = OnPullRefreshRequested(state),
                )
            }
        }
    }
}
