/*
 * Loads everything checkout needs for one listing inside one coroutine scope and passes it to
 * onResult as a single CheckoutCallback. Requests that need only the listing id start together.
 * The host user, host organizations and storage domains wait only for the listing. The
 * unavailability calendar waits for both the listing and the express checkout data, and the
 * prorated fees wait for the calendar. When the listing fails, each field that depends on it gets
 * a copy of that NetworkError and no request is made for it.
 */
package com.gardarel.neighborutils.checkouthelper

import com.gardarel.models.Listing
import com.gardarel.models.ReservationStatus
import com.gardarel.models.toArrayList
import com.gardarel.neighborutils.RentalQuestionnaireHelper
import com.gardarel.neighborutils.checkouthelper.CheckoutHelper.CheckoutCallback
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import io.coroutines.cache.core.a_2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.joda.time.DateTime

/**
 * coroutineScope returns only after every async child finishes. If a child throws, its siblings
 * are cancelled and the exception propagates, so onResult is not invoked.
 */
suspend fun CheckoutHelper.fetchNetworkResourceBundle(
    listingId: Int,
    onResult: (CheckoutCallback) -> Unit
) = coroutineScope {

    val dispatcher = a_2.b

    val listingResource = async { listingRepository.getListing(listingId, dispatcher = dispatcher) }

    val expressCheckoutDataResource = async {
        expressCheckoutRepository.getExpressCheckoutData(
            listingId = listingId,
            searchFilterClassInfoList = toArrayList(rentalQuestionnaireHelper.searchFilterClassInfoList),
            dispatcher = dispatcher
        )
    }
    val currentReservations = async {
        // Ids and statuses are sent as comma-joined strings. One id gives just "42", and the
        // statuses are joined by their value fields.
        reservationRepository.getCurrentReservations(
            listingIds = listOf(listingId).joinToString(","),
            statuses = listOf(
                ReservationStatus.Active,
                ReservationStatus.Ended,
                ReservationStatus.DefaultOption
            ).joinToString(",") { item ->
                item.value
            },
            dispatcher = dispatcher,
        )
    }
    val listingMetadata = async { listingRepository.getListingMetadata(listingId, dispatcher = dispatcher) }
    val isPreApproved = async { getIsPreApproved(listingId) }
    val userMetadata = async { getRenterUserMetadata() }
    val locationTos = async { listingRepository.getLocationTosData(listingId, dispatcher = dispatcher) }

    // This is the first suspension point, so the seven requests above are already in flight while
    // the listing is awaited.
    val listingResourceAwait = listingResource.await()

    val hostUser = async {
        // Only a successful listing supplies hostUserId. On failure, the copy reports the
        // listing's own error for this field.
        if (listingResourceAwait is Success) {
            userRepository.getHostUser(listingResourceAwait.data.hostUserId, dispatcher = dispatcher)
        } else {
            (listingResourceAwait as NetworkError).copy()
        }
    }
    val getHostOrganizations = async {
        if (listingResourceAwait is Success) {
            userRepository.getHostOrganizations(listingResourceAwait.data.hostUserId, dispatcher = dispatcher)
        } else {
            (listingResourceAwait as NetworkError).copy()
        }
    }
    val getAllowedStorageDomains = async {
        if (listingResourceAwait is Success) {
            // This request is keyed by the id on the returned listing, not by the listingId
            // parameter.
            reservationRepository.getAllowedStorageDomains((listingResourceAwait as Success<Listing>).data.id, dispatcher = dispatcher)
        } else {
            (listingResourceAwait as NetworkError).copy()
        }
    }

    val expressCheckoutData = expressCheckoutDataResource.await()
    // Awaiting right after async makes this step sequential, because the prorated fees below need
    // its result.
    val unavailabilityCalendarResourceAwaited = async {
        // Unavailable dates already delivered with the express checkout data take precedence over a calendar request
        val dates = expressCheckoutData.dataOrNull()?.expressDetails?.unavailableDates
        when {
            // Wrapping the delivered dates as a Success lets the fees step treat them exactly like
            // a fetched calendar.
            dates != null -> Success<List<DateTime>>(dates, Resource.DataSource.Idle)
            listingResourceAwait is Success<Listing> -> {
                val listingData = (listingResourceAwait as Success<Listing>).data
                // The requested window runs from the minimum to the maximum start date. Both dates
                // come from the listing and from the express details, when those exist.
                listingRepository.getUnavailabilityCalendar(
                    listingData.id,
                    RentalQuestionnaireHelper.getMinStartDate(listingData, expressCheckoutData.dataOrNull()?.expressDetails),
                    RentalQuestionnaireHelper.getMaxStartDate(listingData, expressCheckoutData.dataOrNull()?.expressDetails),
                    dispatcher = dispatcher
                )
            }
            else -> (listingResourceAwait as NetworkError).copy()
        }
    }.await()

    val proratedFees = async {
        val expressDetails = expressCheckoutData.dataOrNull()?.expressDetails
        when {
            // Fees need both the listing and the unavailable dates to choose a start date, which
            // then drives the proration.
            listingResourceAwait is Success && unavailabilityCalendarResourceAwaited is Success -> {
                val startDate = getStartDate(
                    listingResourceAwait.data,
                    unavailabilityCalendarResourceAwaited.data,
                    expressDetails
                )
                getProratedFeesRes(listing = listingResourceAwait.data, startDate)
            }
            // The listing is checked before the calendar, so when both fail, the listing's error
            // is reported.
            listingResourceAwait is NetworkError<Listing> -> listingResourceAwait.copy()
            else -> (unavailabilityCalendarResourceAwaited as NetworkError).copy()
        }
    }

    // Deferreds are awaited in argument order, so the callback fires once, after every remaining
    // request has completed. expressCheckoutData was already awaited above.
    onResult.invoke(
        CheckoutCallback(
            listingView = listingResourceAwait,
            currentReservations = currentReservations.await(),
            hostUser = hostUser.await(),
            listingMetadata = listingMetadata.await(),
            unavailabilityCalendarResource = unavailabilityCalendarResourceAwaited,
            allowedStorageDomains = getAllowedStorageDomains.await(),
            isPreApproved = isPreApproved.await(),
            renterUserMetadata = userMetadata.await(),
            hostOrganization = getHostOrganizations.await(),
            locationToS = locationTos.await(),
            proratedFeesResource = proratedFees.await(),
            expressCheckoutDataResource = expressCheckoutData
        )
    )
}
