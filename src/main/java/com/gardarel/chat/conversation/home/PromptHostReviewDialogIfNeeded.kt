package com.gardarel.chat.conversation.home

import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.requestreview.HostAskForReviewBottomSheetViewModel
import com.gardarel.chat.conversation.home.ConversationHomeViewModel.ConversationHomeEvent
import kotlinx.coroutines.flow.update

/**
 * If the given [reservationId] warrants a prompt to the host to review their guest, shows a dialog asking them to do
 * so. When a review gets requested from the dialog, the requested reservation id is added to the in-progress ids.
 */
internal suspend fun ConversationHomeViewModel.promptHostReviewDialogIfNeeded(reservationId: Int) {
    // A failed lookup or a null result counts as not prompting, so errors never show the dialog.
    val shouldAskForHostReview =
      reviewRepository
        .shouldPromptForReview(reservationId)
        .getOrNull()
        ?.shouldPrompt == true

    if (!shouldAskForHostReview) return

    // If there is no other user or the fetch fails, the name falls back to the lowercased "the
    // guest" string.
    val renter =
      bookingSectionsState.value.getOrNull()?.otherUser?.id?.let { renterId ->
        userRepository.fetchUser(renterId).getOrNull()
      }
    // Each successful request adds its id through update, which applies atomically to the
    // in-progress set.
    uiEvents.emitAsync(
      ConversationHomeEvent.ShowHostReviewDialogEvent(
        bottomSheetData =
          HostAskForReviewBottomSheetViewModel.BottomSheetData(
            reservationId = reservationId,
            renterName = renter?.displayName ?: resources.getString(R.string.the_guest).lowercase(),
            onReviewRequestedSuccessfully = { requestedId ->
              networkOperationHelper.inProgressIdsState.update { it + requestedId }
            }
          )
      )
    )
  }
