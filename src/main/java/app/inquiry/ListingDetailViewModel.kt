/*
 * Builds the data bundle for a listing detail screen, using values handed in at creation where
 * present and asking the listing, reservation, user and review repositories only for what is
 * missing. loadData fetches the listing first, because its host user id and listing id key every
 * later lookup, and then gathers the other parts one after another. resultData holds the load
 * result, and uiState maps it to Loading, Error or Success. An Error carries a retry action that
 * reloads and, on success, sends UpdateDataBundle followed by Completed through events.
 */
package app.inquiry

import android.content.res.Resources
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Logger
import app.links.InquiryDataBundle
import app.links.UrlBuilder
import app.links.mapResource
import livedata.SingleLiveEvent
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import app.review.errorFromResources
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.VehicleOption
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch

@Suppress("LongParameterList")
class ListingDetailViewModel @AssistedInject constructor(
    resources: Resources,
    private val listingsRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val usersRepository: UserRepository,
    private val reviewRepository: ReviewRepository,
    neighborURLHelper: UrlBuilder,
    store: UserPreferences,
    private val neighborLogger: Logger,
    @Assisted val listingId: Int,
    @Assisted val listing: Listing?,
    @Assisted val listingMetadata: List<ListingMetadataItem>?,
    @Assisted val user: User?,
    @Assisted val userMetadata: List<UserMetadataItem>?,
    @Assisted val cachedCount: Int?,
    @Assisted val reviews: List<Review>?,
    @Assisted val reservations: List<Reservation>?,
    @Assisted val cachedTotal: Int?,
    @Assisted val title: String?
) : ViewModel() {

    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            listingId: Int,
            listing: Listing?,
            listingMetadata: List<ListingMetadataItem>?,
            user: User?,
            userMetadata: List<UserMetadataItem>?,
            cachedCount: Int?,
            reviews: List<Review>?,
            reservations: List<Reservation>?,
            cachedTotal: Int?,
            title: String?
        ): ListingDetailViewModel
    }

    /**
     * Stays null until a first result is set, and uiState shows null as Loading.
     */
    internal val resultData = MutableLiveData<Resource<InquiryDataBundle>>()
    val events = SingleLiveEvent<UiEvent>()

    sealed class UiEvent {
        object Completed : UiEvent()
        data class UpdateDataBundle(val dataBundle: InquiryDataBundle) : UiEvent()
    }

    val uiState = MediatorLiveData<UiState>().apply {
        // Map the current load result to a UI state whenever it changes
        addSource(resultData) {
            // The whole state is recomputed from resultData.value on each change.
            value = when (val dataResource = resultData.value) {
                is Loading -> UiState.Loading
                is ErrorResource -> UiState.Error(dataResource.message) {
                    // Retry loading data by launching a new coroutine
                    viewModelScope.launch {
                        // Loading is posted first so the screen leaves the error state while the
                        // reload runs; viewModelScope runs on the main thread, so events.value can
                        // be set directly afterwards.
                        resultData.postValue(Loading())
                        val newResult = loadData()
                        resultData.postValue(newResult)
                        if (newResult is app.review.Success) {
                            // UpdateDataBundle is sent before Completed so observers hold the new
                            // bundle by the time they react to completion.
                            events.value = UiEvent.UpdateDataBundle(newResult.data)
                            events.value = UiEvent.Completed
                        }
                    }
                }
                is app.review.Success -> UiState.Success(dataResource.data)
                null -> UiState.Loading
            }
        }

    }

    sealed class UiState {
        object Loading : UiState()
        data class Error(val errorMessage: String, val retryClickAction: () -> Unit) : UiState()
        data class Success(val dataBundle: InquiryDataBundle) : UiState()
    }


    /**
     * The steps run in sequence, and a listing failure returns at once. Failures in the other
     * parts do not stop the remaining fetches, so every part is attempted before the results are
     * combined.
     */
    internal suspend fun loadData(): Resource<InquiryDataBundle> {
        val listingResource = listing
            ?.let { Success(it) }
            ?: listingsRepository.getListing(listingId, false)

        if (listingResource is ErrorResource<*>) {
            // withData(null) re-types the listing error as a Resource of InquiryDataBundle with no
            // data.
            return listingResource.withData<InquiryDataBundle>(null)
        }

        // Past the error check, the listing resource is read as a Success.
        val listingData = (listingResource as Success<Listing>).data
        val hostUserId = listingData.userId

        val listingMetadataResource = listingMetadata?.let { Success(it) }
            ?: listingsRepository.getListingMetadata(listingData.id, false)

        // canStoreVehicle is nullable, so both null and false give an empty option list without a
        // network call.
        val vehicleTypesResource: Resource<List<VehicleOption>> = if (listingData.canStoreVehicle == true) {
            reservationRepository.getAllowedVehicleOptions(listingData.id)
        } else {
            Success(emptyList())
        }

        val userResource = user
            ?.let { Success(it) }
            ?: usersRepository.getUser(hostUserId, false)

        val userMetadataResource = userMetadata
            ?.let { Success(it) }
            ?: usersRepository.getAllMetadataForUser(hostUserId)

        val responseTimeResource = cachedCount
            ?.let { Success(it) }
            ?: usersRepository.getUserResponseTime(hostUserId)

        val hostReviewsResource = reviews?.let { Success(it) }
            ?: reviewRepository.getReviewsForHost(hostUserId, false)

        val reservationsResource = loadReservations(listingData.id)

        // The bundle is built only when all seven parts succeeded; if even one failed, the else
        // branch returns an error instead.
        return if (listingMetadataResource is app.review.Success
            && userResource is app.review.Success
            && userMetadataResource is app.review.Success
            && responseTimeResource is app.review.Success
            && hostReviewsResource is app.review.Success
            && reservationsResource is app.review.Success
            && vehicleTypesResource is app.review.Success
        ) {
            app.review.Success(
                InquiryDataBundle(
                    listing = listingData,
                    listingMetadata = listingMetadataResource.data,
                    host = userResource.data,
                    hostMetadata = userMetadataResource.data,
                    hostResponseTime = responseTimeResource.data,
                    hostReviews = hostReviewsResource.data,
                    associatedCurrentReservations = reservationsResource.data,
                    vehicleTypes = vehicleTypesResource.data,
                    listingPosition = cachedTotal,
                    searchId = title
                )
            )
        } else {
            // The full array is passed, successes included, and the combined error is re-typed
            // with no data.
            errorFromResources(
                arrayOf(
                    listingMetadataResource,
                    userResource,
                    userMetadataResource,
                    responseTimeResource,
                    hostReviewsResource,
                    reservationsResource,
                    vehicleTypesResource
                )
            ).withData<InquiryDataBundle>(null)
        }
    }

    /**
     * A reservations list given at creation is returned as it is, without the active-state filter.
     * Only fetched reservations are narrowed to those for which isActiveState() is true. For
     * example, a fetch that returns three reservations, one of them active, gives a one-item list.
     */
    private suspend fun loadReservations(listingId: Int): Resource<List<Reservation>> {
        if (reservations != null) {
            return Success(reservations)
        }

        // The repository takes a list of string ids, so the single listing id is converted and
        // wrapped.
        val reservationsResource =
            reservationRepository.getReservationsByListingIds(listOf(listingId.toString()))
        return reservationsResource.mapResource { r -> r.filter { it.isActiveState() } }
    }
}
