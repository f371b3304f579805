/*
 * Backs a rental reservation detail screen as an Android ViewModel that loads its data as soon as
 * it is built. Construction calls loadPage, which fetches the reservation and then, in
 * handleReservationSuccess, fetches seven more resources one after another. Only when all of them
 * succeed are they cached in fields, the price breakdown is published and the rows are built
 * through buildRows. Later user actions (storing updates, next steps, review page, reviews,
 * messaging, cancel choice) read the cached listing and reservation and publish their results
 * through LiveData or LiveEvent, so most of them need a successful load first.
 */
package com.gardarel.rentals.rentalDetails

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingPriceInfo
import com.gardarel.models.Money
import com.gardarel.models.Payment
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationStatus
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.findForKey
import com.gardarel.neighborutils.mapData
import com.gardarel.neighborutils.prepareUserResponseTimeText
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.mapFirstError
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.payments.PaymentsRepository
import com.gardarel.repositories.network.reservation.RentalProtectionPlanResponse
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.reservation_metadatum.ReservationMetadatum
import com.gardarel.repositories.network.reservation_metadatum.isProtectionPlanDeclined
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.review.ReviewRequest
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.rentals.R
import com.gardarel.usecases.GetOrCreateConversationUseCase
import com.gardarel.usecases.StartConversationDependencies
import com.gardarel.utils.abtest.ProtectionPlanInReservationDetailExperiment
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.format
import com.gardarel.utils.fromNeighborStringToDate
import kotlinx.coroutines.launch

class RentalDetailPresenter(
  val resources: Resources,
  private val reservationId: Int,
  private val reservationRepository: ReservationRepository,
  private val listingRepository: ListingRepository,
  private val reviewRepository: ReviewRepository,
  private val paymentsRepository: PaymentsRepository,
  internal val userRepository: UserRepository,
  internal val store: Store,
  private val logger: NeighborLogger,
  private val messageUseCase: GetOrCreateConversationUseCase,
  private val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

  /**
   * Stays null until a full load succeeds. While it is null, loadListingReviewPage and
   * loadNextSteps return quietly, onClickMessage posts null, and sendReviewToServer throws on its
   * non-null assertion.
   */
  private var listing: Listing? = null
  /**
   * Assigned only on the all-success path of handleReservationSuccess. isUpdatedStoringLegal,
   * configureStatusProgressBar and configureAddress read it, and reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var reservation: Reservation
  var isIndividualAccount: Boolean = false

  internal var listingMetadataItems: List<ListingMetadataItem>? = null

  var listingPriceInfo: ListingPriceInfo? = null

  var protectionPlanResponse: RentalProtectionPlanResponse? = null

  /**
   * Read once at construction, so a remote config change takes effect only in a new presenter.
   */
  val ffShowProtectionPlan =
    remoteConfigRepository.protectionPlanInReservationDetailExperiment.activeArm ==
      ProtectionPlanInReservationDetailExperiment.ExperimentArm.ShowProtectionPlan

  /**
   * Starts true and is replaced after a successful load by whether the protection plan response
   * has any quotes.
   */
  var isProtectionPlanSelected: Boolean = true

  /**
   * LiveEvent hands each value to observers once, so a configuration change does not replay a
   * finished message request.
   */
  val messageResource = LiveEvent<Resource<StartConversationDependencies>>()

  val sendReviewRequest = LiveEvent<Resource<Review>>()

  /**
   * Holds only this reservation's payments, in PaymentDateComparator order. Its first element
   * drives the next payment date.
   */
  private var sortedPayments: List<Payment> = listOf()

  val cancelButtonEnable = MutableLiveData<CancelButton>(CancelButton.Disabled)

  /**
   * True for every experiment arm except the control arm.
   */
  val dranebexChatEnabled = !remoteConfigRepository.dranebexChatExperiment.isControlArmActive()

  var updateStoringResponse: MutableLiveData<Resource<String>> = MutableLiveData()

  fun updateStoring(newInventory: String) {
    viewModelScope.launch {
      // Skips the network call when the inventory already shown in listItems equals the requested
      // one.
      if (getCurrentInventory() == newInventory) return@launch

      reservationRepository.updateReservationStoring(reservationId, newInventory).let { response ->
        updateStoringResponse.value =
          response mapData updateStoringMapper(newInventory)

        // Replaces a mapped Loading value with one that carries the localized progress message.
        if (response is Loading)
          updateStoringResponse.value =
            Loading(resources.getString(R.string.updating_reservation_storing))
      }
    }
  }

  /**
   * Compares against the reservation's stored value and not the displayed rows, and rejects blank
   * or whitespace-only input.
   */
  fun isUpdatedStoringLegal(newInventory: String) =
    newInventory != reservation.storing && newInventory.isNotBlank()

  /**
   * Returns an empty string while listItems has no data, which never equals a requested inventory
   * in updateStoring unless that is empty too.
   */
  private fun getCurrentInventory(): String {
    return listItems.value?.data
      ?.filterIsInstance<RentalListItem.RentalStorageItems>()
      ?.first()
      ?.inventory
      ?: ""
  }

  val nextSteps = MutableLiveData<Resource<List<NextStepItem>>>()

  val listItems = MutableLiveData<Resource<List<RentalListItem>>>()

  val listingReviewItems = MutableLiveData<Resource<List<ListingReviewItem>>>()

  /**
   * A star value of 0 means no rating yet, which reviewDataIsComplete treats as incomplete.
   */
  val reviewDetails = MutableLiveData(ReviewRequest(review = "", star = 0))

  val event = LiveEvent<Event>()

  val priceBreakdownInfo = MutableLiveData<PriceBreakdownInfo?>()

  /**
   * Loading starts here, so observers attached after construction see the latest listItems value.
   */
  init {
    loadPage()
  }

  /**
   * Returns false for any non-Success result. For a Success it is true unless the account type
   * value is exactly "facility", so a missing key also counts as individual.
   */
  private fun checkIndividualAccount(allUserMetaData: Resource<List<UserMetadataItem>>): Boolean {
    if (allUserMetaData !is Success) return false

    when (allUserMetaData.data.findForKey(UserMetadataKey.AccountType)?.value) {
      "facility" -> return false
    }

    return true
  }

  private suspend fun handleReservationSuccess(reservation: Reservation) {
    val dateFormat = resources.getString(R.string.date_format)
    listingPriceInfo = reservation.fees?.let { ListingPriceInfo(it) }
    // These suspend calls run one after another, and each result is checked only after all of them
    // return.
    val listingResponse = listingRepository.getListing(reservation.listingId)
    val paymentsResponse = paymentsRepository.getPayments(reservation.userId)
    val formattedStartDate = reservation.startDate?.format(dateFormat)
    val userMetadataResponse = userRepository.getAllMetadataForUser(reservation.userId)
    val reviewsResponse = reviewRepository.getReviewsForListing(reservation.listingId)
    val listingMetadataResponse = listingRepository.getListingMetadata(reservation.listingId)
    val reservationMetadataResponse = reservationRepository.getReservationMetadata(reservation.id)
    val rentalProtectionPlan = reservationRepository.getRentalProtectionPlan(reservation.id)

    // The page renders only when all seven responses succeed; a single failure drops the whole
    // page to the error branch.
    if (listingResponse is Success &&
      paymentsResponse is Success &&
      reviewsResponse is Success &&
      listingMetadataResponse is Success &&
      userMetadataResponse is Success &&
      reservationMetadataResponse is Success &&
      rentalProtectionPlan is Success
    ) {
      sortedPayments = sortPaymentsByDate(paymentsResponse.data)

      isIndividualAccount = checkIndividualAccount(userMetadataResponse)

      // Uses the earliest sorted payment's period start when there is one, otherwise the
      // reservation start date. An empty payment list therefore shows the start date as the next
      // payment.
      val nextPaymentDate = sortedPayments.getOrNull(0)
        ?.paidPeriodStartDate
        ?.fromNeighborStringToDate()
        ?.format(dateFormat)
        ?: reservation.startDate?.format(dateFormat)

      listing = listingResponse.data
      this.reservation = reservation
      listingMetadataItems = listingMetadataResponse.data
      protectionPlanResponse = rentalProtectionPlan.data
      // A null response or null quotes gives false, and so does an empty quote list.
      isProtectionPlanSelected = protectionPlanResponse?.quotes?.isNotEmpty() ?: false
      updatePriceBreakdown(protectionPlanResponse)

      prepareRows(
        listingResponse.data,
        reservation,
        formattedStartDate,
        nextPaymentDate,
        isIndividualAccount,
        reviewsResponse.data.any { review -> !review.deleted },
        listingMetadataResponse.data,
        protectionPlanResponse,
        reservationMetadataResponse.data
      )
    } else {
      // The responses are handed to mapFirstError in a fixed order, and the resulting error is
      // logged and published as listItems.
      val error = mapFirstError(
        listingResponse,
        paymentsResponse,
        reviewsResponse,
        listingMetadataResponse,
        userMetadataResponse,
        reservationMetadataResponse,
        rentalProtectionPlan
      )

      logger.logError("Failed to load Rental Detail page: ${error.message}")

      listItems.value = error
    }
  }

  private fun updatePriceBreakdown(protectionPlanResponse: RentalProtectionPlanResponse?) {
    // Publishes nothing when the reservation had no fees, since listingPriceInfo is then null.
    listingPriceInfo?.let { listingPriceInfo ->
      val monthlySubtotal = listingPriceInfo.monthlySubtotal
      val monthlyServiceFee = listingPriceInfo.monthlyServiceFee

      val protectionPlanQuote = protectionPlanResponse?.quotes?.firstOrNull()
      // The quote's monthly price is scaled by 100 into cents, so 12.5 becomes Money(1250). It is
      // rounded to the nearest cent, and a missing quote adds zero.
      val protectionPlanQuoteInCents = (protectionPlanQuote?.monthlyPrice ?: 0.0) * 100

      val protectionPlanPrice = Money(Math.round(protectionPlanQuoteInCents).toInt())
      // With a quote of 12.5, the total is the subtotal plus the service fee plus Money(1250).
      // Without a quote it is just the subtotal plus the fee, and isProtectionPlanAdded is false.
      val monthlyTotal = monthlySubtotal + monthlyServiceFee + protectionPlanPrice

      priceBreakdownInfo.value = PriceBreakdownInfo(
        monthlyBase = monthlySubtotal.formattedCurrency(store.locale),
        planName = protectionPlanPrice.formattedCurrency(store.locale),
        isProtectionPlanAdded = protectionPlanQuote != null,
        serviceFee = monthlyServiceFee.formattedCurrency(store.locale),
        monthlyTotal = monthlyTotal.formattedCurrency(store.locale),
        onProtectionPlanClicked = ::onProtectionPlanClicked
      )
    }
  }

  /**
   * Builds the summary rows from the passed presenter's cached price info, store locale and
   * resources, using with(presenter) so those names resolve against it.
   */
  internal fun getRentalDetailsRows(
    presenter: RentalDetailPresenter,
    response: RentalProtectionPlanResponse?,
    reservation: Reservation,
    formattedStartDate: String?,
    nextPaymentDate: String?,
    isIndividualAccount: Boolean,
    reservationMetadataItems: List<ReservationMetadatum>
  ): List<RentalListItem> {
    with(presenter) {
      val monthlyServiceFee = listingPriceInfo?.monthlyTotal

      val rentalProtectionPlansQuote = response?.quotes?.firstOrNull()
      // The quote's priceCents goes straight into Money here; a missing quote adds 0, and a null
      // listingPriceInfo makes the whole price show as unknown.
      val amount = rentalProtectionPlansQuote?.priceCents ?: 0
      val money = Money(amount)

      val monthlySubtotal = monthlyServiceFee?.plus(money)

      // listOfNotNull removes the protection row when prepareProtectionRow returns null, and every
      // other entry is always present.
      return listOfNotNull(
        RentalListItem.ClickableRow.StatusRow(R.string.status, reservation.status.value),
        RentalListItem.Divider,
        RentalListItem.ClickableRow.MonthlyPriceRow(
          R.string.monthly_price,
          monthlySubtotal?.formattedCurrency(store.locale) ?: resources.getString(R.string.unknown),
          monthlyPriceAction(isIndividualAccount, presenter)
        ),
        RentalListItem.Divider,
        prepareProtectionRow(presenter, reservationMetadataItems, response),
        RentalListItem.Divider,
        RentalListItem.ClickableRow.StartDateRow(
          R.string.start_date,
          formattedStartDate ?: resources.getString(R.string.unknown)
        ),
        RentalListItem.Divider,
        RentalListItem.ClickableRow.NextPaymentRow(
          R.string.next_payment,
          nextPaymentDate ?: resources.getString(R.string.unknown),
          nextPaymentAction(presenter, reservation)
        )
      )
    }
  }

  private fun prepareRows(
    listing: Listing,
    reservation: Reservation,
    formattedStartDate: String?,
    nextPaymentDate: String?,
    isIndividualAccount: Boolean,
    commentsGiven: Boolean,
    listingMetadataItems: List<ListingMetadataItem>?,
    protectionPlanResponse: RentalProtectionPlanResponse?,
    reservationMetadata: List<ReservationMetadatum>
  ) {
    // Row building runs in its own coroutine, so handleReservationSuccess returns before the rows
    // are ready.
    viewModelScope.launch {
      buildRows(
        listing,
        listingMetadataItems,
        commentsGiven,
        reservation,
        this@RentalDetailPresenter,
        protectionPlanResponse,
        formattedStartDate,
        nextPaymentDate,
        isIndividualAccount,
        reservationMetadata
      )
    }
  }

  private fun prepareProtectionRow(
    presenter: RentalDetailPresenter,
    reservationMetadataItems: List<ReservationMetadatum>,
    protectionPlanResponse: RentalProtectionPlanResponse?
  ): RentalListItem.ClickableRow? {
    val planOrRates = protectionPlanResponse?.quotes?.firstOrNull()

    // Shows the row when a quote exists, the experiment flag is on, or the plan was declined in
    // the reservation metadata. Without a quote the value falls back to the not-protected text.
    val protectionRate: RentalListItem.ClickableRow? = when {
      planOrRates != null || presenter.ffShowProtectionPlan || isProtectionPlanDeclined(
        reservationMetadataItems
      ) -> {
        val ratePageRow = RentalListItem.ClickableRow.ProtectionPlanRow(
          R.string.protection_plan,
          planOrRates?.name ?: presenter.resources.getString(R.string.not_protected),
          protectionPlanRowAction(presenter)
        )
        ratePageRow
      }

      else -> null
    }
    return protectionRate
  }

  fun onProtectionPlanClicked() {
    event.value = Event.GoToProtectionPlanInfo
  }

  fun loadListingReviewPage() {
    viewModelScope.launch {
      // The lookup uses the listing owner's user id.
      val currentListing = listing ?: return@launch

      userRepository.getUser(currentListing.userId).let { response ->
        response mapData listingReviewMapper(currentListing)
      }
    }
  }

  fun loadPage() {
    viewModelScope.launch {
      when (val reservationResponse = reservationRepository.getReservation(reservationId)) {
        is Success -> handleReservationSuccess(reservationResponse.data)

        is NetworkError -> {
          listItems.value = NetworkError(
            resources.getString(R.string.an_error_occurred_gathering_data)
          )

          logger.logError(
            "Rental Reservation Service Failure: ${reservationResponse.message}",
          )
        }

        else -> listItems.value = Loading(null)
      }
    }
  }

  private fun sortPaymentsByDate(paymentsList: List<Payment>): List<Payment> {
    // Payments for other reservations of the same user are dropped before sorting.
    val filteredList = paymentsList.filter { it.reservationId == reservationId }
    val comparator = PaymentDateComparator()
    val sortedList = filteredList.sortedWith(comparator)
    return sortedList
  }

  fun loadNextSteps() {
    viewModelScope.launch {
      val currentListing = listing ?: return@launch

      // A failed response-time request stops the step, so the user lookup is never made.
      userRepository.getUserResponseTime(currentListing.userId).let { response ->
        if (response !is Success) return@launch

        val userTime = prepareUserResponseTimeText(resources, response.data)

        userRepository.getUser(currentListing.userId).let { response ->
          response mapData nextStepsMapper(userTime)
        }
      }
    }
  }

  internal fun configureStatusProgressBar(host: User): NextStepItem.StatusProgressBar {
    // Pending and any unlisted status map to 0, Approved to 1 and Active to 2.
    var statusInt = 0
    when (reservation.status) {
      is ReservationStatus.Approved -> statusInt = 1
      is ReservationStatus.Pending -> statusInt = 0
      is ReservationStatus.Active -> statusInt = 2
      else -> Unit
    }

    return NextStepItem.StatusProgressBar(
      status = statusInt,
      hostName = host.firstName,
      formattedTime = reservation.startDate?.format("EEEE, MMMM d") ?: ""
    )
  }

  internal fun configureAddress(): NextStepItem {
    // A pending reservation hides the location: it shows placeholder text, no map point and no
    // copy. Otherwise it shows the listing address or a fetch-failure text, and copying is allowed
    // only when the address is non-null.
    val reservationPending = reservation.status == ReservationStatus.Pending
    val address: String = when (reservationPending) {
      true -> resources.getString(R.string.the_address_will_show_once_the_reservation_is_approved)
      false -> listing?.address ?: resources.getString(R.string.couldNotFetchAddress)
    }
    val latLng = when (reservationPending) {
      true -> null
      false -> listing?.latLng()
    }
    val buttonText = resources.getString(R.string.address)

    return NextStepItem.AddressBox(
      buttonText = buttonText,
      textToCopy = address,
      mapLocation = latLng,
      isCopyable = if (reservationPending) false else listing?.address != null
    )
  }

  fun onCancelRadioSelected(id: Int) {
    // Only the moved-out and never-moved-in choices enable the cancel button; every other radio id
    // disables it.
    cancelButtonEnable.value = when (id) {
      R.id.movedOut, R.id.neverMovedIn -> CancelButton.Enabled
      else -> CancelButton.Disabled
    }
  }

  fun onClickMessage() {
    viewModelScope.launch {
      messageResource.value = Loading()

      // When the listing is not loaded the final value is null, replacing the Loading state
      // without starting a conversation.
      messageResource.value = listing?.userId?.let { userId ->
        messageUseCase.messageUser(userId)
      }
    }
  }

  /**
   * Checks only the star rating, so empty review text still counts as complete.
   */
  fun reviewDataIsComplete() = reviewDetails.value?.star != 0

  fun sendReviewToServer() {
    viewModelScope.launch {
      sendReviewRequest.value = Loading()

      // Needs a loaded listing and non-null reviewDetails, because both non-null assertions throw
      // otherwise.
      reviewRepository.createReviewForListing(
        listing!!.id,
        reviewDetails.value!!
      ).let { response ->
        if (response is Success) {
          sendReviewRequest.value = Success(response.data)
          // A successful review reloads the whole page, so the rows reflect the new review.
          loadPage()
        } else {
          sendReviewRequest.value = response
        }
      }
    }
  }
}

/**
 * FACILITY_ACCOUNT holds the same value that checkIndividualAccount compares as a literal.
 */
const val RESIDENTIAL_ACCOUNT = "residential"
const val MOVE_IN_DATE_FORMAT = "EEEE, MMMM d"
const val FACILITY_ACCOUNT = "facility"
