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
import com.gardarel.authentication.session.SessionManager
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.models.CURRENT_RESERVATION_STATUSES
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataKey
import com.gardarel.models.ListingStatus
import com.gardarel.neighborutils.autoGenerateListingTitle
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingDraft
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationListing
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.repositories.network.user.UserRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import com.gardarel.utils.notification.NotificationCenter
import com.gardarel.utils.notification.Observer
import com.gardarel.utils.ui.epoxy.CornerConfiguration
import javax.inject.Inject
import kotlinx.coroutines.launch

class ListingsTabPresenter @Inject constructor(
    private val resources: Resources,
    private val listingRepository: ListingRepository,
    private val reservationRepository: ReservationRepository,
    private val userRepository: UserRepository,
    private val sessionManager: SessionManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val logger: NeighborLogger
) : ViewModel(), Observer {

    val items = MutableLiveData<Resource<List<ListingTabItem>>>()
    val showFab = MediatorLiveData<Boolean>().apply {
        // The && binds tighter than ||, so this reads (Success, or Loading that still holds data)
        // and at least one item other than EmptyState. A NetworkError, a first load with no data,
        // or the single EmptyState item all hide the FAB.
        addSource(items) { resource: Resource<List<ListingTabItem>> ->
            value = (resource is Success
                    || resource is Loading
                    && resource.data != null)
                    && resource.data?.any { listingTabItem -> listingTabItem != ListingTabItem.EmptyState } == true
        }
    }

    /**
     * Kept in a field so that onCleared can remove this same instance from the repository event.
     */
    private val listingCacheUpdateObserver = androidx.lifecycle.Observer<Int> {
        loadData(true)
    }

    val launchNewListingCreationFlowForDraft = LiveEvent<Int>()
    val launchReservationDetailScreen = LiveEvent<ReservationListing>()

    init {
        // Notification-driven reloads do not force an update, while the cache-cleared and
        // local-draft events below do.
        NotificationCenter.observe(this, "reservation_updated") { loadData() }
        NotificationCenter.observe(this, "listings_updated") { loadData() }
        loadData()
        listingRepository.listingCacheClearedEvent.observeForever(listingCacheUpdateObserver)
        listingRepository.localDraftsUpdatedEvent.observeForever {
            loadData(true)
        }
    }

    private suspend fun getListingReservations(forceUpdate: Boolean): Resource<List<ReservationListing>> {
        // This default is returned if any step ends in a resource that is neither Success nor
        // NetworkError.
        var result: Resource<List<ReservationListing>> = NetworkError(
            errorMessage = resources.getString(R.string.an_error_occurred_gathering_data),
        )
        val listingsResource = listingRepository.getCurrentUserListings(forceUpdate)
        (listingsResource as? Success)?.let {
            // Drafts are listed here, but only Published listings are sent to the reservation
            // request, so drafts always get a null reservation.
            val statusesToFilterBy = setOf(ListingStatus.Published, ListingStatus.Draft)
            val listings = it.data.filter { listing: Listing -> listing.status in statusesToFilterBy }
            val publishedListings = it.data.filter { listing -> listing.status == ListingStatus.Published }
            val reservationsResource = reservationRepository.getReservationsForListings(
                publishedListings.map { listing -> listing.id },
                CURRENT_RESERVATION_STATUSES.joinToString(",") { listingStatus -> listingStatus.value },
                forceUpdate
            )
            (reservationsResource as? Success)?.let { reservations ->
                val userIds = reservations.data.map { reservation -> reservation.userId }
                val usersResource = userRepository.getUsers(userIds, forceUpdate)
                (usersResource as? Success)?.let { users ->
                    val usersById = users.data.associateBy { user -> user.id }
                    // A reservation whose user is not in the response keeps a null user instead of
                    // failing the load.
                    val reservationsWithRelations = reservations.data.map { reservation ->
                        reservation.copy(user = usersById[reservation.userId])
                    }
                    // Keyed by listing id. If one listing has several reservations, the last one
                    // wins and the others are not shown.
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
                    (usersResource as? NetworkError)?.let {
                        result = it.mapErrorType()
                    }
                }
            } ?: run {
                (reservationsResource as? NetworkError)?.let {
                    result = it.mapErrorType()
                }
            }
        } ?: run {
            (listingsResource as? NetworkError)?.let {
                result = it.mapErrorType()
            }
        }
        return result
    }

    fun loadData(forceUpdate: Boolean = false) {
        // Keeps the previous data while reloading, so the list and FAB stay visible during a
        // refresh. setValue needs the main thread, so loadData must be called from it; results
        // from the coroutine use postValue.
        items.setValue(
            Loading(
                data = items.value?.data
            )
        )
        viewModelScope.launch {
            val reservations = getListingReservations(forceUpdate)
            val localDraftsResource = listingRepository.getMyDrafts(forceUpdate)
            if (reservations is Success && localDraftsResource is Success) {
                val reservationsItem = reservations.data
                val listingIds = reservationsItem.map { listing -> listing.listing.id }
                // Local drafts without an id are left out of the metadata request.
                val localDraftIds = localDraftsResource.data.mapNotNull { draft -> draft.id?.toInt() }
                val metadataResource = listingRepository.getMultipleListingMetadataItems(
                    listingIds + localDraftIds, forceUpdate
                )
                if (metadataResource is Success) {
                    val localDraftUnselectedStorageType =
                        metadataResource.data.filter { metadata ->
                            metadata.key == ListingMetadataKey.OtherStorageTypeName.paramValue
                        }.associate { it.listingId to it.value }
                    // True only when at least two distinct non-null addresses exist. take(2) stops
                    // the scan early. For example, addresses A, A, B give true, while A, A or
                    // all-null give false.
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
                    // The first matching predicate picks the group, so the order of these checks
                    // matters. A listing that matches none of them is not shown.
                    reservationsItem.forEach { listing ->
                        when {
                            isVacant(listing) ->
                                vacantListingItems.add(listing)

                            isPending(listing) ->
                                pendingReservationItems.add(listing)

                            isRented(listing) ->
                                rentedReservationItems.add(listing)

                            isDraft(listing) ->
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
                    // Empty groups add no rows, so this is empty only when there are no listings
                    // and no local drafts.
                    if (displayItems.isNotEmpty()) {
                        items.postValue(
                            Success(
                                data = displayItems
                            )
                        )
                    } else {
                        setEmpty()
                    }
                } else if (metadataResource is NetworkError) {
                    setNetworkError(metadataResource)
                }
            } else {
                // A reservation error takes precedence over a local-draft error. If neither is a
                // NetworkError, no new value is posted.
                if (reservations is NetworkError) {
                    setNetworkError(reservations)
                } else if (localDraftsResource is NetworkError) {
                    setNetworkError(localDraftsResource)
                }
            }
        }
    }

    private fun prepareRowItems(
        pendingReservationItems: List<ReservationListing>,
        rentedListingItems: List<ReservationListing>,
        vacantListingItems: List<ReservationListing>,
        listingDrafts: List<ReservationListing>,
        localDrafts: List<ListingDraft>,
        listingOtherStorageTypeNames: Map<Int, String?>,
        showAddress: Boolean,
    ): List<ListingTabItem> {
        // Sections appear in this fixed order: pending, drafts, rented, vacant.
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
     * Returns no rows at all, including no header, when both lists are empty. The footer values
     * stay null unless the caller passes them, which is the case for vacant rows.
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
            reservationListings.forEach { reservationListing ->
                add(
                    ListingTabItem.ListingRowItem(
                        reservationListing = reservationListing,
                        listingTitle = autoGenerateListingTitle(
                            listingLength = reservationListing.listing.length,
                            listingWidth = reservationListing.listing.width,
                            listingStorageType = reservationListing.listing.storageTypeLabel,
                            listingOtherStorageTypeName = listingOtherStorageTypeNames[reservationListing.listing.id]
                        ),
                        listingStatusTextRes = listingStatusRes,
                        isReservationPending = isPending(reservationListing),
                        mainImageUrl = reservationListing.listing.preferredPhotoUrlOrDefault,
                        footerColorRes = footerColorRes,
                        footerTextRes = footerTextRes,
                        footerIconRes = footerIconRes,
                        listingAddress = reservationListing.listing.address,
                        showListingAddress = showAddress,
                        cornerConfiguration = if (reservationListing.reservation == null && !isDraft(reservationListing)) {
                            // Rows with no reservation that are not drafts get all corners
                            // rounded. Rows with a reservation and drafts get only their top
                            // corners rounded.
                            CornerConfiguration.Full
                        } else {
                            CornerConfiguration.Top
                        }
                    )
                )
            }
            // Local drafts come after the server-side rows. Only the Drafts group passes them, so
            // they appear nowhere else.
            localDrafts.forEach { localDraft ->
                add(
                    ListingTabItem.LocalDraftListingRowItem(
                        localDraft = localDraft,
                        listingTitle = autoGenerateListingTitle(
                            listingLength = localDraft.length,
                            listingWidth = localDraft.width,
                            listingStorageType = localDraft.storageType,
                            listingOtherStorageTypeName = localDraft.id?.let { id ->
                                listingOtherStorageTypeNames[id.toInt()]
                            }
                        ),
                        mainImageUrl = localDraft.coverPhoto()?.url
                    )
                )
            }
        }
    }

    private fun setEmpty() {
        // A single EmptyState item, which showFab treats as having no content.
        items.postValue(Success(listOf(ListingTabItem.EmptyState)))
    }

    private fun setNetworkError(
        error: NetworkError<*>
    ) {
        items.postValue(error.mapErrorType())
    }

    override fun onCleared() {
        super.onCleared()
        listingRepository.listingCacheClearedEvent.removeObserver(listingCacheUpdateObserver)
    }

    fun onSwipeRefreshRequested() {
        loadData(true)
    }

    fun onFooterClicked(reservationListing: ReservationListing) {
        // The draft check runs first. A non-draft row without a reservation does nothing when
        // clicked.
        if (isDraft(reservationListing)) {
            // Sets the logger's source component before the draft creation flow is launched.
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
            // The list is reloaded only on success. After a failed delete, the current items stay
            // as they are.
            if (response.isSuccessful) {
                loadData(true)
            }
        }
    }
}
