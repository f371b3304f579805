/*
 * Builds the renter's payment history screen by loading the card on file, the renter's payments,
 * their reservations and each reservation's protection plan, then turning them into LiveData state
 * for the UI. The init block links the MediatorLiveData sources before it starts any load:
 * paymentCardLiveData drives paymentCardState, and both reservationsLiveData and
 * protectionPlansLiveData drive screenState through updateScreenState. loadPaymentHistory runs its
 * requests in order in one coroutine: payments, then reservations, then protection plans. It then
 * builds the payment rows and groups the payments by reservation. When listingId is set,
 * filterByListing narrows the payments, and the result is always sorted with
 * PaymentDateComparator.
 */
package com.gardarel.rentals.payment.history

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.factory.setupViewModel
import app.links.UrlBuilder
import app.links.listingLabel
import app.links.mapResource
import app.links.mapResource
import app.models.Money
import app.payment.card.PaymentMethodState
import app.paymenthistory.ReservationsWithListingsLambda
import app.rentals.edit.PaymentDateComparator
import app.rentals.edit.PaymentListItem
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import androidx.lifecycle.viewModelScope
import cards.cardIconFor
import dates.DateFormatter
import com.gardarel.js.R
import com.gardarel.models.Payment
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.payments.PaymentCardInfo
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation.ReservationWithListing
import ui.epoxy.CornerConfiguration
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import java.util.Date

/**
 * When listingId is null every non-void payment is kept; otherwise filterByListing keeps only
 * payments whose reservationId equals it.
 */
class PaymentHistoryViewModel(
  val resources: Resources,
  val paymentsRepository: PaymentsRepository,
  val listingRepository: ListingRepository,
  val reservationRepository: ReservationRepository,
  val accountProvider: UserPreferences,
  val urlBuilder: UrlBuilder,
  val listingId: Int?
) : ViewModel() {

  /**
   * Set to Loading at the start of loadPaymentHistory, then to Success with one row per kept
   * payment.
   */
  private val paymentItemsLiveData = MutableLiveData<Resource<List<PaymentListItem.PastPayment>>>()

  val uiEvents = SingleLiveEvent<UiEvent>()
  /**
   * Replaced on each successful load; the row indices in loadPaymentHistory follow this list's
   * sorted order.
   */
  var payments: List<Payment> = listOf()

  val paymentCount = MutableLiveData<Int>()
  private val paymentCardLiveData = MutableLiveData<Resource<PaymentCardInfo>>()
  val paymentCardState = MediatorLiveData<PaymentMethodState>()
  /**
   * Keys are reservations and values are their payments, so a reservation with no loaded payment
   * never appears here.
   */
  private val reservationsLiveData = MutableLiveData<Resource<Map<ReservationWithListing, List<Payment>>>>()
  /**
   * Keyed by reservation id, and only successful lookups are stored, so a missing key means no
   * quote.
   */
  private val protectionPlansLiveData = MutableLiveData<Resource<HashMap<Int, RentalProtectionPlanResponse>>>()

  /**
   * Recomputed by updateScreenState whenever either reservation or protection plan data changes.
   */
  val screenState = MediatorLiveData<ScreenState>()

  sealed class ScreenState {
    object LoadingState : ScreenState()
    // The retry action given by updateScreenState reruns loadPaymentHistory.
    data class ErrorState(val errorMessage: String, val retryAction: () -> Unit) : ScreenState()
    data class LoadedState(
      val approvedReservations: List<ReservationDetails>,
      val endedReservations: List<ReservationDetails>,
      val paymentInfo: LateFeeState
    ) : ScreenState()
  }

  init {
    accountProvider.getImpersonatedUserId()

    // Maps each card Resource to a PaymentMethodState.
    paymentCardState.addSource(paymentCardLiveData) {
      paymentCardState.value = when (val resource = paymentCardLiveData.value) {
        is Loading -> PaymentMethodState.Loading
        is ErrorResource -> {
          // A 404 means no card is on file, so it shows Empty instead of an error. Other codes
          // show an error whose retry reloads the card.
          when (resource.statusCode) {
            404 -> PaymentMethodState.Empty
            else -> PaymentMethodState.Error(resources.getString(R.string.failed_to_load_payment_card)) { loadPaymentCard() }
          }
        }
        is Success -> PaymentMethodState.CardInfoItem(
          cardIconFor(resource.data.brand),
          resource.data.last4
        )
        // Before the first result arrives the value is null, which is shown as Loading.
        null -> PaymentMethodState.Loading
      }
    }

    // Both sources run the same update, so screenState always reflects the latest values of both
    // LiveData objects.
    screenState.addSource(reservationsLiveData) {
      this.updateScreenState()
    }

    screenState.addSource(protectionPlansLiveData) {
      this.updateScreenState()
    }

    // The initial value holds until a source emits.
    screenState.value = ScreenState.LoadingState

    loadPaymentCard()
    loadPaymentHistory()
  }

  sealed class UiEvent {
    data class LaunchChromeTabEvent(val url: String) : UiEvent()
  }

  /** After the payment method changed: the card on file is read again. */
  fun refresh() = loadPaymentCard()

  /**
   * The repository's Resource is assigned as is, so the mapping in init decides between loading,
   * empty, error and card states.
   */
  internal fun loadPaymentCard() {
    viewModelScope.launch {
      paymentCardLiveData.setupViewModel()
      paymentCardLiveData.value = paymentsRepository.getPaymentCardInfo()
    }
  }

  internal fun loadPaymentHistory() {
    // Set synchronously, before the coroutine starts, so observers see Loading at once.
    paymentItemsLiveData.value = Loading()

    viewModelScope.launch {
      val paymentsResource = paymentsRepository.getPaymentsByMe()
      // A forced refresh; the returned map is keyed by reservation id.
      val reservationsMap = fetchReservationsMap(true)
      val reservationIds = reservationsMap.keys.toList()

      // Plans are published before reservationsLiveData. When reservations arrive,
      // updateScreenState can therefore read the quotes from this value.
      protectionPlansLiveData.value = Success(loadPaymentsByReservation(reservationIds))

      val reservationPayments = mutableMapOf<ReservationWithListing, MutableList<Payment>>()

      when (paymentsResource) {
        is Success -> {
          // Void payments are dropped before indexing, because corner styles and dividers depend
          // on the final index and size.
          payments = paymentsResource.data.filterNot { it.void }.filterByListing()
          paymentItemsLiveData.value = Success(payments.mapIndexed { index, payment ->
            val paySuffix = when {
              // Paid takes precedence over failed, and any other payment is shown as scheduled.
              payment.paid -> resources.getString(R.string.transferred)
              payment.failed -> resources.getString(R.string.failed)
              else -> resources.getString(R.string.scheduled)
            }

            // The actual payment date is used when present; otherwise the start of the paid period
            // is shown.
            val dateString = payment.paymentDate?.let {
              DateFormatter.format(resources.getString(R.string.date_format), DateFormatter.parse(it))
            } ?: run {
              DateFormatter.format(resources.getString(R.string.date_format), DateFormatter.parse(payment.paidPeriodStartDate))
            }

            // A payment with no matching reservation gets the default image and is not grouped.
            val reservationListing = reservationsMap[payment.reservationId]

            PaymentListItem.PastPayment(
              paymentId = payment.id,
              date = dateString,
              status = "${paySuffix}",
              amount = "$${payment.total}",
              cornerConfiguration = when {
                // For one row the result is Single. For three rows it is First,
                // ChevronTrailingStyle, then NoTrailingStyle.
                index == 0 && index == payments.size - 1 -> CornerConfiguration.Single
                index == 0 -> CornerConfiguration.First
                index == payments.size - 1 -> CornerConfiguration.NoTrailingStyle
                else -> CornerConfiguration.ChevronTrailingStyle
              },
              listingImageUrl = reservationListing?.listing?.imageUrl ?: "https://images.example/img/defaultListingImageV2.png",
              onClickListing = {},
              hasDivider = index != payments.size - 1
            ).also { pastPayment ->
              if (reservationListing != null) {
                // Groups each payment under its reservation, keeping the sorted order.
                reservationPayments.getOrPut(reservationListing) { mutableListOf() }.add(payment)
              }
            }
          })
          // Reservations are only published when payments load successfully; this triggers
          // updateScreenState.
          reservationsLiveData.value = Success(reservationPayments)
        }
        is Loading -> reservationsLiveData.setupViewModel()
        is ErrorResource -> {
          // Triggers updateScreenState, which shows an error with a retry.
          reservationsLiveData.value = ErrorResource(resources.getString(R.string.something_went_wrong))
        }
      }
    }
  }

  /**
   * The map is passed to ReservationsWithListingsLambda, which receives it to fill while the
   * reservation Resource is mapped. The same map instance is returned.
   */
  private suspend fun fetchReservationsMap(forceRefresh: Boolean): HashMap<Int, ReservationWithListing> {
    val reservationsMap = hashMapOf<Int, ReservationWithListing>()
    val userId = accountProvider.getUserId()
    val reservationsListWithListings = reservationRepository.getReservationsForRenter(userId, forceRefresh, true)
    reservationsListWithListings.mapResource(ReservationsWithListingsLambda(this, reservationsMap))

    return reservationsMap
  }

  /**
   * Sends one request per reservation id, one after another. Results other than Success are
   * skipped silently.
   */
  private suspend fun loadPaymentsByReservation(reservationIds: List<Int>): HashMap<Int, RentalProtectionPlanResponse> {
    val paymentsByReservation = hashMapOf<Int, RentalProtectionPlanResponse>()

    reservationIds.forEach {
      when (val paymentResource = reservationRepository.getRentalProtectionPlan(it)) {
        is Success -> {
          paymentsByReservation[it] = paymentResource.data
        }
        else -> {}
      }
    }

    return paymentsByReservation
  }

  /**
   * A null reservation value is treated as Loading.
   */
  private fun updateScreenState() {
    screenState.value = when (val resource = reservationsLiveData.value ?: Loading()) {
      is Loading -> ScreenState.LoadingState
      is Success -> {
        val allReservationsMap = resource.data

        // Each reservation lands in exactly one of the approved and ended lists, split by
        // isPayableState.
        val approvedReservationsMap = allReservationsMap.filter {
          it.key.reservation.isPayableState()
        }

        // Each list is reversed after mapping.
        val approvedReservationsInfo = approvedReservationsMap.map { (reservation, payments) ->
          // Monthly price = the reservation's fees (base price and service fee) + first protection plan quote, in cents
          val monthlyPrice = reservation.reservation.computePriceInfo()?.let { price ->
            // Example: fees 10300 cents and first quote 1500 give 11800 cents.
            Money(price.amount + (protectionPlansLiveData.value?.data?.get(reservation.reservation.id)?.quotes?.firstOrNull()?.priceCents ?: 0))
          }

          val startDateString = reservation.reservation.parseStartDate()?.let { date ->
            DateFormatter.format(
              resources.getString(R.string.date_format),
              date
            )
          } ?: ""

          // Keeps unpaid payments whose period starts after now, sorts them by date and takes the
          // last one. If none is found, the start date is shown instead.
          val nextPaymentDueDate =
            payments.filter { !it.paid }.filter { DateFormatter.parse(it.paidPeriodStartDate).isAfterNow }.filterByListing().lastOrNull()?.paidPeriodStartDate
              ?.let { nextPaymentDate ->
                DateFormatter.format(resources.getString(R.string.date_format), DateFormatter.parse(nextPaymentDate))
              } ?: startDateString

          ReservationDetails(
            reservationId = reservation.reservation.id,
            listingTitle = reservation.listing.listingLabel(),
            status = reservation.reservation._status,
            thumbnailPhotoUrl = reservation.listing.imageUrl,
            reservationInfo = listOf(
              resources.getString(R.string.start_date_colon) to startDateString,
              resources.getString(R.string.next_payment_colon) to nextPaymentDueDate,
              resources.getString(R.string.monthly_price_colon) to monthlyPrice?.format(2).orEmpty()
            )
          )
        }.reversed()

        val endedReservationsMap = allReservationsMap.filter {
          !it.key.reservation.isPayableState()
        }

        val endedReservationsInfo = endedReservationsMap.map { (reservation, payments) ->
          val startDateString = reservation.reservation.parseStartDate()?.let { startDate ->
            DateFormatter.format(resources.getString(R.string.date_format), startDate)
          }
          // A missing end date leaves out the end date line instead of showing an empty value.
          val endDate = reservation.reservation._endDate?.let {
            // Read as the server's ISO date-time (UTC), with or without milliseconds.
            DateFormatter.parse(it)
          }
          val endDateString = endDate?.let { DateFormatter.format(resources.getString(R.string.date_format), it) }

          // Only dates that are present are added, so this list may be empty.
          val bodyTextContent = mutableListOf<Pair<String, String>>().apply {
            if (startDateString != null) {
              add(resources.getString(R.string.start_date_colon) to startDateString)
            }
            if (endDateString != null) {
              add(resources.getString(R.string.end_date_colon) to endDateString)
            }
          }

          ReservationDetails(
            reservationId = reservation.reservation.id,
            listingTitle = reservation.listing.listingLabel(),
            status = reservation.reservation._status,
            thumbnailPhotoUrl = reservation.listing.imageUrl,
            reservationInfo = bodyTextContent
          )
        }.reversed()
        // The late fee entry is offered only when at least one reservation, approved or ended, is
        // listed.
        ScreenState.LoadedState(
          approvedReservations = approvedReservationsInfo,
          endedReservations = endedReservationsInfo,
          paymentInfo = if (approvedReservationsInfo.isEmpty() && endedReservationsInfo.isEmpty()) LateFeeState.NoLateFeeState else LateFeeState.LateFeeInfoState(
            onLateFeeClick = LateFeeHelpAction(this)
          )
        )
      }
      is ErrorResource -> {
        // The retry reloads the whole history, including reservations and protection plans.
        ScreenState.ErrorState(resources.getString(R.string.something_went_wrong)) { loadPaymentHistory() }
      }
    }
  }

  sealed class LateFeeState {
    data class LateFeeInfoState(val onLateFeeClick: () -> Unit) : LateFeeState()
    object NoLateFeeState : LateFeeState()
  }

  /**
   * Sorting applies even when listingId is null, so every caller gets payments in
   * PaymentDateComparator order.
   */
  private fun List<Payment>.filterByListing(): List<Payment> {
    return if (listingId != null) {
      filter { payment -> payment.reservationId == listingId }
    } else {
      this
    }.sortedWith(PaymentDateComparator())
  }
}
