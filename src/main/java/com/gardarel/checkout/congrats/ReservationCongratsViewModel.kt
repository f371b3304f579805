/*
 * Builds the state of the reservation congrats screen. loadData gets the host user and the
 * reservation, then publishes either a Success UiState or a NetworkError to uiState. The Success
 * state carries display flags and action lambdas, and those lambdas reach the screen only by
 * writing to events, as the prompt timer does. All work runs in viewModelScope, so pending
 * coroutines are cancelled when the ViewModel is cleared.
 */
package com.gardarel.checkout.congrats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.chat.conversation.home.PairToQueryString
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource.DataSource
import com.gardarel.repositories.Success
import com.gardarel.utils.DateFormatUtils
import com.gardarel.utils.DateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class ReservationCongratsViewModel : ViewModel() {
    fun loadData() {
        viewModelScope.launch {
            // A cached user skips the network fetch and is wrapped as Success, so with a cache
            // only the check-in date decides whether check-in info is shown.
            val userResource = cachedUser?.let {
                Success(it, DataSource.Idle)
            } ?: userRepository.fetchUser(args.listing.hostId)
            val reservationResource = reservationRepository.fetchReservation(args.reservation.id, true)
            val fetchedReservation = reservationResource.data
            // When the fetch returns no data, the reservation already held in reservationData is
            // used instead, and only non-null fetched data overwrites it.
            val reservation = fetchedReservation ?: reservationData.value
            if (fetchedReservation != null) {
                reservationData.value = fetchedReservation
            }

            val showMessageStatus = reservation.photos?.isNotEmpty() == true
            val checkInDate = reservation.dateString?.let {
                DateUtils.parse(it)
            }
            val showEarlyMessage = reservation.canMessageHost()
            // Both conditions are needed for the Success state; a failed user fetch or an
            // unparsable or missing date string leads to the error_keyless_code message.
            val showCheckInInfo = userResource is Success && checkInDate != null
            val dataSource = DataSource.Idle
            when {
                showCheckInInfo -> {
                    // The non-null assertion holds because showCheckInInfo already requires
                    // checkInDate to be non-null.
                    val checkInString = DateFormatter.format("MMMM d", checkInDate!!)
                    // This local takes the name of the cachedUser property, so within this branch
                    // the name refers to the fetched or cached user data.
                    val cachedUser = userResource.data
                    val showStayLogistics = args.listing.advancedConfig?.enabled == true
                    val showEdit = isEditable
                    val showValreBexBox = reservation.isValreBex == true && !hasSeenPrompt
                    // Falls back to the check-in time of the reservation passed in the arguments
                    val checkInFd = reservation.checkIn.value ?: args.reservation.checkIn.value
                    // The staying-for text is only built when the box is shown, otherwise it is
                    // null; a missing check-in time on both reservations falls back to a fixed
                    // string.
                    val checkInStayingFor = if (showValreBexBox) {
                        when (checkInFd) {
                            null -> resources.getString(R.string.on_your_stay_this_is_a_local_reference)
                            else -> {
                                // A check-in on March 5 at 3:00 PM gives "March", "5" and "3:00
                                // PM", and the day is turned into an Int before DateFormatUtils
                                // formats it.
                                val month = checkInFd.toString("MMMM")
                                val day = checkInFd.toString("d")
                                val time = checkInFd.toString("h:mm a")
                                "$month ${DateFormatUtils.format(day.toInt(), resources)} at $time"
                            }
                        }
                    } else null
                    // Each tap launches its own coroutine, and the outcome reaches the screen as
                    // OpenConversation or ShowError.
                    val messageHost: () -> Unit = {
                        viewModelScope.launch {
                            val result = contactUseCase.startConversation(
                                listingId = args.listing.id,
                                hostId = args.listing.hostId
                            )
                            events.value = if (result is Success) {
                                Event.OpenConversation(result.data)
                            } else {
                                Event.ShowError((result as NetworkError).message)
                            }
                        }
                    }
                    val manageReservation: () -> Unit = {
                        events.value = Event.ManageReservation(reservationId = args.reservation.id)
                    }
                    val refundPolicy: () -> Unit = {
                        events.value = Event.OpenUrl(
                            url = policyLinks.refundPolicyUrl()
                        )
                    }
                    // The query string is added only when there are parameters, so an empty list
                    // gives the bare help URL with no trailing "?".
                    val cancellationPolicy: () -> Unit = {
                        val queryParams = policyLinks.queryParams
                        events.value = Event.OpenUrl(
                            url = "https://help.rentals.example/en_us/how-to-cancel-a-reservation-as-a-renter-rkbPvRUA_" +
                                (if (queryParams.isEmpty()) "" else "?" + queryParams.joinToString("&", transform = PairToQueryString(2)))
                        )
                    }
                    val onProtectionEmail: () -> Unit = {
                        events.value = Event.ProtectionEmail
                    }
                    // Upload and view post the same event type and differ only in isUpload.
                    val uploadUtilityBill: () -> Unit = {
                        events.value = Event.UtilityBill(reservationId = args.reservation.id, isUpload = true)
                    }
                    val viewUtilityBill: () -> Unit = {
                        events.value = Event.UtilityBill(reservationId = args.reservation.id, isUpload = false)
                    }
                    val isValreBex = reservation.isValreBex == true
                    val data = UiState(
                        userFirstName = cachedUser.firstName,
                        isHost = isHost,
                        showEarlyMessage = showEarlyMessage,
                        checkInString = checkInString,
                        showStayLogistics = showStayLogistics,
                        showEdit = showEdit,
                        showValreBexBox = showValreBexBox,
                        showMessageStatus = showMessageStatus,
                        isValreBex = isValreBex,
                        checkInStayingFor = checkInStayingFor,
                        messageHost = messageHost,
                        manageReservation = manageReservation,
                        refundPolicy = refundPolicy,
                        cancellationPolicy = cancellationPolicy,
                        contactProtection = onProtectionEmail,
                        uploadUtilityBill = uploadUtilityBill,
                        viewUtilityBill = viewUtilityBill
                    )
                    // The Success state is always tagged DataSource.Idle, even when both values
                    // came from the network.
                    uiState.value = Success(data, dataSource)
                }
                else -> {
                    val message = resources.getString(R.string.error_keyless_code)
                    uiState.value = NetworkError(message)
                }
            }
        }
    }

    /**
     * The prompt event is posted two seconds after the call, unless the ViewModel is cleared
     * first.
     */
    fun startPushNotificationPromptTimer() {
        viewModelScope.launch {
            delay(2.seconds)
            events.value = Event.ShowPushNotificationPrompt
        }
    }
}
