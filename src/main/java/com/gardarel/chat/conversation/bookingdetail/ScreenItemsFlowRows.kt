/*
 * Builds the ordered rows of the booking detail screen from one BookingRowInputs snapshot and the
 * set of selected request ids. Each optional row is computed as a value or null and added to a
 * list of nullable rows, and filterNotNull at the end drops the gaps, so the add calls fix the
 * on-screen order. The first rows come from the booking group resource: the proof-of-residence
 * banner, the booking card or per-booking summaries, and the details block. The later rows need
 * loaded booking group details and use the group attached to those details. When the details are
 * absent, an error row or a loading row is added instead. Button and review states depend on
 * whether the operations set contains operation values built from the group.
 */
package com.gardarel.chat.conversation.bookingdetail

import bookingsummary.BookingSummaryInput
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.BookingDetailsBlock
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.BookingGroupCardRow
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.CustomerSupportItem
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.ErrorRow
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.HostInfoRatingData
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.HostUpcomingPayoutItem
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.HostViewListingsInfoBlock
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.ListingInfoRow
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.LoadingRow
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.ProofOfResidenceItem
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.RenterViewChargesBreakdownBlock
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.RenterViewHostInfoBlock
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.RenterViewLocationMapItem
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.RenterViewProtectionPlanBlock
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.SingleBookingCardRow
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.SingleReservationChargesBreakdown
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.SingleReservationProtectionPlanInfo
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.TerminateReservationItem
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.TerminateReservationItem.TerminationType.CANCEL
import com.gardarel.chat.conversation.bookingdetail.BookingDetailScreenRow.TerminateReservationItem.TerminationType.END
import com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline.DeclineRequestHelperFactory.DeclineState
import com.gardarel.chat.conversation.home.messages.helpers.NetworkOperationHelper.Operation
import com.gardarel.models.BookingGroup
import com.gardarel.models.BookingGroup.BookingGroupStatus.Inquiry
import com.gardarel.models.BookingGroup.BookingGroupStatus.PreApproved
import com.gardarel.models.BookingGroup.BookingGroupStatus.Request
import com.gardarel.models.BookingStatusGroups
import com.gardarel.models.Money
import com.gardarel.models.MoneyFormat
import com.gardarel.models.ParkingSpotStatus
import com.gardarel.models.ReservationStatus
import com.gardarel.models.orZero
import com.gardarel.neighborutils.booking.BookingCardBuilder
import com.gardarel.neighborutils.booking.BookingCardStyle
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.utils.DateFormatUtils
import org.joda.time.DateTime
import profile.Avatar

/**
 * Build the list of rows to display on the Booking Detail screen.
 */
private suspend fun RowHelper.screenItems(
    inputs: RowHelper.BookingRowInputs,
    selectedRequestIds: Set<Int>,
): List<BookingDetailScreenRow> =
    buildList<BookingDetailScreenRow?> {
        // This stays null until the details resource carries data; the proof-of-residence search,
        // several details-block flags and the whole lower section depend on it.
        val bookingGroupDetails = inputs.bookingGroupDetailsResource.data

        // First renter booking whose proof of residence is required, still missing and not yet due
        val proofOfResidenceBookingDetails =
            bookingGroupDetails?.bookingDetailsMap?.values?.firstOrNull { bookingDetails ->
                val isRenter = bookingGroupDetails?.bookingGroup?.isRenter == true
                // The checks below run for each booking in the details map, and firstOrNull keeps
                // the first booking that passes all of them, in the map's iteration order.
                val proofOfResidenceDueDate = bookingDetails.reservationDetails?.proofOfResidenceDueDate
                val isMissingProofOfResidencePhotos =
                    bookingDetails.reservationDetails?.renterProofOfResidencePhotos.isNullOrEmpty()
                // This value is nullable, and the "== true" check below treats null as not
                // required.
                val requiresProofOfResidence = bookingDetails.listingDetails?.requireRenterProofOfResidence
                // The booking status is first turned into a reservation status through the lookup
                // map. The result must then be one of the proof-of-residence statuses.
                val hasProofOfResidenceStatus =
                    BookingStatusGroups.reservationStatusByBookingStatus[bookingDetails.status] in
                        BookingStatusGroups.proofOfResidenceStatuses
                // A missing due date, or a due date at or before the current instant, rules the
                // booking out, so the banner disappears once the deadline passes.
                val isDueInFuture =
                    proofOfResidenceDueDate != null && proofOfResidenceDueDate > DateTime.now()
                // All five conditions must hold. isRenter reads the group rather than the booking,
                // so it has the same value for every entry.
                isRenter &&
                    requiresProofOfResidence == true &&
                    isDueInFuture &&
                    hasProofOfResidenceStatus &&
                    isMissingProofOfResidencePhotos
            }
        // The due date is read again from the matched booking because the lambda's local value is
        // out of scope here.
        val proofOfResidenceDueDate =
            proofOfResidenceBookingDetails?.reservationDetails?.proofOfResidenceDueDate
        // The banner is built only when a booking matched and that booking has a due date;
        // otherwise null is added, and filterNotNull drops it.
        val shouldDisplayProofOfResidence =
            if (proofOfResidenceBookingDetails != null && proofOfResidenceDueDate != null) {
                // The text joins the full month name, an ordinal day from formatOrdinalDay and a
                // 12-hour time with AM/PM, placing " at " before the time.
                val dueDateText =
                    proofOfResidenceDueDate.toString("MMMM") + " " +
                        DateFormatUtils.formatOrdinalDay(proofOfResidenceDueDate.toString("d").toInt(), resources) +
                        " at " + proofOfResidenceDueDate.toString("h:mm a")
                // The click lambda captures the matched booking details, so
                // onProofOfResidenceClicked receives the booking that triggered the banner.
                ProofOfResidenceItem(dueDateText) { onProofOfResidenceClicked(proofOfResidenceBookingDetails) }
            } else {
                null
            }

        // This group comes from the separate booking group resource and can be present while the
        // details are still null. The lower section instead uses the group attached to the
        // details.
        val bookingGroup = inputs.bookingGroupResource.data
        // The operations set is used below without null checks; each button is enabled only if the
        // set contains the operation value for that action.
        val operations = inputs.operations
        // This holds zero rows when there is no booking group and one card row for PreApproved,
        // Inquiry or Request groups. For any other status it holds one summary row per booking
        // block.
        val multiBookingsItem =
            buildList<BookingDetailScreenRow> {
                if (bookingGroup != null) {
                    if (bookingGroup.status in listOf(PreApproved, Inquiry, Request)) {
                        // Each flag is true only when the set contains the exact operation value
                        // that canChange, canContact or canShare returns for this group.
                        val editButtonEnabled =
                            operations.contains(canChange(bookingGroup))
                        val isDeclineRequest = inputs.declineState is DeclineState.DeclineRequested
                        val contactButtonEnabled =
                            operations.contains(canContact(bookingGroup))
                        val shareButtonEnabled =
                            operations.contains(
                                canShare(
                                    bookingGroup,
                                ),
                            )
                        // The pre-approval id comes from the first combined booking that has
                        // pre-approval details. If no booking has one, the argument is null and
                        // contains returns false, so undo stays disabled.
                        val undoPreApprovalButtonEnabled =
                            operations.contains(
                                bookingGroupDetails
                                    ?.combinedBookingDetails
                                    ?.firstNotNullOfOrNull { bookingDetails ->
                                        bookingDetails.preApprovalDetails?.id
                                    }?.let { Operation.UndoPreapproval(preapprovalId = it) },
                            )
                        // The card is built with no booking group details, no request error
                        // message and no extension retry. Its other callbacks are bound references
                        // to this RowHelper's handlers.
                        val buildCard =
                            BookingCardBuilder.buildBookingCard(
                                res = resources,
                                style = BookingCardStyle.BookingRuleSet,
                                bookingGroup = bookingGroup,
                                isManage = true,
                                bookingGroupDetails = null,
                                requestErrorMessage = null,
                                editButtonEnabled = editButtonEnabled,
                                isDeclineRequest = isDeclineRequest,
                                contactButtonEnabled = contactButtonEnabled,
                                shareButtonEnabled = shareButtonEnabled,
                                undoPreApprovalEnabled = undoPreApprovalButtonEnabled,
                                onRetryRemoval = this@screenItems::onRetryRemoval,
                                onDeleteBooking = this@screenItems::onDeleteBooking,
                                onEditBooking = this@screenItems::onEditBooking,
                                onShareBooking = this@screenItems::onShareBooking,
                                onMessageHost = this@screenItems::onMessageHost,
                                onBookAgain = this@screenItems::onBookAgain,
                                onRetryExtension = null,
                                onSubmitReview = this@screenItems::onSubmitReview,
                            )
                        add(BookingGroupCardRow(card = buildCard))
                    } else {
                        // The booking group details may be null here. Each resulting block becomes
                        // a SingleBookingCardRow with no parking space label and no footer.
                        val bookingBlocks = BookingCardBuilder.buildBookingBlocks(bookingGroup, bookingGroupDetails)
                        val bookingSummaryRows =
                            bookingBlocks.map { bookingBlock ->
                                SingleBookingCardRow(
                                    BookingSummaryInput(
                                        bookingBlock = bookingBlock,
                                        parkingSpaceLabel = null,
                                        bookingFooter = null,
                                    ),
                                )
                            }
                        addAll(bookingSummaryRows)
                    }
                }
            }
        // This is true when any selected request id belongs to this group's collapsed ids, and a
        // null collapsedIds list counts as empty. For example, a selection of {5} against
        // collapsed ids [3, 5] gives true.
        val isRequest =
            selectedRequestIds.any { requestId -> requestId in (bookingGroup?.collapsedIds.orEmpty()) }
        // This gathers the reservation ids of every HostReviewRequest operation and checks whether
        // any belongs to the group. The result feeds isCollapseSubmitReviewPressed.
        val isHostSubmitReviewEligible =
            operations
                .filterIsInstance<Operation.HostReviewRequest>()
                .map { it.reservationId }
                .toSet()
                .any { requestId -> requestId in (bookingGroup?.collapsedIds.orEmpty()) }

        // The details block exists only when the booking group resource has data; otherwise null
        // is added and later dropped.
        val bookingDetails =
            if (bookingGroup != null) {
                // A missing start or end date gives null text rather than an empty string.
                val checkInDate = bookingGroup.startDate?.toString("MMMM d, yyyy")
                val checkOutDate = bookingGroup.endDate?.toString("MMMM d, yyyy")
                // The duration is shown only when there is no end date; when an end date exists,
                // the check-out date is used instead.
                val month =
                    if (checkOutDate == null) {
                        bookingGroup.duration
                    } else {
                        null
                    }
                // The past-due amount applies only to renters and needs loaded details; hosts and
                // unloaded screens get null.
                val pastDueAmount =
                    if (bookingGroup.isRenter == true && bookingGroupDetails != null) {
                        bookingGroupDetails.rolledUpRenterPastDueAmount
                    } else {
                        null
                    }
                // Payout amounts require both payoutInfo and a monthly payout. A missing monthly
                // payout drops the whole pair, even if firstMonthPayout is set.
                val hostPayoutAmounts =
                    if (bookingGroup.isHost) {
                        bookingGroup.payoutInfo?.let { payoutInfo ->
                            payoutInfo.monthlyPayout?.let {
                                BookingDetailsBlock.HostPayoutAmounts(
                                    firstMonthPayout = payoutInfo.firstMonthPayout,
                                    monthlyPayout = it,
                                )
                            }
                        }
                    } else {
                        null
                    }
                // This mirrors the host payout logic: charge amounts exist only for renters whose
                // charge info has a monthly charge.
                val renterChargeAmounts =
                    if (bookingGroup.isRenter == true) {
                        bookingGroup.bookingGroupChargeInfo?.let { chargeInfo ->
                            chargeInfo.monthlyCharge?.let {
                                BookingDetailsBlock.RenterChargeAmounts(
                                    firstMonthCharge = chargeInfo.firstMonthCharge,
                                    monthlyCharge = it,
                                )
                            }
                        }
                    } else {
                        null
                    }
                // Adding a parking space is offered only to the host of a group still in Request
                // status.
                val canSubmitAddParkingSpace =
                    bookingGroup.status == BookingGroup.BookingGroupStatus.Request && bookingGroup.isHost
                val shouldShowParkingSpaceRequested = bookingGroup.isRenter == true
                val shouldShowParkingSpace = bookingGroup.status.isReservation()
                val shouldShowBox = bookingGroup.isRenter == true
                
                // The host can review an Ended or Active reservation that has no rating in the
                // details. While the details are null, the rating check also counts as missing, so
                // the flag can be true.
                val isHostSubmitReview =
                    bookingGroup.isHost &&
                        bookingGroup.reservationStatus in
                        listOf(ReservationStatus.Ended, ReservationStatus.Active) &&
                        bookingGroupDetails?.review?.rating == null
                
                // The renter review flag needs the group's status to be both a reservation status
                // and a current one.
                val isRenterSubmitReview =
                    bookingGroup.isRenter == true &&
                        bookingGroup.status.isReservation() &&
                        bookingGroup.status.isCurrent()
                
                // The parking spot row is shown only to non-renters (isRenter false or null) once
                // details are loaded. Every other case gives Hidden.
                val whichParkingSpotRow =
                    if (bookingGroup.isRenter != true && bookingGroupDetails != null) {
                        // Parking spot statuses of all bookings in the group
                        val parkingSpotStatuses =
                            bookingGroupDetails.bookingDetailsMap?.values.orEmpty()
                                .mapNotNull { it.reservationParkingSpotStatus as? ParkingSpotStatus.ParkingSpotAssigned }
                        // The count covers only bookings whose status is ParkingSpotAssigned, not
                        // every booking in the group.
                        val parkingSpotBookingCount = parkingSpotStatuses.size

                        // For example, three bookings where two are ParkingSpotAssigned and one of
                        // those is an AssignedParkingSpot give an AssignedRow with one spot and a
                        // total of 2. Two assigned-type statuses with no AssignedParkingSpot give
                        // UnassignedRow(2).
                        if (parkingSpotStatuses.isNotEmpty()) {
                            val narrowedAssignedParkingSpots: List<ParkingSpotStatus.ParkingSpotAssigned.AssignedParkingSpot> =
                                parkingSpotStatuses.filterIsInstance<ParkingSpotStatus.ParkingSpotAssigned.AssignedParkingSpot>()
                            if (narrowedAssignedParkingSpots.isNotEmpty()) {
                                BookingDetailsBlock.ParkingSpotRow.AssignedRow(
                                    assignedParkingSpots = narrowedAssignedParkingSpots,
                                    totalBookingCount = parkingSpotBookingCount,
                                )
                            } else {
                                BookingDetailsBlock.ParkingSpotRow.UnassignedRow(parkingSpotBookingCount)
                            }
                        } else {
                            BookingDetailsBlock.ParkingSpotRow.Hidden
                        }
                    } else {
                        BookingDetailsBlock.ParkingSpotRow.Hidden
                    }
                // isRequest and isHostSubmitReviewEligible are passed as the collapse-pressed
                // flags of the block.
                BookingDetailsBlock(
                    checkInDate = checkInDate,
                    checkOutDate = checkOutDate,
                    month = month,
                    pastDueAmount = pastDueAmount,
                    hostPayoutAmounts = hostPayoutAmounts,
                    renterChargeAmounts = renterChargeAmounts,
                    canSubmitAddParkingSpace = canSubmitAddParkingSpace,
                    shouldShowParkingSpaceRequested = shouldShowParkingSpaceRequested,
                    shouldShowParkingSpace = shouldShowParkingSpace,
                    shouldShowBox = shouldShowBox,
                    isHostSubmitReview = isHostSubmitReview,
                    isCollapsePressed = isRequest,
                    isCollapseSubmitReviewPressed = isHostSubmitReviewEligible,
                    isRenterSubmitReview = isRenterSubmitReview,
                    whichParkingSpotRow = whichParkingSpotRow,
                )
            } else {
                null
            }

        // The order of these adds sets the top of the screen: banner, then booking cards, then the
        // details block. Null entries are removed at the end.
        add(shouldDisplayProofOfResidence)
        addAll(multiBookingsItem)
        add(bookingDetails)

        // When details data exists, the detail rows are built whatever the resource type. The
        // error and loading rows appear only when the data is null.
        val bookingDetailsResource = inputs.bookingGroupDetailsResource
        if (bookingGroupDetails != null) {
            // The rows below are built from the booking group attached to the details
            val bookingGroup = bookingGroupDetails.bookingGroup

            // The "== true" makes a null group count as false. The map needs a renter whose status
            // is both a reservation status and a current one.
            val isRenterAndReservation =
                bookingGroup?.let { it.isRenter == true && it.status.isReservation() && it.status.isCurrent() } == true
            // The address label is kept only for approved or active reservations; otherwise the
            // map shows no address.
            val derivedAddress = bookingGroupDetails.derivedAddress
                .takeIf { bookingGroup?.isApprovedOrActiveReservation() == true }
            // The map receives the generic host label string as its name, not the host's own name.
            val hostName = resources.getString(R.string.my_bookings_host)
            val derivedLatitude = bookingGroupDetails.derivedLatitude
            val derivedLongitude = bookingGroupDetails.derivedLongitude
            // Both coordinates must be present; a missing latitude or longitude omits the map row.
            val item =
                if (isRenterAndReservation && derivedLatitude != null && derivedLongitude != null) {
                    RenterViewLocationMapItem(
                        neighborName = hostName,
                        latitude = derivedLatitude,
                        longitude = derivedLongitude,
                        addressLabel = derivedAddress,
                    )
                } else {
                    null
                }
            add(item)
            
            // The payout row needs a host group with a reservation status and non-empty upcoming
            // payout details. A missing amount or date is shown as "-".
            val hostPayoutItem =
                bookingGroup
                    ?.takeIf { it.isHost && it.status.isReservation() }
                    ?.let { bookingGroupDetails.bookingGroupUpcomingPayoutDetails }
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        // ifEmpty also turns an empty formatted amount into "-", not only a
                        // missing payout.
                        val payoutAmount =
                            it.upcomingPayout
                                ?.format()
                                .orEmpty()
                                .ifEmpty { "-" }
                        val payoutDate =
                            it.upcomingPayoutDate
                                ?.toString("MMMM d, yyyy")
                                .orEmpty()
                                .ifEmpty { "-" }
                        HostUpcomingPayoutItem(
                            upcomingPayout = payoutAmount,
                            upcomingPayoutDate = payoutDate,
                        )
                    }
            add(hostPayoutItem)

            // This covers hosts only. Collapsed ids are looked up in the details map in their own
            // order, and ids with no booking or no listing details are skipped.
            val viewListingsItem =
                if (bookingGroup?.isHost == true) {
                    val collapsedListings =
                        bookingGroup.collapsedIds
                            ?.map { bookingGroupDetails.bookingDetailsMap?.get(it) }
                            ?.mapNotNull { it?.listingDetails }
                            .orEmpty()
                    collapsedListings
                        .map {
                            // A listing without an id gets blueprintId 0, but isClickable is false
                            // in that case, as it is for deleted listings. A missing monthly price
                            // is shown as "-" inside the price string.
                            ListingInfoRow(
                                blueprintId = it.id ?: 0,
                                photoUrl = it.photo?.url,
                                displayName = it.displayName.orEmpty(),
                                address = it.address.orEmpty(),
                                price =
                                    resources.getString(
                                        R.string.booking_detail_screen_price,
                                        (it.monthlyListingPrice?.format(MoneyFormat.Decimal) ?: "-"),
                                    ),
                                isClickable = it.deleted != true && it.id != null,
                                listingId = it.blueprintListingId,
                            )
                        }.takeIf { it.isNotEmpty() }
                        ?.let { HostViewListingsInfoBlock(it) }
                } else {
                    null
                }
            add(viewListingsItem)

            // This covers renters with a reservation status only. A collapsed booking contributes
            // a row only if it has a reservation id and a monthly charge breakdown.
            val chargesBreakdownItem =
                bookingGroup
                    ?.takeIf { it.isRenter == true && it.status.isReservation() }
                    ?.let { renterBookingGroup ->
                        (renterBookingGroup.collapsedIds ?: listOf())
                            .map { bookingGroupDetails.bookingDetailsMap?.get(it) }
                            .mapNotNull { bookingDetails ->
                                val reservationDetails = bookingDetails?.reservationDetails
                                // The reservation id both labels the row and finds the matching
                                // combined booking, whose storing titles become the subtitle. If
                                // no booking matches, the subtitle is null.
                                reservationDetails?.id?.let { reservationId ->
                                    val listingDetails = bookingDetails?.listingDetails
                                    val chargeDetails = bookingDetails?.derivedRenterChargeDetails
                                    // The total is the subtotal plus service fees, sales tax and
                                    // protection plan fees, with Money(0) standing in for each
                                    // missing fee. For example, a subtotal of 100 with service
                                    // fees of 10, no tax and a plan fee of 5 gives 115. A null
                                    // subtotal leaves the chain null, so the total comes from
                                    // orZero.
                                    chargeDetails?.monthlyBreakdown?.let { monthlyBreakdown ->
                                        SingleReservationChargesBreakdown(
                                            reservationId = reservationId,
                                            listingTitle =
                                                listingDetails?.displayName.orEmpty().ifEmpty {
                                                    // A null or empty display name falls back to the
                                                    // generic listing name string.
                                                    resources.getString(R.string.my_bookings_listing_name)
                                                },
                                            listingSubtitle =
                                                renterBookingGroup
                                                    .combinedBookings
                                                    .find { it.id == reservationId }
                                                    ?.joinedStoringTitles,
                                            monthlyBaseRent =
                                                monthlyBreakdown
                                                    .subtotalMoney
                                                    .orZero(),
                                            protectionPlanRent =
                                                monthlyBreakdown
                                                    .protectionPlanFees
                                                    .orZero(),
                                            protectionPlanName =
                                                monthlyBreakdown
                                                    .protectionPlanName,
                                            serviceFees =
                                                monthlyBreakdown
                                                    .serviceFees
                                                    .orZero(),
                                            salesTaxFees =
                                                monthlyBreakdown
                                                    .salesTaxFees
                                                    .orZero(),
                                            total =
                                                monthlyBreakdown
                                                    .subtotalMoney
                                                    ?.add(monthlyBreakdown.serviceFees ?: Money(0))
                                                    ?.add(monthlyBreakdown.salesTaxFees ?: Money(0))
                                                    ?.add(monthlyBreakdown.protectionPlanFees ?: Money(0))
                                                    .orZero(),
                                        )
                                    }
                                }
                            }
                            .takeIf { it.isNotEmpty() }
                            ?.let { mappedRows ->
                                RenterViewChargesBreakdownBlock(
                                    reservationCharges = mappedRows,
                                    isMultiBookingRequest = mappedRows.size > 1,
                                    combinedTotal = Money(mappedRows.mapNotNull { it.total }.sumOf { it.amount }),
                                    paymentMethodData = inputs.paymentMethodState,
                                )
                            }
                    }
            // The payment method state is passed through to this block and is not used anywhere
            // else in this function.
            add(chargesBreakdownItem)

            // This covers renters with a reservation status only. Mapping to reservation details
            // loses the booking, so the listing name is later found again by reservation id.
            val protectionPlanItems =
                if (bookingGroup?.isRenter == true &&
                    bookingGroup.status.isReservation()
                ) {
                    val reservationDetails =
                        bookingGroup.collapsedIds
                            ?.mapNotNull { bookingGroupDetails.bookingDetailsMap?.get(it) }
                            ?.mapNotNull { it.reservationDetails }
                            .orEmpty()
                    reservationDetails.map { bookingDetails ->
                        val reservationId = bookingDetails.id ?: 0
                        // The details map is keyed by the reservation id here; if nothing is
                        // found, the listing name becomes an empty string.
                        val reservationListingName =
                            bookingDetails.id
                                ?.let { id -> bookingGroupDetails.bookingDetailsMap?.get(id) }
                                ?.listingDetails
                                ?.displayName
                                ?: ""
                        val listingSubtitle =
                            bookingGroup.combinedBookings
                                .find { it.id == reservationId }
                                ?.joinedStoringTitles
                        val currentPlanInfo =
                            bookingDetails.currentProtectionPlan
                        val futurePlanInfo =
                            bookingDetails.futureProtectionPlan
                        // The deadline is taken in priority order: the group-level upgrade
                        // deadline, then the booking's eligibility deadline, then the current
                        // plan's deadline, then the future plan's deadline.
                        val planEnrollementDeadline =
                            bookingGroupDetails.groupProtectionPlanInfo
                                ?.upgradeDeadline
                                ?: bookingDetails.protectionPlanEligibilityDeadline
                                ?: currentPlanInfo?.upgradeDeadline
                                ?: futurePlanInfo?.upgradeDeadline
                        val deadlineDateDisplay = planEnrollementDeadline?.toString("MMMM d, yyyy")
                        // Having either a current or a future plan counts as enrolled.
                        val isSubscribed =
                            currentPlanInfo != null ||
                                futurePlanInfo != null
                        // Both sides are cut to the start of their day, so the whole deadline day
                        // still counts as before the deadline. A null deadline gives false.
                        val isBeforeDeadline =
                            planEnrollementDeadline != null &&
                                planEnrollementDeadline.withTimeAtStartOfDay().toInstant() >=
                                DateTime()
                                    .withTimeAtStartOfDay()
                                    .toInstant()
                        // Four strings cover before or after the deadline, each with or without a
                        // plan, and all of them receive the formatted deadline. There is no
                        // description when no deadline was found.
                        val enrollmentDeadlineDescription =
                            when {
                                planEnrollementDeadline == null -> null
                                isBeforeDeadline ->
                                    if (isSubscribed) {
                                        resources.getString(
                                            R.string.booking_detail_screen_assurance_enrollment_deadline_not_passed_with_plan,
                                            deadlineDateDisplay,
                                        )
                                    } else {
                                        resources.getString(
                                            R.string.booking_detail_screen_assurance_enrollment_deadline_not_passed,
                                            deadlineDateDisplay,
                                        )
                                    }
                                else ->
                                    if (isSubscribed) {
                                        resources.getString(
                                            R.string.booking_detail_screen_assurance_enrollment_deadline_passed_with_plan,
                                            deadlineDateDisplay,
                                        )
                                    } else {
                                        resources.getString(
                                            R.string.booking_detail_screen_assurance_enrollment_deadline_passed,
                                            deadlineDateDisplay,
                                        )
                                    }
                            }
                        // With a current plan, this joins the plan name and the "active" end-date
                        // text with a space, skipping whichever is null. If both are null, the
                        // result is an empty string. With no plan at all it shows the
                        // no-active-plan string, and with only a future plan it is null.
                        val currentPlanDescription =
                            when {
                                currentPlanInfo != null ->
                                    listOfNotNull(
                                        currentPlanInfo.planName,
                                        currentPlanInfo.planEndDate?.let {
                                            resources.getString(
                                                R.string.booking_detail_screen_assurance_plan_info_active,
                                                it.toString("MMM d, yyyy"),
                                            )
                                        },
                                    ).joinToString(" ")
                                currentPlanInfo == null && futurePlanInfo == null ->
                                    resources.getString(
                                        R.string.booking_detail_screen_assurance_no_active_plan,
                                    )
                                else -> null
                            }
                        // The future plan text joins the plan name and the "starting"
                        // effective-date text with a space, skipping nulls. It is null when there
                        // is no future plan.
                        val futurePlanDescription =
                            when {
                                futurePlanInfo != null ->
                                    listOfNotNull(
                                        futurePlanInfo.planName,
                                        futurePlanInfo.effectiveDate?.let {
                                            resources.getString(
                                                R.string.booking_detail_screen_assurance_plan_info_starting,
                                                it.toString("MMM d, yyyy"),
                                            )
                                        },
                                    ).joinToString(" ")
                                else -> null
                            }
                        // One protection plan row is built for each reservation; the block below
                        // aggregates them.
                        SingleReservationProtectionPlanInfo(
                            reservationId = reservationId,
                            listingTitle = reservationListingName,
                            listingSubtitle = listingSubtitle,
                            isEnrolledInCurrentOrFuturePlan = isSubscribed,
                            isBeforeDeadline = isBeforeDeadline,
                            currentProtectionPlanDescription = currentPlanDescription,
                            futureProtectionPlanDescription = futurePlanDescription,
                            enrollmentDeadlineDescription = enrollmentDeadlineDescription,
                        )
                    }
                } else {
                    null
                }
            // The block is added only when at least one row exists, and it counts as enrolled if
            // any single reservation is enrolled.
            add(
                protectionPlanItems
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { rows ->
                        RenterViewProtectionPlanBlock(
                            protectionPlans = rows,
                            isEnrolledInCurrentOrFuturePlan =
                                rows.any { it.isEnrolledInCurrentOrFuturePlan },
                        )
                    },
            )
            
            // This covers renters only, and the host info in the details must be present. A
            // missing host id becomes profile id 0, and a missing public name becomes an empty
            // string.
            val hostInfoItem = if (bookingGroup?.isRenter == true) {
                bookingGroupDetails.hostInfo?.let { hostDetails ->
                    val image = hostDetails.profilePhoto?.url
                    val name = hostDetails.publicName.orEmpty()
                    val neighborInfo = Avatar.HostProfileFactory.create(
                        profileId = hostDetails.id ?: 0,
                        name = name,
                        imageUrl = image,
                    )
                    // The rating defaults to 0. The review toggle shows for Ended or Active
                    // reservations, or when a nonzero rating or a non-blank comment already
                    // exists.
                    RenterViewHostInfoBlock(
                        neighborName = resources.getString(R.string.home_screen_current_bookings_host_label, name),
                        hostRating = HostInfoRatingData(
                            ratingComment = bookingGroupDetails.review?.comment,
                            hostRating = bookingGroupDetails.review?.rating ?: 0,
                            shouldShowHostReviewToggle = listOf(
                                ReservationStatus.Ended,
                                ReservationStatus.Active,
                            ).contains(bookingGroup?.reservationStatus) ||
                                (bookingGroupDetails.review?.rating ?: 0) != 0 ||
                                !bookingGroupDetails.review?.comment.isNullOrBlank(),
                        ),
                        neighborInfo = neighborInfo,
                    )
                }
            } else {
                null
            }
            add(hostInfoItem)

            // For Reservation and Request booking types, the header is plural when the group is
            // not a single booking. The description lists the collapsed ids one per line, so [12,
            // 34] gives "12\n34". Every other type, and a null group, gives two nulls.
            val (customerSupportHeader, customerSupportHelpDescription) =
                if (bookingGroup == null) {
                    Pair(null, null)
                } else {
                    val hasMultipleBookings = !bookingGroup.containsSingleBooking
                    val collapsedIdsText = bookingGroup.collapsedIds?.joinToString("\n")
                    when (bookingGroup.bookingType) {
                        BookingGroup.BookingType.Reservation ->
                            Pair(
                                if (hasMultipleBookings) {
                                    resources.getString(R.string.booking_detail_screen_customer_support_screen_header_reservations)
                                } else {
                                    resources.getString(R.string.booking_detail_screen_customer_support_screen_header_reservation)
                                },
                                collapsedIdsText,
                            )
                        BookingGroup.BookingType.Request ->
                            Pair(
                                if (hasMultipleBookings) {
                                    resources.getString(R.string.booking_detail_screen_customer_support_screen_header_requests)
                                } else {
                                    resources.getString(R.string.booking_detail_screen_customer_support_screen_header_request)
                                },
                                collapsedIdsText,
                            )
                        else -> Pair(null, null)
                    }
                }
            // The support item is always added once details are loaded, even when the help header
            // and description are null.
            add(
                CustomerSupportItem(
                    customerSupportTitle =
                        resources.getString(
                            R.string.my_bookings_booking_detail_customer_support_label,
                        ),
                    customerSupportDescription =
                        resources.getString(
                            R.string.my_bookings_booking_detail_customer_support_description,
                        ),
                    helpScreenHeader = customerSupportHeader,
                    helpScreenDescription = customerSupportHelpDescription,
                ),
            )

            // The terminate row needs a status that is both a reservation status and a current
            // one, and it excludes a host looking at a Request. The non-null status check also
            // makes bookingGroup non-null inside the block.
            if (bookingGroup?.status != null &&
                !(bookingGroup.isHost && bookingGroup.status == Request) &&
                bookingGroup.status.isReservation() &&
                bookingGroup.status.isCurrent()
            ) {
                // The type is CANCEL when every booking can be cancelled or the status is Request,
                // and END otherwise. When the host has requested eviction for all bookings, the
                // cancellation fee is hidden and a pending-eviction title is shown.
                add(
                    TerminateReservationItem(
                        terminationType =
                            if (bookingGroupDetails.allBookingsAreCancellable ||
                                bookingGroup.status == Request
                            ) {
                                CANCEL
                            } else {
                                END
                            },
                        shouldShowCancellationFee =
                            !(bookingGroup.isHost && bookingGroupDetails.evictionRequestedForAllBookings),
                        terminationRequestTitle =
                            if (bookingGroup.isHost && bookingGroupDetails.evictionRequestedForAllBookings) {
                                resources.getString(R.string.booking_detail_screen_eviction_request_pending)
                            } else {
                                null
                            },
                    ),
                )
            }
        } else if (bookingDetailsResource is Failure) {
            // A failure without a message shows "Unknown error", and retry calls this RowHelper's
            // onRetry.
            add(
                ErrorRow(
                    msg = bookingDetailsResource.message ?: "Unknown error",
                    retryAction = this@screenItems::onRetry,
                ),
            )
        } else if (bookingDetailsResource is Loading) {
            // The key uses the list size before nulls are removed, so the null entries count. For
            // example, with no booking group the list holds [null, null], so the key is
            // "LoadingRowAt2".
            add(LoadingRow("LoadingRowAt${this.size}"))
        }
    }.filterNotNull()
