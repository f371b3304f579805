/*
 * Turns each screen intent into one of three outcomes: a network call on the helper's network
 * operation helper, an effect emitted through the helper, or a booking selector bottom sheet when
 * the intent is ambiguous because several bookings match. Most branches read a snapshot of the
 * helper's details state at the moment the intent arrives, and many log a named tracking event
 * first. The selector sheet's Purpose value is what tells the sheet which flow to continue once
 * the user picks a booking. No state is kept between calls; everything comes from the helper.
 */
package com.gardarel.chat.conversation.bookingdetail

import actions.ReserveAction
import actions.ReviewSheetAction
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.bookingselector.BookingSelectorBottomSheetViewModel
import tracking.ActionTrackerEvent

/**
 * Handles each [ScreenIntent] on behalf of a [BookingDetailsViewModelHelper].
 */
class HandleIntentReference(
  private val helper: BookingDetailsViewModelHelper
) : (ScreenIntent) -> Unit {
  /**
   * Each branch reads state at call time, so an intent that arrives before details have loaded
   * usually does nothing or reports an error rather than waiting.
   */
  override fun invoke(intent: ScreenIntent) {
    val logger = helper.logger
    val networkOperationHelper = helper.networkOperationHelper

    when (intent) {
      ScreenIntent.Back -> {
        helper.emitEffect(DismissScreenEffect())
      }

      is ScreenIntent.ApproveRequest -> {
        // Only the first collapsed id is approved. If the group is missing or has no ids, nothing
        // happens and no event is logged.
        val bookingGroup = helper.detailsState.value.data?.bookingGroup
        bookingGroup?.collapsedIds?.firstOrNull()?.let { id ->
          logger.log(ActionTrackerEvent.Named("approve request"), false)
          networkOperationHelper.approveReservation(
            id,
            bookingGroup.bookingGroupTransactionId
          )
        }
      }
      is ScreenIntent.DenyRequest -> {
        logger.log(ActionTrackerEvent.Named("deny request"), false)
        helper.emitEffect(DenyRequestAction(helper))
      }
      is ScreenIntent.IgnoreInquiry -> {
        logger.log(ActionTrackerEvent.Named("ignore inquiry"), false)
        val bookingGroup = helper.detailsState.value.data?.bookingGroup
        // Takes the first inquiry booking that has a non-null id. If either id is missing, the
        // event is still logged but no request is made.
        val bookingId = bookingGroup?.inquiryBookings?.firstNotNullOfOrNull { it.id }
        val conversationId = bookingGroup?.conversationId
        if (bookingId != null && conversationId != null) {
          networkOperationHelper.passUpInquiry(conversationId, bookingId)
        }
      }
      is ScreenIntent.PreApproveInquiry -> {
        logger.log(ActionTrackerEvent.Named("preapprove inquiry"), false)
        val bookingGroup = helper.detailsState.value.data?.bookingGroup
        val isHost = bookingGroup?.isHost
        val renterId =
          helper.detailsState.value.data?.inquiryBookingDetails?.firstNotNullOfOrNull { it.renterId }
        val listingId =
          helper.detailsState.value.data?.inquiryBookingDetails?.firstNotNullOfOrNull { it.listingDetails?.id }
        // The comparison with true is needed because the safe call makes isHost nullable. A
        // missing group is treated as not host.
        if (isHost == true && renterId != null && listingId != null) {
          networkOperationHelper.preApproveInquiry(renterId, listingId)
        }
      }
      is ScreenIntent.RefreshPreApproval -> {
        helper.refreshPreApproval()
      }
      is ScreenIntent.RevokePreApproval -> {
        logger.log(ActionTrackerEvent.Named("revoke preapproval"), false)
        // Uses the first combined booking that carries a preapproval id. If there is none, the
        // event is logged but no undo call is made.
        val preApprovalId =
          helper.detailsState.value.data?.combinedBookingDetails?.firstNotNullOfOrNull { it.preApprovalDetails?.id }

        preApprovalId?.let(networkOperationHelper::undoPreApproval)
      }
      ScreenIntent.OpenDetails -> {
        helper.emitEffect(
          OpenDetailsAction(helper)
        )
      }
      is ScreenIntent.ViewListing -> {
        logger.log(ActionTrackerEvent.Named("view listing"), false)
        val bookingGroup = helper.detailsState.value.data
        // A listing id carried by the intent takes priority. Otherwise, empty or missing details
        // produce an error, a non-null singleListingIdOrNull opens that listing, and a null result
        // opens the selector with Purpose.Modify.
        if (intent.listingId != null) {
          helper.openListing(
            listingId = intent.listingId
          )
        } else {
          if (bookingGroup == null || bookingGroup.combinedBookingDetails.isEmpty()) {
            helper.emitEffect { BookingDetail.ErrorEvent("Could not find listing") }
          } else {
            bookingGroup.singleListingIdOrNull()?.let { id ->
              helper.openListing(
                listingId = id
              )
            } ?: helper.showBottomSheet(BookingSelectorBottomSheetViewModel.Purpose.Modify)
          }
        }
      }
      ScreenIntent.OpenListing -> {
        helper.emitEffect(OpenListingAction(helper))
      }
      ScreenIntent.OpenReview -> {
        helper.emitEffect(OpenReviewAction(helper))
      }
      ScreenIntent.OpenMessages -> {
        helper.emitEffect(OpenMessagesAction(helper))
      }
      is ScreenIntent.OpenStoring -> {
        helper.emitEffect(OpenStoringAction(helper, intent.storing))
      }
      ScreenIntent.OpenSpot -> {
        helper.emitEffect(OpenSpotAction(helper))
      }
      ScreenIntent.OpenPayment -> {
        helper.emitEffect(OpenPaymentAction(helper))
      }
      ScreenIntent.OpenCancel -> {
        helper.emitEffect(OpenCancelAction(helper))
      }
      ScreenIntent.OpenBlueprint -> {
        helper.emitEffect(OpenBlueprintAction(helper))
      }
      is ScreenIntent.ProtectionEmail -> {
        logger.log(ActionTrackerEvent.Named("protection email address"), false)
        // Unlike the other branches, this reads the booking group holder rather than the details
        // state. For example, ids [7] opens protection for 7, ids [7, 9] opens the Decline
        // selector, and an empty or missing list emits ShowNoBookingAction.
        val bookingGroup = helper.bookingGroupHolder.state.value.data
        val reservationIds = bookingGroup?.reservationBookings
          ?.map { it.id }
        val id = reservationIds?.firstOrNull()
        if (reservationIds == null || id == null) {
          helper.emitEffect(ShowNoBookingAction())
        } else {
          if (reservationIds.size == 1) {
            helper.emitEffect(OpenProtectionAction(helper, id))
          } else {
            helper.showBottomSheet(BookingSelectorBottomSheetViewModel.Purpose.Decline)
          }
        }
      }
      ScreenIntent.EditPaymentMethod -> {
        helper.onEditPaymentMethodClicked()
      }
      is ScreenIntent.Reserve -> {
        logger.log(ActionTrackerEvent.Named("reserve"), false)
        helper.emitEffect(ReserveAction(helper))
      }
      is ScreenIntent.Review -> {
        logger.log(ActionTrackerEvent.Named("review"), false)
        helper.review(review = intent.review, byPassSmartPrompt = false)
      }
      ScreenIntent.Cancel -> {
        val bookingDetails = helper.detailsState.value.data
        val bookingGroup = bookingDetails?.bookingGroup
        val singleReservationId = bookingDetails?.singleReservationIdOrNull()
        // This return leaves invoke entirely, so nothing is logged when the details or the group
        // are missing.
        if (bookingDetails == null || bookingGroup == null) {
          return
        }
        // Hosts whose reservations are all cancellable get HostCancelAction for a single
        // reservation or the Confirm sheet for several. Other hosts get HostCancelSelectedAction
        // or the Review2 sheet. Renters get RenterCancelAction or the View2 sheet.
        if (bookingGroup.isHost) {
          logger.log(ActionTrackerEvent.Named("host cancel"), false)
          if (bookingDetails.hasAllReservationsCancellable()) {
            if (singleReservationId != null) {
              helper.emitEffect(
                HostCancelAction(
                  helper,
                  listOf(singleReservationId)
                )
              )
            } else {
              helper.showBottomSheet(BookingSelectorBottomSheetViewModel.Purpose.Confirm)
            }
          } else {
            if (singleReservationId != null) {
              helper.emitEffect(
                HostCancelSelectedAction(
                  helper,
                  listOf(singleReservationId)
                )
              )
            } else {
              helper.showBottomSheet(BookingSelectorBottomSheetViewModel.Purpose.Review2)
            }
          }
        } else {
          logger.log(ActionTrackerEvent.Named("renter cancel"), false)
          if (singleReservationId != null) {
            helper.emitEffect(
              RenterCancelAction(helper, listOf(singleReservationId))
            )
          } else {
            helper.showBottomSheet(BookingSelectorBottomSheetViewModel.Purpose.View2)
          }
        }
      }
      is ScreenIntent.EditBlueprint -> {
        logger.log(ActionTrackerEvent.Named("edit blueprint"), false)
        // Two events are logged in order: the named action, then a screen event.
        logger.log(ActionTrackerEvent.Screen("reservation detail"), false)
        val id = intent.id
        helper.emitEffect {
          BookingDetail.EditBlueprint(
            id
          )
        }
      }
      ScreenIntent.EditStoring -> {
        logger.log(ActionTrackerEvent.Named("edit storing"), false)
        // Despite its name, this holds every reservation id, with null ids dropped. Null or empty
        // shows an error, one id edits directly, and several open the Reschedule selector.
        val singleReservationId =
          helper.detailsState.value.data?.reservationBookingDetails?.mapNotNull { it.reservationDetails?.id }
        if (singleReservationId.isNullOrEmpty()) {
          helper.emitEffect { BookingDetail.ErrorEvent("Could not find reservation") }
        } else {
          val singleId = singleReservationId.firstOrNull()
          if (singleReservationId.size == 1 && singleId != null) {
            helper.emitEffect { BookingDetail.EditStoring(singleId) }
          } else {
            helper.showBottomSheet(BookingSelectorBottomSheetViewModel.Purpose.Reschedule)
          }
        }
      }
      is ScreenIntent.ManageSpot -> {
        // ManageSpot and AssignSpot both call manageSpot and differ only in the logged event name.
        logger.log(ActionTrackerEvent.Named("manage spot"), false)
        helper.manageSpot()
      }
      is ScreenIntent.AssignSpot -> {
        logger.log(ActionTrackerEvent.Named("assign spot"), false)
        helper.manageSpot()
      }
      ScreenIntent.OpenReviewSheet -> {
        helper.emitEffect(ReviewSheetAction(helper))
      }
      is ScreenIntent.EditPhotos -> {
        logger.log(ActionTrackerEvent.Named("edit photos"), false)
        val bookingDetails = helper.detailsState.value.data
        if (bookingDetails == null || bookingDetails.reservationBookingDetails.isEmpty()) {
          helper.emitEffect { BookingDetail.ErrorEvent("Could not find reservation") }
        } else {
          // The single id from the details wins, and the intent's own reservation id is used only
          // as a fallback. The Cancel-purpose selector opens only when both are null.
          val singleReservationId = bookingDetails.singleReservationIdOrNull() ?: intent.reservationId
          if (singleReservationId != null) {
            val forceEdit = intent.forceEdit
            helper.emitEffect {
              BookingDetail.EditPhotos(
                singleReservationId,
                forceEdit
              )
            }
          } else {
            helper.showBottomSheet(BookingSelectorBottomSheetViewModel.Purpose.Cancel)
          }
        }
      }
      ScreenIntent.RequestReview -> {
        logger.log(ActionTrackerEvent.Named("request review"), false)
        // Only the first reservation booking is considered. If its details or id are null, the
        // intent is logged and then nothing else happens.
        val singleReservationId =
          helper.detailsState.value.data?.reservationBookingDetails?.firstOrNull()?.reservationDetails?.id
        if (singleReservationId == null) {
          // Nothing
        } else {
          networkOperationHelper.requestReview(singleReservationId)
        }
      }
    }
  }
}
