/*
 * Builds the payout screen for one reservation bundle, which holds the reservation, its listing
 * and its renter. Setting selectedBundle starts loads of the user's bank-account flag, the host's
 * reservations, the transfers and the listing metadata, each into its own MediatorLiveData.
 * screenState watches all of these plus selectedBundle and rebuilds one ScreenState on any change,
 * so the view only needs to observe screenState. Nothing is built until a bundle is set.
 */
package app.earnings2

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dates.DateFormatter
import app.links.UrlBuilder
import app.links.listingLabel
import livedata.SingleLiveEvent
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.ui.theme.ActionButtonData
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.Transfer
import com.gardarel.models.User
import com.gardarel.repositories.network.earnings.EarningsRepository
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class PayoutViewModel(
    val session: UserPreferences,
    val settingsProvider: UrlBuilder,
    private val resources: Resources,
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val earningsRepository: EarningsRepository
) : ViewModel() {

    /**
     * The screen's input; each new value reloads every data source below and then rebuilds
     * screenState.
     */
    val selectedBundle = MutableLiveData<Bundle>()

    sealed class ViewEffect {
        object DismissEffect : ViewEffect()
        data class LaunchChromeTabEffect(val url: String) : ViewEffect()
        object RefreshEffect : ViewEffect()
    }

    val effects = SingleLiveEvent<ViewEffect>()
    private val hasBankAccount = MediatorLiveData<Boolean>()
    private val reservations = MediatorLiveData<Resource<List<Reservation>>>()
    val transfers = MediatorLiveData<Resource<List<Transfer>>>()
    private val listingMetadata = MediatorLiveData<Resource<List<ListingMetadataItem>>>()

    val screenState = MediatorLiveData<ScreenState>()

    /**
     * MediatorLiveData only runs its sources while it is observed, so these bundle-triggered loads
     * fire only once something observes screenState. The direct calls at the end start the user
     * and reservation loads before any bundle exists.
     */
    init {
        hasBankAccount.addSource(selectedBundle) {
            loadUser()
        }
        reservations.addSource(selectedBundle) {
            loadReservations()
        }
        transfers.addSource(selectedBundle) {
            loadTransfers()
        }
        listingMetadata.addSource(selectedBundle) { bundle ->
            bundle?.let { b ->
                val listingId = b.listing.id
                // Set before the coroutine starts so the subtitle is rebuilt with no metadata
                // while the fetch runs.
                listingMetadata.value = Loading()
                viewModelScope.launch {
                    listingMetadata.value = listingRepository.getListingMetadata(listingId, false)
                }
            }
        }

        screenState.addSource(hasBankAccount) {
            buildScreenState()
        }
        screenState.addSource(reservations) {
            buildScreenState()
        }
        screenState.addSource(transfers) {
            buildScreenState()
        }
        screenState.addSource(listingMetadata) {
            buildScreenState()
        }
        screenState.addSource(selectedBundle) {
            buildScreenState()
        }

        loadUser()
        loadReservations()
    }

    /**
     * Returns early without a bundle, so source updates that arrive before selection leave
     * screenState unset.
     */
    private fun buildScreenState() {
        val bundle = selectedBundle.value ?: return
        val subtitle = resources.getString(
            R.string.you_approved_X_to_rent_your_Y,
            bundle.renter.formatName(true),
            bundle.listing.listingLabel(listingMetadata.value?.data)
        )
        val reservation = bundle.reservation
        val startDate = reservation.parseStartDate()
        // An unparseable or missing start date becomes an empty date string in the ScreenState.
        val renterStartDate = if (startDate != null) DateTime(startDate) else null
        // Falls back to an error with an empty message when transfers failed or are unset, or when
        // no payout date results for this reservation. While transfers load, it is loading too.
        val firstPayout = when (val transfersResource = transfers.value) {
            is Loading -> Loading()
            is Success -> {
                // Keeps only this reservation's transfers and takes the earliest scheduled date.
                // With three matching transfers the earliest one is shown, formatted without zero
                // padding.
                val firstPayout: DateTime? = transfersResource.data.filter {
                    reservation.id == it.reservationId
                }.map { DateFormatter.parseDateTime(it.scheduledTransferDate) }.minOrNull()

                firstPayout?.let {
                    Success(firstPayout.toString("M/d/yyyy"))
                } ?: ErrorResource("")
            }
            else -> ErrorResource("")
        }

        // The check is against false, not null, so the connect-bank button appears only after
        // loadUser has reported no vendor account. Before that, the other branches apply.
        val actionButtonData: ActionButtonData = if (hasBankAccount.value == false) {
            val label = resources.getString(R.string.connect_your_bank_account)
            ActionButtonData(label, false, false, null, ConfirmPayoutHelpLambda(this))
        } else {
            if (reservations.value is Loading) {
                ActionButtonData(
                    resources.getString(R.string.loading),
                    true,
                    false,
                    null,
                    NoOpLambda
                )
            } else {
                // Failed or unset reservations count as an empty list, which makes allCanceled
                // true.
                val reservations = reservations.value?.data ?: emptyList()
                // True when no other reservation of this host is in one of these states
                val allCanceled = reservations.none {
                    it.id != bundle.reservation.id &&
                        it.getState() in setOf(
                        BookingStatus.Approved,
                        BookingStatus.Canceled,
                        BookingStatus.Active,
                        BookingStatus.Ended,
                        BookingStatus.Evicted
                    )
                }
                // For example, a host whose only reservation is this one gets the payout-schedule
                // button. A host with another Approved reservation gets the Done button.
                if (allCanceled) {
                    val label = resources.getString(R.string.view_payout_schedule)
                    ActionButtonData(label, false, false, null, ConfirmCloseLambda(this))
                } else {
                    val label = resources.getString(R.string.done)
                    ActionButtonData(label, false, false, null, DismissDialogLambda(this))
                }
            }
        }

        // Rebuilt in full on every source change, so each field reflects the latest value of every
        // source.
        screenState.value = ScreenState(
            subtitle,
            renterStartDate?.toString("M/d/yyyy") ?: "",
            firstPayout,
            actionButtonData,
            RefreshPayoutLambda(this),
            OpenHelpLinkLambda(this),
            DismissPayoutHelpLambda(this)
        )
    }

    /**
     * Prefers the cached current user and fetches only when there is none. A missing user or
     * failed fetch yields false. No Loading state is set, so hasBankAccount stays null until the
     * first result arrives.
     */
    fun loadUser() {
        viewModelScope.launch {
            val user = userRepository.currentUser
                ?: userRepository.getUser(session.getUserId(), skipCache = false).data
            hasBankAccount.value = user?.hasStripeVendorAccount ?: false
        }
    }

    /**
     * Loading is set synchronously so that buildScreenState shows the loading button until the
     * host's reservations arrive.
     */
    fun loadReservations() {
        reservations.value = Loading()
        viewModelScope.launch {
            reservations.value = reservationRepository.getReservationsForHost(session.getUserId())
        }
    }

    /**
     * Loading is set first, so firstPayout reads as loading rather than as an error while the
     * fetch runs.
     */
    fun loadTransfers() {
        transfers.value = Loading()
        viewModelScope.launch {
            transfers.value = earningsRepository.getTransfers()
        }
    }

    /**
     * Everything the view draws. The three click actions are built around this view model each
     * time the state is rebuilt.
     */
    data class ScreenState(
        val subtitle: String,
        val renterStartDate: String,
        val firstPayout: Resource<String>,
        val actionButtonData: ActionButtonData,
        val refreshPayoutClick: () -> Unit,
        val firstPayoutInfoClickAction: () -> Unit,
        val dismiss: () -> Unit
    )

    /**
     * One selection of reservation, listing and renter. The subtitle uses the renter and listing,
     * and the payout and button logic use the reservation's id.
     */
    data class Bundle(
        val reservation: Reservation,
        val listing: Listing,
        val renter: User
    )

}
