/*
 * Builds the display state for a host-education screen shown after a reservation is approved, from
 * a reservation bundle plus four data sets loaded through repositories. Setting reservationBundle
 * fans out to reload payout-account status, the user's reservations, payouts and listing metadata.
 * Each of those LiveData, and the bundle itself, feeds screenState, which is rebuilt in full
 * whenever any of them changes. A rebuild picks the subtitle, start date, first-payout date and
 * one action button, whose click handlers post ViewEvent values on events for the screen to act
 * on. Nothing is built until a bundle has been set.
 */
package com.gardarel.neighborutils.postapprovehosteducation

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationStatus
import com.gardarel.models.Transfer
import com.gardarel.models.User
import com.gardarel.neighborutils.AddressFormatter
import com.gardarel.neighborutils.NeighborUrlHelper
import com.gardarel.neighborutils.R
import com.gardarel.neighborutils.booking.BookingCardModel
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.Resource
import com.gardarel.repositories.SessionStore
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.DateUtils
import livedata.SingleLiveEvent
import actionbutton.ActionButtonData
import remoteconfig.RemoteConfigRepository
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * Every load is a coroutine launched in viewModelScope, so loads still pending are cancelled when
 * the ViewModel is cleared.
 */
class PostApprovalGarreVikViewModel(
    val sessionStore: SessionStore,
    val urlHelper: NeighborUrlHelper,
    val resources: Resources,
    userRepository: UserRepository,
    val listingRepository: ListingRepository,
    val reservationRepository: ReservationRepository,
    val earningsRepository: EarningsRepository,
    remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {


    /**
     * One-shot events for dismissal and browser launches, posted only by the click handler classes
     * below.
     */
    val events = SingleLiveEvent<ViewEvent>()

    /**
     * Input supplied by the screen; each value set here triggers all four reloads and a screen
     * rebuild through the mediator sources wired in init.
     */
    val reservationBundle = MutableLiveData<Bundle>()

    /**
     * Stays null until the first payout-account lookup finishes, and buildScreenState treats null
     * differently from false.
     */
    val isBankAccountConnected = MediatorLiveData<Boolean>()
    val pastReservations = MediatorLiveData<Resource<List<Reservation>>>()
    val payouts = MediatorLiveData<Resource<List<Transfer>>>()
    val listingMetadata = MediatorLiveData<Resource<List<ListingMetadataItem>>>()
    val screenState = MediatorLiveData<ScreenState>()

    /**
     * MediatorLiveData observes its sources only while active, so the reloads hooked to
     * reservationBundle run only while screenState, or the individual LiveData, has an observer.
     */
    init {
        isBankAccountConnected.addSource(reservationBundle) {
            refreshIsBankAccountConnected()
        }
        pastReservations.addSource(reservationBundle) {
            refreshPastReservations()
        }
        payouts.addSource(reservationBundle) {
            refreshPayouts()
        }
        // Only this reload needs a value from the bundle: the listing id sent with the metadata
        // request.
        listingMetadata.addSource(reservationBundle) { bundle ->
            refreshListingMetadata(bundle.listing.id)
        }

        // Five sources feed the same rebuild, so one bundle update can rebuild screenState several
        // times as each reload lands; each rebuild reads the latest value of all of them.
        screenState.addSource(isBankAccountConnected) {
            buildScreenState()
        }
        screenState.addSource(pastReservations) {
            buildScreenState()
        }
        screenState.addSource(payouts) {
            buildScreenState()
        }
        screenState.addSource(listingMetadata) {
            buildScreenState()
        }
        screenState.addSource(reservationBundle) {
            buildScreenState()
        }


        // These two loads don't need the bundle, so they start at once; they run again when a
        // bundle arrives, because the sources above also call them.
        refreshIsBankAccountConnected()
        refreshPastReservations()
    }

    fun refreshIsBankAccountConnected() {
        viewModelScope.launch {
            // A missing account or missing data yields false, which selects the bank-setup button;
            // no Loading value is set, so the old value stays until the call returns.
            isBankAccountConnected.value =
                earningsRepository.getPayoutAccount(useCache = false).data?.isBankAccountConnected
                    ?: false
        }
    }

    fun refreshPastReservations() {
        // Loading is posted first so a rebuild in the meantime shows the loading button instead of
        // a stale choice.
        pastReservations.value = Loading()

        viewModelScope.launch {
            // The result, success or failure, replaces Loading as it is.
            pastReservations.value = reservationRepository.getReservations(
                sessionStore.getUserId(),
                false,
                null
            )
        }
    }

    fun refreshPayouts() {
        // Also reached from the refresh-payout click; firstPayout shows Loading until the call
        // returns.
        payouts.value = Loading()
        viewModelScope.launch {
            payouts.value = earningsRepository.getPayouts()
        }
    }

    fun refreshListingMetadata(listingId: Int) {
        viewModelScope.launch {
            listingMetadata.value =
                listingRepository.getListingMetadata(id = listingId)
        }
    }

    fun buildScreenState() {
        // Returns without touching screenState until a bundle is present, so rebuilds set off by
        // the init-time loads do nothing.
        val reservation = reservationBundle.value?.reservation ?: return
        val listing = reservationBundle.value?.listing ?: return
        val renter = reservationBundle.value?.renter ?: return

        // Passes null metadata to the formatter while listing metadata is still unloaded or has no
        // data.
        val subtitle = resources.getString(
            R.string.post_approval_host_education_subtitle,
            renter.displayName(),
            AddressFormatter.format(
                listing = listing,
                listingMetadataItems = listingMetadata.value?.data
            )
        )

        // Holds the reservation's start date, parsed and wrapped in a DateTime; it becomes
        // renterStartDate, or an empty string if the date is missing or parsing yields null.
        val firstPayoutDate = reservation.startDate?.let {
            DateUtils.parse(it)
        }?.let {
            DateTime(it)
        }


        // Holds the date, not an amount, of the first transfer for this reservation as
        // Resource<String>; Loading and Failure from payouts carry through, and a payouts value of
        // null counts as Failure.
        val firstPayoutAmount =
            payouts.value?.let { payouts ->
                when (payouts) {
                    is Loading -> Loading<String>()
                    is Failure -> payouts.copy()
                    is Success -> {
                        // Example: transfers for reservation ids 7, 9 and 9, with this reservation
                        // at 9, keep the two 9 transfers and use the first in list order,
                        // formatted M/d/yyyy without zero padding.
                        val money =
                            payouts.data.filter { it.reservationId == reservation.id }?.map { transfer ->
                                DateFormatter.toDateTime(transfer.date)
                            }
                                ?.firstOrNull()?.let { date ->
                                    date.toString("M/d/yyyy")
                                }

                        if (money != null) {
                            Success(money)
                        } else {
                            // A successful load with no transfer for this reservation becomes
                            // Failure with an empty message.
                            Failure("")
                        }
                    }
                }
            } ?: Failure("")

        // Buttons are chosen in priority order. Only an explicit false picks bank setup; null,
        // before the account lookup returns, falls through to the later checks.
        val actionButtonData = if (isBankAccountConnected.value == false) {
            ActionButtonData(
                title = resources.getString(R.string.setup_bank),
                data = BankSetupClick()
            )
        } else if (pastReservations.value is Loading) {
            ActionButtonData(
                title = resources.getString(R.string.loading),
                isLoading = true,
                data = NoOpClick()
            )
        } else if (pastReservations.value?.data?.firstOrNull {
                // Matches any reservation other than the current one whose status is in this list;
                // for example, the current reservation plus one other with an Ended status selects
                // the pay_full_reviews button.
                it.id != reservation.id && listOf(
                    ReservationStatus.DefaultOption,
                    ReservationStatus.ReservationStatusPending,
                    ReservationStatus.ReservationStatusEnded,
                    ReservationStatus.ReservationStatusActive,
                    ReservationStatus.ReservationStatusCancelled
                ).contains(it.status())
            } != null
        ) {
            ActionButtonData(
                title = resources.getString(R.string.pay_full_reviews),
                data = PastDueClick()
            )
        } else {
            // Chosen when bank status is true or still unknown and no other reservation matches,
            // including when the list has no data.
            ActionButtonData(
                title = resources.getString(R.string.review_listing),
                data = ListingDescriptionClick()
            )
        }

        // Replaces the whole state each time, with new click handler instances on every rebuild.
        screenState.value = ScreenState(
            subtitle = subtitle,
            renterStartDate = firstPayoutDate?.run { toString("M/d/yyyy") } ?: "",
            firstPayout = firstPayoutAmount,
            actionButtonData = actionButtonData,
            pendingRequestItems = reservationBundle.value?.pendingRequestItems ?: listOf(),
            refreshPayoutClick = RefreshPayoutClick(),
            firstPayoutInfoClickAction = FirstPayoutInfoClick(),
            dismiss = DismissClick()
        )
    }

    sealed class ViewEvent {
        data class LaunchCustomChrome(val url: String) : ViewEvent()
        object Dismiss : ViewEvent()
        object Refresh : ViewEvent()
        object Close : ViewEvent()
    }

    /**
     * pendingRequestItems passes through to ScreenState unchanged; the other fields feed the
     * subtitle, dates, button choice and metadata request.
     */
    data class Bundle(
        val reservation: Reservation,
        val listing: Listing,
        val renter: User,
        val pendingRequestItems: List<BookingCardModel>
    )

    /**
     * Inner classes, so the handlers can reach the ViewModel's repositories, helpers and events.
     */
    private inner class RefreshPayoutClick : () -> Unit {
        override fun invoke() {
            // The reloaded payouts flow back into screenState through the payouts source.
            refreshPayouts()
        }
    }

    private inner class FirstPayoutInfoClick : () -> Unit {
        override fun invoke() {
            events.value =
                ViewEvent.LaunchCustomChrome(urlHelper.firstPayoutInfo)
        }
    }

    private inner class BankSetupClick : (listener: ListenerTypes.OnActionButtonClick) -> Unit {
        override fun invoke(listen: ListenerTypes.OnActionButtonClick) {
            // Once the user returns, isBankAccountConnected changes only on another call to
            // refreshIsBankAccountConnected, such as the one a new bundle triggers.
            events.value =
                ViewEvent.LaunchCustomChrome(urlHelper.newPayoutAccount())
        }
    }

    // Click handler for the loading button; does nothing while reservations load
    private class NoOpClick : (listener: ListenerTypes.OnActionButtonClick) -> Unit {
        override fun invoke(listen: ListenerTypes.OnActionButtonClick) {
        }
    }

    private inner class PastDueClick : (listener: ListenerTypes.OnActionButtonClick) -> Unit {
        override fun invoke(listen: ListenerTypes.OnActionButtonClick) {
            // Reads sessionStore.sessionUser at click time and requires it to be non-null.
            events.value =
                ViewEvent.LaunchCustomChrome(urlHelper.reservations(sessionStore.sessionUser!!))
        }
    }

    private inner class ListingDescriptionClick : (listener: ListenerTypes.OnActionButtonClick) -> Unit {
        override fun invoke(listen: ListenerTypes.OnActionButtonClick) {
            // The bundle is always set when this button exists, because buildScreenState returns
            // early without one.
            events.value =
                ViewEvent.LaunchCustomChrome(
                    urlHelper.editListing(reservationBundle.value!!.listing.id)
                )
        }
    }

    private inner class DismissClick : () -> Unit {
        override fun invoke() {
            events.value = ViewEvent.Dismiss
        }
    }

    /**
     * firstPayout carries a formatted date string or a Loading or Failure state; the three lambdas
     * are the refresh, info and dismiss handlers.
     */
    data class ScreenState(
        val subtitle: String,
        val renterStartDate: String,
        val firstPayout: Resource<String>,
        val actionButtonData: ActionButtonData,
        val pendingRequestItems: List<BookingCardModel>,
        val refreshPayoutClick: () -> Unit,
        val firstPayoutInfoClickAction: () -> Unit,
        val dismiss: () -> Unit,
    )

}
