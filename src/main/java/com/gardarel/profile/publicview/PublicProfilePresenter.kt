/*
 * A view model that loads another user's public profile and turns it into PublicProfileItem rows
 * for a list screen. loadPage starts five fetches at once (user, host-level metadata, response
 * time, reservations for the user as host, and a listings-then-reviews-then-reviewer-users chain)
 * and publishes rows only when every result is Success, otherwise a NetworkError. Building the
 * rows also sets the title and correspondentUser as side effects, and messageUser needs
 * correspondentUser from an earlier successful load. Retry and swipe refresh call loadPage with
 * force set to true, which is passed on to the repositories.
 */
package com.gardarel.profile.publicview

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gardarel.models.Listing
import com.gardarel.models.ListingStatus
import com.gardarel.models.Reservation
import com.gardarel.models.Review
import com.gardarel.models.User
import com.gardarel.models.UserMetadataItem
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.UserRole
import com.gardarel.neighborutils.hostRequireReservationToMessage
import com.gardarel.neighborutils.prepareUserResponseTimeText
import com.gardarel.profile.R
import com.gardarel.profile.publicview.rows.VerificationBadgesEpoxyModel
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Store
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.review.ReviewRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.usecases.GetOrCreateConversationUseCase
import com.gardarel.usecases.StartConversationDependencies
import com.gardarel.utils.fromNeighborStringToJodaDate
import com.gardarel.utils.serverDateStringToTimePast
import com.gardarel.utils.abtest.RemoteConfigRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * userId is the profile being shown, as opposed to store.userId, the viewer; init starts loading
 * as soon as the view model is constructed.
 */
class PublicProfilePresenter(
    val userId: Int,
    val store: Store,
    val resources: Resources,
    val userRepository: UserRepository,
    val listingRepository: ListingRepository,
    val reviewRepository: ReviewRepository,
    val reservationRepository: ReservationRepository,
    val messageUseCase: GetOrCreateConversationUseCase,
    val remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Moves from Loading (keeping any earlier rows) to either Success with the rows or
     * NetworkError.
     */
    val items = MutableLiveData<Resource<List<PublicProfileItem>>>()
    val messagingStatus = MutableLiveData<Resource<StartConversationDependencies>>()
    val title = MutableLiveData(resources.getString(R.string.title_profile))
    /**
     * Assigned only in prepareRows, so it stays uninitialized until a load has fully succeeded;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var correspondentUser: User
    /**
     * Computed once from the viewer's active role at construction; nothing in this class changes
     * it later.
     */
    var canSeeListingDetailPage = store.activeRole == UserRole.Renter

    init {
        loadPage()
    }

    /**
     * force is false for the first load from init and true for retry and refresh.
     */
    private fun loadPage(force: Boolean = false) {
        viewModelScope.launch {
            // show loading (don't reset the existing data if any)
            items.value = Loading(items.value?.data)
            // Every async is started before any await, so the fetches overlap; the listing chain
            // runs its own three calls in sequence inside one coroutine.
            val userResourceDeferred = async { userRepository.getUser(userId) }
            val hostLevelMetadataDeferred =
                async { userRepository.getSingleMetadata(userId, UserMetadataKey.SuperHostLevelKey) }
            val responseSecondsDataDeferred = async { userRepository.getUserResponseTime(userId) }
            val reservationsDataDeferred = async { reservationRepository.getReservationsForHost(userId, force) }
            val listingReviewDataDeferred = async { prepareListingReviewData(userId, force) }
            val userResource = userResourceDeferred.await()
            val hostLevelListResource = hostLevelMetadataDeferred.await()
            val responseTimeResource = responseSecondsDataDeferred.await()
            // The same Deferred is awaited three times; once it has completed, each await returns
            // the same Triple, so the chain is not run again.
            val listingResource = listingReviewDataDeferred.await().first
            val reservationsResource = reservationsDataDeferred.await()
            val reviewsResource = listingReviewDataDeferred.await().second
            val usersResource = listingReviewDataDeferred.await().third

            // Aggregate data
            val resources = setOf(
                userResource,
                hostLevelListResource,
                responseTimeResource,
                reservationsResource,
                listingResource,
                usersResource,
                reviewsResource
            )
            // The Success casts in prepareRows' arguments hold only because this check covers all
            // seven results.
            val hasAllData = resources.all { it is Success }
            val dataRows = if (hasAllData) {
                prepareRows(
                    user = (userResource as Success).data,
                    hostLevelMetadata = (hostLevelListResource as Success).data,
                    responseSeconds = (responseTimeResource as Success).data,
                    listings = (listingResource as Success).data,
                    reservations = (reservationsResource as Success).data,
                    reviews = (reviewsResource as Success).data,
                    reviewerUsers = (usersResource as Success).data
                )
            } else {
                // Replaces the Loading state, and with it any earlier rows that Loading carried,
                // with an error message only.
                setNetworkError()
                return@launch
            }

            // Publish the profile rows
            items.value = Success(dataRows)
        }
    }

    /**
     * Rows come out in a fixed order: basic info, verified badge, about, reviews, listings. The
     * badge row may be null and sections may be empty; filterNotNull drops the nulls.
     */
    private fun prepareRows(
        user: User,
        hostLevelMetadata: List<UserMetadataItem>,
        responseSeconds: Int,
        listings: List<Listing>,
        reservations: List<Reservation>,
        reviews: List<Review>,
        reviewerUsers: List<User>
    ): List<PublicProfileItem> {
        val rows = mutableListOf<PublicProfileItem?>()
        correspondentUser = user
        title.postValue(user.name(true))
        rows.add(prepareBasicInfoItem(user))
        rows.add(prepareVerifiedBadgeRow(user, hostLevelMetadata))
        rows.addAll(prepareAboutRows(user, responseSeconds, reservations))
        rows.addAll(prepareReviewRows(reviews, reviewerUsers))
        rows.addAll(prepareListingRows(user, listings, reservations))
        return rows.filterNotNull()
    }

    private fun prepareReviewRows(
        reviews: List<Review>,
        reviewerUsers: List<User>
    ): List<PublicProfileItem> {
        // Deleted reviews count toward neither the average nor the count.
        val activeReviews = reviews.filterNot { it.deleted }
        if (activeReviews.isEmpty()) return listOf()

        val rows = mutableListOf<PublicProfileItem>()
        // calculate Average
        val avg = (activeReviews.sumBy { it.star }).toDouble() / activeReviews.size.toDouble()
        val count = activeReviews.size
        rows.add(PublicProfileItem.ReviewSummaryRow(avg, count))

        // add rows for each review
        val sortedReviews = activeReviews.sortedByDescending { it.star }
        // sortedByDescending is stable, so reviews with equal stars keep the order the repository
        // returned.
        sortedReviews.forEach { review ->
            val user = reviewerUsers.find { it.id == review.userId }
            // A review whose author is missing from reviewerUsers gets no row.
            if (user != null) {
                rows.add(
                    PublicProfileItem.ReviewRow(
                        reviewId = review.id,
                        avatarUrl = user.profilePhoto?.url,
                        userInitials = user.initials(),
                        reviewerName = user.name(true),
                        rating = review.star,
                        time = serverDateStringToTimePast(review.createdAt),
                        review = review.comment
                    )
                )
            }
        }
        return rows
    }

    private fun prepareListingRows(
        user: User,
        listings: List<Listing>,
        reservations: List<Reservation>
    ): List<PublicProfileItem> {
        // Only Published listings are shown; if there are none, the whole section, summary
        // included, is left out.
        val activeListings = listings.filter { it.status == ListingStatus.Published }
        if (activeListings.isEmpty()) return listOf()

        val rows = mutableListOf<PublicProfileItem>()
        val summaryText = resources.getString(R.string.users_spaces, user.firstName, activeListings.size)
        rows.add(PublicProfileItem.ListingsSummary(summaryText))

        // A listing is marked reserved when any reservation that passes isReserved has its
        // listingId.
        val reservedListings = reservations.filter { it.isReserved() }
        activeListings.forEach { listing ->
            rows.add(
                PublicProfileItem.ListingRow(
                    listingId = listing.id,
                    photoUrl = listing.getPreferredPhotoUrlOrDefault(),
                    name = listing.listingName ?: "Unknown",
                    dimensions = listing.getDimensions(),
                    price = listing.getFormattedPrice(store.getLocale()),
                    reserved = reservedListings.any { it.listingId == listing.id },
                    listingType = listing.storageTypeLabel ?: ""
                )
            )
        }

        return rows
    }

    private fun prepareAboutRows(
        user: User,
        responseTimeSecs: Int,
        reservations: List<Reservation>
    ): List<PublicProfileItem> {
        val rows = mutableListOf<PublicProfileItem>()
        // Viewers acting as Host do not see the response-time line.
        val hideResponseRateMessage = store.activeRole == UserRole.Host
        val responseTimeText: String? =
            if (!hideResponseRateMessage) prepareUserResponseTimeText(resources, responseTimeSecs)
            else null
        // A null or blank bio falls back to the text saying the user hasn't written a bio, filled
        // with their first name.
        val aboutText: String = user.bio?.takeUnless { it.isBlank() }
            ?: resources.getString(R.string.hasnt_written_anything_for_their_bio, user.firstName)
        // No message button on one's own profile or while logged out.
        val canMessagePublicly = userId != store.userId && store.isLoggedIn()

        // should we hide message btn ?
        val hideMessageBtn =
            (user.hostRequireReservationToMessage(remoteConfigRepository) && !doIHaveReservationWithProfileUser(reservations))

        val row =
            PublicProfileItem.AboutRow(user.id, aboutText, responseTimeText, !hideMessageBtn && canMessagePublicly)
        rows.add(row)
        return rows
    }

    /**
     * Looks through reservations fetched with getReservationsForHost(userId) for one whose userId
     * is the viewer's store.userId.
     */
    private fun doIHaveReservationWithProfileUser(reservations: List<Reservation>): Boolean {
        return reservations.any { it.userId == store.userId }
    }

    private fun prepareVerifiedBadgeRow(user: User, hostLevelMetadata: List<UserMetadataItem>): PublicProfileItem? {
        val verifiedSentence: String? = getVerifiedString(user)
        val hostLevel = getHostLevel(user, hostLevelMetadata)
        // A badge row needs at least one of a verification sentence or a host level.
        if (verifiedSentence == null && hostLevel == null) return null
        return PublicProfileItem.VerifiedBadgeRow(hostLevel, verifiedSentence)
    }

    /**
     * Lists the verified items after the verified_ prefix, in the order ID, email, phone,
     * separated by ", ". With ID and phone verified, the result is the prefix, then the id string,
     * ", ", and then the phone string.
     */
    private fun getVerifiedString(user: User): String? {
        val showVerified = user.phoneVerified || user.governmentIdVerified || user.emailVerified()
        if (!showVerified) return null

        // prepare list of items verified
        var verifiedSentence = resources.getString(R.string.verified_)
        val verifiedEntries = mutableListOf<String>()
        if (user.governmentIdVerified) {
            verifiedEntries.add(resources.getString(R.string.id))

        }
        if (user.emailVerified()) {
            verifiedEntries.add(resources.getString(R.string.email))
        }
        if (user.phoneVerified) {
            verifiedEntries.add(resources.getString(R.string.phone))
        }
        verifiedEntries.forEachIndexed { index, verifiedItem ->
            verifiedSentence = verifiedSentence.plus(verifiedItem)
            if (index < verifiedEntries.size - 1) {
                verifiedSentence = verifiedSentence.plus(", ")
            }
        }
        return verifiedSentence
    }

    private fun getHostLevel(user: User, hostLevelMetadata: List<UserMetadataItem>): VerificationBadgesEpoxyModel.HostLevel? {
        // host level
        val hostLevelStr = hostLevelMetadata.firstOrNull()?.value ?: "1"
        // A host with level "4" or higher gets the superhost badge; level "3" gets the plain host
        // badge. Non-hosts get null whatever their level.
        val superHost = user.isHost() == true && hostLevelStr.toInt() >= 4

        return if (user.isHost() == true && superHost) {
            // title in Superhost
            VerificationBadgesEpoxyModel.HostLevel(
                text = resources.getString(R.string.superhost_level_x, hostLevelStr),
                textColor = R.color.blue_60_dynamic,
                iconRes = R.drawable.ic_ribboncheck,
                iconColor = R.color.blue_70_dynamic
            )
        } else if (user.isHost() == true && !superHost) {
            // Host below level 4: grey person icon and the host_level_x text.
            VerificationBadgesEpoxyModel.HostLevel(
                text = resources.getString(R.string.host_level_x, hostLevelStr),
                textColor = R.color.gray_60_dynamic,
                iconRes = R.drawable.ic_person_circle_filled,
                iconColor = R.color.gray_70_dynamic
            )
        } else null

    }

    /**
     * The joined date prefers createdAtString and falls back to confirmedAtString. If both are
     * null, the subtitle is null.
     */
    private fun prepareBasicInfoItem(user: User): PublicProfileItem {
        // prepare joined date text
        val date = (user.createdAtString ?: user.confirmedAtString)
            ?.let { fromNeighborStringToJodaDate(it) }
            ?.toString("MMMM YYYY")
        val subtitle = date?.let {
            resources.getString(R.string.joined_X, it)
        }
        return PublicProfileItem.BasicInfoRow(
            user.initials(),
            user.name(true),
            user.profilePhoto?.url,
            subtitle
        )
    }

    /**
     * Forces a reload through the repositories rather than accepting their earlier data.
     */
    fun onRetryClicked() {
        loadPage(true)
    }

    /**
     * Uses postValue, so the error is delivered on the main thread after the current dispatch, not
     * at once.
     */
    private fun setNetworkError() {
        val errorMessage = resources.getString(R.string.an_error_occurred_gathering_data)
        items.postValue(NetworkError(errorMessage))
    }

    /**
     * Loading is set synchronously, before the use case runs, and the use case's result then
     * replaces it.
     */
    fun messageUser() {
        messagingStatus.value = Loading()
        viewModelScope.launch {
            messagingStatus.value = messageUseCase.messageUser(correspondentUser)
        }
    }

    fun onSwipeRefreshRequested() {
        loadPage(true)
    }

    /**
     * Each step runs only if the previous one succeeded; otherwise it stands in a NetworkError so
     * that loadPage's all-Success check fails. Reviewer ids are passed as mapped from the reviews,
     * so repeated reviewers appear more than once.
     */
    private suspend fun prepareListingReviewData(userId: Int, force: Boolean):
            Triple<Resource<List<Listing>>, Resource<List<Review>>, Resource<List<User>>> {
        val listingResource = listingRepository.getListingsForUser(userId, force)
        val reviewsResource: Resource<List<Review>> =
            if (listingResource !is Success) NetworkError(resources.getString(R.string.an_error_occurred_gathering_data))
            else {
                val listingIds = listingResource.data.map { it.id }
                reviewRepository.getReviewsForListings(listingIds, force)
            }
        val usersResource: Resource<List<User>> =
            if (reviewsResource !is Success) NetworkError(resources.getString(R.string.an_error_occurred_gathering_data))
            else {
                val userIds = reviewsResource.data.map { it.userId }
                userRepository.getUsers(userIds, force)
            }
        return Triple(listingResource, reviewsResource, usersResource)
    }
}
