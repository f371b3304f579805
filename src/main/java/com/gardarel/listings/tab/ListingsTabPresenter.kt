/*
 * Builds the listings tab content by loading the user's listings, their active reservations and
 * renters, local drafts and listing metadata from repositories, then sorting listings into
 * pending, draft, rented and vacant groups flattened into header and row items. The result goes
 * out on items as a Resource: Loading that keeps the previous list, then Success, a single
 * EmptyState, or an ErrorResource without data; showFab is derived from it. Reloads come from
 * init, two notification events, the repository's listing and draft id LiveData, swipe refresh and
 * draft deletion, and onCleared removes every observer added in init. Footer taps become one-shot
 * LiveEvents the fragment turns into navigation.
 */
package com.gardarel.listings.tab

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import app.navigation4.SessionManager
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataKey
import app.models.ListingReviewStatus
import com.gardarel.models.BookingStatus
import com.gardarel.models.Reservation
import com.gardarel.neighborutils.autoGenerateListingTitle
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import app.review.Success
import com.gardarel.repositories.network.listing.ListingDraft
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.listing.coverPhoto
import com.gardarel.repositories.network.reservation.ReservationListing
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.notification.NotificationCenter
import com.gardarel.utils.notification.Observer
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Rented means the reservation's state is Active or Approved; a listing without a reservation is
 * never rented.
 */
internal fun ReservationListing.isRented(): Boolean {
    return reservation != null && reservation?.getState() in setOf(
        BookingStatus.Active,
        BookingStatus.Approved
    )
}

internal fun ReservationListing.isPending(): Boolean {
    return reservation != null && reservation?.getState() == BookingStatus.Pending
}

/**
 * Vacant means published with no reservation; drafts never carry one here, since reservations are
 * only requested for published listings.
 */
internal fun ReservationListing.isVacant(): Boolean {
    return reservation == null && listing.statusEnum == ListingReviewStatus.Published
}

/**
 * Looks only at the listing status, whether or not a reservation is attached.
 */
fun ReservationListing.isDraft(): Boolean {
    return listing.statusEnum == ListingReviewStatus.Draft
}

class ListingsTabPresenter @Inject constructor(
    private val resources: Resources,
    private val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val logger: NeighborLogger
) : ViewModel(), Observer {

    /**
     * Holds the whole tab state and has no value until loadData first sets Loading.
     */
    val items = MutableLiveData<Resource<List<ListingTabItem>>>()
    val showFab = MediatorLiveData<Boolean>().apply {
        // The && binds tighter than ||, so this reads (Success, or Loading that still holds data)
        // and at least one item other than EmptyState. An ErrorResource, a first load with no data,
        // or the single EmptyState item all hide the FAB.
        addSource(items) { resource: Resource<List<ListingTabItem>> ->
            value = (resource is Success
                    || resource is Loading
                    && resource.data != null)
                    && resource.data?.any { listingTabItem -> listingTabItem != ListingTabItem.EmptyState } == true
        }
    }

    /**
     * Kept in a field so that onCleared can remove this same instance from the listing and draft
     * events.
     */
    private val listingCacheUpdateObserver = androidx.lifecycle.Observer<Any?> {
        // Each change on the listing or draft id LiveData forces a reload; since observeForever
        // delivers a value already held, registering in init can start a second load right after
        // the first.
        loadData(true)
    }

    val launchNewListingCreationFlowForDraft = LiveEvent<Int>()
    val launchReservationDetailScreen = LiveEvent<ReservationListing>()

    init {
        // These events reload without forcing.
        NotificationCenter.observe(this, "reservation_updated") { loadData() }
        NotificationCenter.observe(this, "listings_updated") { loadData() }
        loadData()
        // observeForever is bound to no lifecycle, which is why onCleared removes this observer
        // from both sources.
        listingRepository.listingIdData.observeForever(listingCacheUpdateObserver)
        listingRepository.draftIdData.observeForever(listingCacheUpdateObserver)
    }

    /**
     * Chains three requests, each only after the previous one succeeded: the user's listings,
     * active reservations for the published ones, then the renters; the first ErrorResource met
     * becomes the result with its data cleared. Example: listings 1 (Published), 2 (Draft) and 3
     * (other status) keep [1, 2], reservations are requested for "1" only, and a reservation on
     * listing 1 yields [1 with reservation, 2 with null].
     */
    private suspend fun getListingReservations(forceUpdate: Boolean): Resource<List<ReservationListing>> {
        // This default is returned if any step ends in a resource that is neither Success nor
        // ErrorResource.
        var result: Resource<List<ReservationListing>> = ErrorResource(
            message = resources.getString(R.string.an_error_occurred_gathering_data),
        )
        val listingsResource = listingRepository.getCurrentUserListings(forceUpdate, false)
        (listingsResource as? Success)?.let {
            val statusesToFilterBy = setOf(ListingReviewStatus.Published, ListingReviewStatus.Draft)
            val listings = it.data.filter { listing: Listing -> listing.statusEnum in statusesToFilterBy }
            val publishedListings = it.data.filter { listing -> listing.statusEnum == ListingReviewStatus.Published }
            val reservationsResource = reservationRepository.getReservationsByListing(
                publishedListings.joinToString(",") { listing -> listing.id.toString() },
                Reservation.activeStates.joinToString(",") { listingStatus -> listingStatus.label },
                forceUpdate
            )
            (reservationsResource as? Success)?.let { reservations ->
                val userIds = reservations.data.map { reservation -> reservation.userId }
                // Renters are fetched by the reservations' user ids and copied into each
                // reservation; an id missing from the response leaves renter null.
                val usersResource = userRepository.getUsers(userIds, forceUpdate)
                (usersResource as? Success)?.let { users ->
                    val usersById = users.data.associateBy { user -> user.id }
                    val reservationsWithRelations = reservations.data.map { reservation ->
                        reservation.copy(renter = usersById[reservation.userId])
                    }
                    // Keyed by listing id; if two reservations share a listing, associateBy keeps
                    // the last one.
                    val reservationsById = reservationsWithRelations.associateBy { reservation -> reservation.listingId }
                    result = Success(
                        data = listings.map { listing ->
                            ReservationListing(
                                listing = listing,
                                reservation = reservationsById[listing.id]
                            )
                        }
                    )
                } ?: run {
                    (usersResource as? ErrorResource)?.let {
                        result = it.withData(null)
                    }
                }
            } ?: run {
                (reservationsResource as? ErrorResource)?.let {
                    result = it.withData(null)
                }
            }
        } ?: run {
            (listingsResource as? ErrorResource)?.let {
                result = it.withData(null)
            }
        }
        return result
    }

    /**
     * forceUpdate is passed to every repository call below. Loading is set synchronously before
     * the coroutine starts, so observers see it even if loading later fails.
     */
    fun loadData(forceUpdate: Boolean = false) {
        items.setValue(
            Loading(
                data = items.value?.data
            )
        )
        viewModelScope.launch {
            val reservations = getListingReservations(forceUpdate)
            // Local drafts load after the listing chain even when that chain failed; both must
            // succeed to build the list.
            val localDraftsResource = listingRepository.getMyDrafts(forceUpdate)
            if (reservations is Success && localDraftsResource is Success) {
                val reservationsItem = reservations.data
                val listingIds = reservationsItem.map { listing -> listing.listing.id }
                // Drafts without an id are left out of the metadata request, so their titles get
                // no other-storage-type name.
                val localDraftIds = localDraftsResource.data.mapNotNull { draft -> draft.id?.toInt() }
                val metadataResource = listingRepository.getMultipleListingMetadataItems(
                    listingIds + localDraftIds, forceUpdate
                )
                if (metadataResource is Success) {
                    // Maps listing id to its OtherStorageTypeName value for the titles; with
                    // several entries for one id the last wins.
                    val localDraftUnselectedStorageType =
                        metadataResource.data.filter { metadata ->
                            metadata.key == ListingMetadataKey.OtherStorageTypeName.paramValue
                        }.associate { it.listingId to it.value }
                    // True only when at least two distinct non-null addresses exist, and take(2)
                    // stops the scan there. Example: X, X, Y gives true; X, X gives false.
                    val showAddress = reservationsItem.asSequence()
                        .mapNotNull { it.listing.address }
                        .distinctBy { it }
                        .take(2)
                        .toList()
                        .size > 1

                    // Prepare and group items
                    val pendingReservationItems = mutableListOf<ReservationListing>()
                    val rentedReservationItems = mutableListOf<ReservationListing>()
                    val vacantListingItems = mutableListOf<ReservationListing>()
                    val draftItems = mutableListOf<ReservationListing>()
                    // The first matching check wins. A published listing whose reservation is in
                    // none of the Active, Approved or Pending states matches no branch and is not
                    // shown.
                    reservationsItem.forEach { listing ->
                        when {
                            listing.isVacant() ->
                                vacantListingItems.add(listing)

                            listing.isPending() ->
                                pendingReservationItems.add(listing)

                            listing.isRented() ->
                                rentedReservationItems.add(listing)

                            listing.isDraft() ->
                                draftItems.add(listing)
                        }
                    }
                    val displayItems = prepareRowItems(
                        pendingReservationItems = pendingReservationItems,
                        rentedListingItems = rentedReservationItems,
                        vacantListingItems = vacantListingItems,
                        listingDrafts = draftItems,
                        localDrafts = localDraftsResource.data,
                        listingOtherStorageTypeNames = localDraftUnselectedStorageType,
                        showAddress = showAddress
                    )
                    // Empty only when all four groups and the local drafts are empty, which shows
                    // the single EmptyState row instead.
                    if (displayItems.isNotEmpty()) {
                        items.postValue(
                            Success(
                                data = displayItems
                            )
                        )
                    } else {
                        setEmpty()
                    }
                } else if (metadataResource is ErrorResource) {
                    // A metadata resource that is neither Success nor ErrorResource posts nothing,
                    // so items stays at the Loading value set above.
                    setNetworkError(metadataResource)
                }
            } else {
                // A reservation error takes precedence over a local-draft error. If neither is an
                // ErrorResource, no new value is posted.
                if (reservations is ErrorResource) {
                    setNetworkError(reservations)
                } else if (localDraftsResource is ErrorResource) {
                    setNetworkError(localDraftsResource)
                }
            }
        }
    }

    /**
     * Groups come in a fixed order: pending, drafts, rented, vacant. Local drafts join the drafts
     * group only, and vacant rows get no footer because its three footer arguments stay null.
     */
    private fun prepareRowItems(
        pendingReservationItems: List<ReservationListing>,
        rentedListingItems: List<ReservationListing>,
        vacantListingItems: List<ReservationListing>,
        listingDrafts: List<ReservationListing>,
        localDrafts: List<ListingDraft>,
        listingOtherStorageTypeNames: Map<Int, String?>,
        showAddress: Boolean,
    ): List<ListingTabItem> {
        val items = mutableListOf<ListingTabItem>()

        // Pending reservations
        items += prepareGroupRows(
            groupTitleRes = R.string.pending_reservations,
            reservationListings = pendingReservationItems,
            listingOtherStorageTypeNames = listingOtherStorageTypeNames,
            showAddress = showAddress,
            footerColorRes = R.color.primary_green,
            footerIconRes = R.drawable.ic_neighbor_warning,
            footerTextRes = R.string.view_reservation_request,
        )

        // Drafts
        items += prepareGroupRows(
            groupTitleRes = R.string.drafts,
            listingStatusRes = R.string.draft,
            reservationListings = listingDrafts,
            localDrafts = localDrafts,
            listingOtherStorageTypeNames = listingOtherStorageTypeNames,
            showAddress = showAddress,
            footerColorRes = R.color.primary_green,
            footerIconRes = R.drawable.ic_neighbor_warning,
            footerTextRes = R.string.finish_your_listing,
        )

        // Rented reservations
        items += prepareGroupRows(
            groupTitleRes = R.string.rented_spaces,
            reservationListings = rentedListingItems,
            listingOtherStorageTypeNames = listingOtherStorageTypeNames,
            showAddress = showAddress,
            footerColorRes = R.color.colorPrimaryText,
            footerIconRes = R.drawable.ic_neighbor_list,
            footerTextRes = R.string.view_reservation
        )

        // Vacant listings
        items += prepareGroupRows(
            groupTitleRes = R.string.vacant_spaces,
            reservationListings = vacantListingItems,
            listingOtherStorageTypeNames = listingOtherStorageTypeNames,
            showAddress = showAddress,
        )

        return items
    }

    /**
     * Returns an empty list for a group with no server or local entries, so no header is shown for
     * it. Status text defaults to published; only the drafts group passes draft.
     */
    private fun prepareGroupRows(
        groupTitleRes: Int,
        listingStatusRes: Int = R.string.published,
        reservationListings: List<ReservationListing>,
        localDrafts: List<ListingDraft> = emptyList(),
        listingOtherStorageTypeNames: Map<Int, String?>,
        showAddress: Boolean,
        @ColorRes
        footerColorRes: Int? = null,
        @DrawableRes
        footerIconRes: Int? = null,
        @StringRes
        footerTextRes: Int? = null,
    ) = mutableListOf<ListingTabItem>().apply {
        if (reservationListings.isNotEmpty() || localDrafts.isNotEmpty()) {
            add(
                ListingTabItem.SectionHeader(
                    titleRes = groupTitleRes
                )
            )
            // A row gets Full corners when it has no reservation and is not a draft, which are the
            // vacant rows without a footer; every other row gets Top.
            reservationListings.forEach { reservationListing ->
                add(
                    ListingTabItem.ListingRowItem(
                        reservationListing = reservationListing,
                        title = autoGenerateListingTitle(
                            length = reservationListing.listing.length,
                            width = reservationListing.listing.width,
                            storageTypeLabel = reservationListing.listing.storageTypeLabel,
                            otherStorageTypeName = listingOtherStorageTypeNames[reservationListing.listing.id]
                        ),
                        statusTextRes = listingStatusRes,
                        showPendingNotification = reservationListing.isPending(),
                        coverImageUrl = reservationListing.listing.imageUrl,
                        footerColorRes = footerColorRes,
                        footerTextRes = footerTextRes,
                        footerIconRes = footerIconRes,
                        address = reservationListing.listing.address,
                        showAddress = showAddress,
                        cornerConfiguration = if (reservationListing.reservation == null && !reservationListing.isDraft()) {
                            CornerConfiguration.Full
                        } else {
                            CornerConfiguration.Top
                        }
                    )
                )
            }
            // Local drafts follow the server drafts in the same section; their other-storage-type
            // name is looked up by the id narrowed to Int, or skipped when the id is null.
            localDrafts.forEach { localDraft ->
                add(
                    ListingTabItem.LocalDraftListingRowItem(
                        listingDraft = localDraft,
                        title = autoGenerateListingTitle(
                            length = localDraft.length,
                            width = localDraft.width,
                            storageTypeLabel = localDraft.storageType,
                            otherStorageTypeName = localDraft.id?.let { id ->
                                listingOtherStorageTypeNames[id.toInt()]
                            }
                        ),
                        coverImageUrl = localDraft.coverPhoto()?.url
                    )
                )
            }
        }
    }

    private fun setEmpty() {
        // Posted as Success, so the retry view stays hidden, while showFab turns false for the
        // lone EmptyState.
        items.postValue(Success(listOf(ListingTabItem.EmptyState)))
    }

    private fun setNetworkError(
        error: ErrorResource<*>
    ) {
        items.postValue(error.withData(null))
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the same observer instance added in init; otherwise the repository LiveData
        // would keep this ViewModel reachable after it is cleared.
        NotificationCenter.removeObserver(this)
        listingRepository.listingIdData.removeObserver(listingCacheUpdateObserver)
        listingRepository.draftIdData.removeObserver(listingCacheUpdateObserver)
    }

    fun onSwipeRefreshRequested() {
        loadData(true)
    }

    fun onFooterClicked(reservationListing: ReservationListing) {
        // A draft sends its listing id for the fragment to open the draft flow, a row with a
        // reservation opens its detail, and a vacant row does nothing.
        if (reservationListing.isDraft()) {
            logger.setSourceComponent("draft")
            launchNewListingCreationFlowForDraft.setValue(
                reservationListing.listing.id,
            )
        } else if (reservationListing.reservation != null){
            launchReservationDetailScreen.setValue(
                reservationListing,
            )
        }
    }

    fun onDeleteDraftConfirmClicked(draftId: Long) {
        viewModelScope.launch {
            val response = listingRepository.deleteDraft(draftId)
            // On a failed response nothing is posted and the list stays as it was.
            if (response.isSuccessful) {
                loadData(true)
            }
        }
    }
}
