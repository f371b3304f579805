/*
 * Loads and assembles the rows of one user's public profile screen, and opens a message thread
 * with that user. On creation it requests the user, their metadata, response time and reservations
 * at the same time as a chain of listings, then reviews, then review authors. It then requests
 * metadata for the listings. Only when all eight results are Success does it build the row list,
 * set the title and correspondentUser, and publish Success on contentLiveData; otherwise it
 * publishes an error. startConversation reads correspondentUser, so it depends on an earlier
 * successful load, and reports through threadLiveData and navigationEvents.
 */
package com.gardarel.profile.publicview

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.chatviewmodel.StartConversationDependencies
import app.di.chatviewmodel.StartConversationUseCase
import app.links.isAllowedToMessageHost
import app.links.isRateLimited
import app.listing4.ListingCardMapper
import livedata.SingleLiveEvent
import app.models.ListingReviewStatus
import app.models.hasTopHostStatus
import app.profile.ListingSelectLambda
import app.profile.PublicProfileItemComparator
import app.profile.RefreshLambda
import app.profile.ReviewDateComparator
import app.remoteconfig.RemoteConfigRepository
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import app.review.UserPreferences
import com.gardarel.neighborutils.prepareUserResponseTimeText
import com.gardarel.utils.serverDateStringToTimePast
import app.listing4.mapToListingResultCardItem
import com.gardarel.js.R
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserRole
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PublicProfileViewModel(
    private val profileUserId: Int,
    private val session: UserPreferences,
    private val resources: Resources,
    private val userRepository: UserRepository,
    private val listingRepository: ListingRepository,
    private val reviewRepository: ReviewRepository,
    private val reservationRepository: ReservationRepository,
    private val conversationRepository: StartConversationUseCase,
    private val featureFlags: RemoteConfigRepository,
    private val listingCardMapper: ListingCardMapper
) : ViewModel() {

    /**
     * Assigned only in the all-success branch of loadProfile; reading it before then, as
     * startConversation does, throws UninitializedPropertyAccessException.
     */
    lateinit var correspondentUser: User
    /**
     * Evaluated once at construction, true when the active role is UserRole.Renter; later role
     * changes are not reflected.
     */
    val isHost: Boolean = session.getActiveUserRole() == UserRole.Renter

    /**
     * Moves through Loading, then Success or ErrorResource; Loading keeps the previous rows so a
     * refresh can still show old content.
     */
    private val _contentLiveData = MutableLiveData<Resource<List<PublicProfileRow>>>()
    val contentLiveData: LiveData<Resource<List<PublicProfileRow>>>
        get() = _contentLiveData

    private val _threadLiveData = MutableLiveData<Resource<StartConversationDependencies>>()
    val threadLiveData: LiveData<Resource<StartConversationDependencies>>
        get() = _threadLiveData

    /**
     * Starts as the generic profile title and is replaced by the user's formatted name after a
     * successful load.
     */
    private val _titleLiveData = MutableLiveData(resources.getString(R.string.title_profile))
    val titleLiveData: LiveData<String>
        get() = _titleLiveData

    private val _navigationEvents = SingleLiveEvent<UiEvent>()
    val navigationEvents: LiveData<UiEvent>
        get() = _navigationEvents

    init {
        // The first load runs as soon as the view model exists and is allowed to go past the
        // cache.
        loadProfile(fromCacheOnly = false)
    }

    /**
     * fromCacheOnly reaches only the listing, review, user-list and reservation requests; the
     * single-user, metadata, response-time and listing-metadata calls use fixed arguments. Each
     * call launches its own coroutine, so overlapping calls each write their own result.
     */
    fun loadProfile(
        fromCacheOnly: Boolean
    ) {
        viewModelScope.launch {
            // On the first load there is no previous data, so Loading carries null.
            _contentLiveData.value = Loading(_contentLiveData.value?.data)

            // Runs in sequence because reviews need listing ids and users need review author ids.
            // When a step is not Success, the later steps become ErrorResource without calling
            // their repository, so a failure early in the chain fails the whole load.
            suspend fun fetchProfileData(id: Int, fromCacheOnly: Boolean): Triple<Resource<List<Listing>>, Resource<List<Review>>, Resource<List<User>>> {
                val listings = listingRepository.getListingsForUser(id, fromCacheOnly)

                val reviewsResource = if (listings is Success) {
                    reviewRepository.getReviewsForListings(ArrayList(listings.data.map { it.id }), fromCacheOnly)
                } else {
                    ErrorResource(resources.getString(R.string.an_error_occurred_gathering_data))
                }

                val usersResource = if (reviewsResource is Success) {
                    userRepository.getUsers(reviewsResource.data.map {
                        it.userId
                    }, fromCacheOnly)
                } else {
                    ErrorResource(resources.getString(R.string.an_error_occurred_gathering_data))
                }

                return Triple(listings, reviewsResource, usersResource)
            }

            // Returns null when the listings resource has no data; null is not a Success, so the
            // check below then fails.
            suspend fun fetchListingMetadata(listings: Resource<List<Listing>>): Resource<List<ListingMetadataItem>>? {
                return listings.data?.let { list ->
                    listingRepository.getMultipleListingMetadataItems(list.map { it.id }, false)
                }
            }

            // Run all requests in parallel
            val userDeferred = async { userRepository.getUser(profileUserId, false) }
            val metadataDeferred = async { userRepository.getAllMetadataForUser(profileUserId) }
            val responseTimeDeferred = async { userRepository.getUserResponseTime(profileUserId) }
            val reservationResourceDeferred = async { reservationRepository.getReservationsForRenter(profileUserId, fromCacheOnly) }
            // The whole chain runs as one async block alongside the four single requests, even
            // though its own steps are sequential.
            val profileDataDeferred = async { fetchProfileData(profileUserId, fromCacheOnly) }

            val userResource = userDeferred.await()
            val stringMetadataResource = metadataDeferred.await()
            val responseTimeResource = responseTimeDeferred.await()
            val (listingsResource, reviewsResource, usersResource) = profileDataDeferred.await()
            val reservationResource = reservationResourceDeferred.await()
            // Starts only after the listings are available and is awaited at once, so this request
            // adds its time after the others.
            val listingMetadataResource = async { fetchListingMetadata(listingsResource) }.await()

            // This list is used only for the success check; the row list built below shadows the
            // name.
            val rows = listOf(
                userResource,
                stringMetadataResource,
                responseTimeResource,
                reservationResource,
                listingsResource,
                listingMetadataResource,
                usersResource,
                reviewsResource
            )

            // Any Loading, ErrorResource or null entry sends the flow to the error branch. Because
            // every entry passed this check, the casts below cannot fail.
            if (rows.all { it is Success }) {
                val userData = (userResource as Success).data
                val stringMetadataData = (stringMetadataResource as Success).data
                val responseTimeData = (responseTimeResource as Success).data
                val listingsData = (listingsResource as Success).data
                val listingMetadataData = (listingMetadataResource as Success).data
                val reservationData = (reservationResource as Success).data
                val reviewsData = (reviewsResource as Success).data
                val usersData = (usersResource as Success).data

                correspondentUser = userData
                // The title is posted, so it is applied asynchronously, while the content below is
                // set directly.
                _titleLiveData
                    .postValue(userData.formatName(true))

                // Rows are nullable so optional rows can be added as null and then dropped by
                // filterNotNull when publishing.
                val rows = mutableListOf<PublicProfileRow?>().apply {
                    add(
                        PublicProfileRow.BasicInfoRow(
                            userData.initials,
                            userData.formatName(true),
                            userData.profilePhoto?.displayUrl
                        )
                    )

                    // The verifications are always listed in the order ID, email, phone, joined by
                    // ", " after the verified_ prefix. For example, with ID and phone verified but
                    // not email, the text is the prefix followed by the ID and phone strings, with
                    // no trailing comma.
                    val badgeText = if (userData.isPhoneVerified || userData.isIdVerified || userData.hasConfirmedAt) {
                        val verifications = mutableListOf<String>().apply {
                            if (userData.isIdVerified) add(resources.getString(R.string.id))
                            if (userData.hasConfirmedAt) add(resources.getString(R.string.email))
                            if (userData.isPhoneVerified) add(resources.getString(R.string.phone))
                        }

                        var text = resources.getString(R.string.verified_)
                        verifications.forEachIndexed { index, verification ->
                            text += verification
                            if (index < verifications.size - 1) text += ", "
                        }
                        text
                    } else null

                    val isTopHost = stringMetadataData.hasTopHostStatus()

                    // The badge row appears when there is at least one verification or top-host
                    // status; otherwise a null is added and filtered out.
                    add(
                        if (badgeText != null || isTopHost)
                            PublicProfileRow.VerifiedBadgeRow(
                                isTopHost,
                                badgeText
                            )
                        else null
                    )

                    // A blank or missing bio is replaced by a placeholder naming the user. The
                    // response-time text is null when the viewer's active role is Host.
                    add(
                        PublicProfileRow.AboutRow(userData.id,
                            if (userData.bio.isNullOrBlank()) resources.getString(R.string.hasnt_written_anything_for_their_bio, userData.firstName) else userData.bio!!,
                            // Hide for hosts.
                            if (session.getActiveUserRole() == UserRole.Host) null else prepareUserResponseTimeText(
                                resources,
                                responseTimeData,
                                null
                            ),
                            ((profileUserId != session.getUserId())
                                    && session.isLoggedIn())
                                    && (if (userData.isAllowedToMessageHost(featureFlags)) reservationData.any {
                                // The message flag needs four things: the viewer is not this user
                                // and is logged in; if isAllowedToMessageHost(featureFlags) holds,
                                // some fetched reservation has the viewer's id as userId
                                // (otherwise this part passes); and messaging is not disabled in
                                // metadata.
                                reservation ->
                                reservation.userId == session.getUserId()
                            } else true) && !(stringMetadataData.firstOrNull {
                                // Only the first entry with this key is read. toBoolean makes only
                                // "true", in any case, disable messaging; a missing key or null
                                // value leaves it enabled.
                                it.key == "disable_messaging_host"
                            }?.value?.toBoolean() ?: false),
                            RefreshLambda(this@PublicProfileViewModel)
                        )
                    )

                    // Deleted reviews are left out of both the average and the list.
                    val validReviews = reviewsData.filter { !it.deleted }
                    if (validReviews.isNotEmpty()) {
                        // The integer star total is converted to Double before dividing so
                        // fractions survive. For example, stars 5 and 4 give 9.0 / 2 = 4.5 over 2
                        // reviews.
                        add(PublicProfileRow.ReviewSummaryRow(validReviews.sumOf { it.star }
                            .toDouble() / validReviews.size, validReviews.size))

                        // A review whose author is missing from usersData gets no row but still
                        // counts in the summary above.
                        validReviews.sortedWith(ReviewDateComparator()).forEach { review ->
                            usersData.firstOrNull { user ->
                                user.id == review.userId
                            }?.let {
                                add(
                                    PublicProfileRow.ReviewRow(
                                        review.id,
                                        it.profilePhoto?.displayUrl,
                                        it.initials,
                                        it.formatName(true),
                                        review.star,
                                        review.createdAt.serverDateStringToTimePast(),
                                        review.comment
                                    )
                                )
                            }
                        }
                    }

                    // Only Published listings are counted in the summary and shown as cards.
                    val activeListings = listingsData.filter {
                        it.statusEnum == ListingReviewStatus.Published
                    }

                    if (activeListings.isNotEmpty()) {
                        add(
                            PublicProfileRow.ListingsSummary(
                                resources.getString(
                                    R.string.users_spaces,
                                    userData.firstName,
                                    activeListings.size
                                )
                            )
                        )

                        // A card is flagged when any reservation in an active state refers to its
                        // listing.
                        val activeReservations =
                            reservationData.filter { it.isActiveState() }
                        // Metadata items are grouped per listing; a listing with no items gets an
                        // empty list.
                        val metadataMap = listingMetadataData.groupBy { it.listingId }

                        // Cards are built first and then sorted with PublicProfileItemComparator,
                        // so they follow the summary row in comparator order rather than fetch
                        // order.
                        activeListings.map { listing ->
                            PublicProfileRow.ListingCardRow(
                                listingCardMapper.mapToListingResultCardItem(
                                    listing,
                                    userData,
                                    topHost = isTopHost,
                                    listingMetadata = metadataMap[listing.id]
                                        ?: listOf(),
                                    onSelectLambda = ListingSelectLambda(
                                        this@PublicProfileViewModel,
                                        listing
                                    )
                                ),

                                activeReservations.any{it.listingId == listing.id}
                            )
                        }.sortedWith(PublicProfileItemComparator())
                            .forEach(this::add)
                    }
                }

                // Dropping nulls here removes the optional rows that were skipped.
                _contentLiveData.value = Success(rows.filterNotNull())
            } else {
                _contentLiveData.postValue(ErrorResource(resources.getString(R.string.an_error_occurred_gathering_data)))
            }
        }
    }

    /**
     * Loading is set synchronously before the viewer is fetched. Only an explicit false for phone
     * verification stops the flow; if the fetch returns no data, it continues.
     */
    fun startConversation() {
        _threadLiveData.value = Loading()
        viewModelScope.launch {
            val userResource = userRepository.getUser(session.getUserId(), false)
            if (userResource.data?.isPhoneVerified == false) {
                _threadLiveData.value = ErrorResource("")
                _navigationEvents.value = UiEvent.AccountNotVerified
                return@launch
            }

            // Relies on correspondentUser having been set by a successful loadProfile.
            val conversationResource = conversationRepository.startConversationById(
                this@PublicProfileViewModel.correspondentUser.id
            )

            // When rate limited, the thread gets an ErrorResource with an empty message, and the
            // prompt carries whatever user userRepository.userLiveData currently holds, possibly
            // null. Otherwise the conversation resource, success or error, goes to threadLiveData
            // unchanged.
            if (isRateLimited(conversationResource)) {
                _threadLiveData.value = ErrorResource("")
                _navigationEvents.value = UiEvent.PromptToVerifyAccount(userRepository.userLiveData.value?.data)
            } else _threadLiveData.value = conversationResource
        }
    }

    /**
     * The closed set of one-off actions sent on navigationEvents; startConversation sends
     * AccountNotVerified and PromptToVerifyAccount.
     */
    sealed class UiEvent {
        data class LaunchListingDetailPage(val listing: Listing): UiEvent()
        object Dismiss : UiEvent()
        data class PromptToVerifyAccount(val user: User?): UiEvent()
        object AccountNotVerified: UiEvent()
    }
}
