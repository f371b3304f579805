/*
 * Loads the session user's published listings that have no ongoing, default or ended reservation,
 * plus their metadata, and turns them into address-grouped rows for a selection screen. loadData
 * writes the listings and the metadata into two state flows. groupedListings derives address
 * groups from the listings, and screenState combines listings, groups, metadata, expanded titles
 * and selected ids into rows. The callback bundle toggles titles and ids, retries with a forced
 * load, and on done emits the selected listings paired with their metadata. Both derived flows
 * start lazily in the given scope.
 */
package com.gardarel.chat.conversation.home.messages.helpers

import android.content.res.Resources
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataHelper
import com.gardarel.models.ListingMetadataItem
import com.gardarel.models.ListingStatus
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationStatus
import com.gardarel.neighborutils.AddressFormatter
import com.gardarel.neighborutils.mapSuccess
import com.gardarel.repositories.Failure
import com.gardarel.repositories.Loading
import com.gardarel.repositories.RefreshCoordinator
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.repositories.network.reservation.ReservationRepository
import com.gardarel.utils.DispatcherProvider
import com.gardarel.utils.ListingChecks
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import scope.ManagedCoroutineScope
import session.SessionManager

class PrivaDorHelper(
  resources: Resources,
  private val sessionManager: SessionManager,
  private val listingRepository: ListingRepository,
  private val reservationRepository: ReservationRepository,
  private val dispatcherProvider: DispatcherProvider,
  private val coroutineScope: ManagedCoroutineScope,
) {
  interface PrivaDorHelperFactory {
    fun create(position: Int, scope: ManagedCoroutineScope): PrivaDorHelper
  }

  /**
   * Null means no load has run yet; screenState then shows NoAvailableListingToShow, because null
   * matches neither Loading nor Failure.
   */
  private val _listings = MutableStateFlow<Resource<List<Listing>>?>(null)
  private val listingsFlow = _listings.asStateFlow()
  /**
   * Metadata items grouped by listing id, filled by loadData after the listings are stored.
   */
  private val metadataState = MutableStateFlow<Resource<Map<Int, List<ListingMetadataItem>>>?>(null)

  /**
   * Reservations are fetched before listings because their listing ids decide which listings are
   * shown.
   */
  fun loadData(force: Boolean) {
    _listings.value = RefreshCoordinator.toLoading(_listings.value)
    coroutineScope.launch(dispatcherProvider.dispatcher()) {
      val res2 =
        reservationRepository.getReservations(
          sessionManager.userId(),
          force,
          listOf(
              ReservationStatus.ReservationStatusOngoing,
              ReservationStatus.DefaultOption,
              ReservationStatus.ReservationStatusEnded,
            )
            .joinToString(",") { it.value },
        )

      // A reservation failure becomes the listings resource, so the screen shows its message as an
      // ErrorRow, and metadata is neither fetched nor cleared.
      if (res2 is Failure) {
        _listings.value = res2.copy()
        return@launch
      }

      // A hash set gives constant-time membership checks in the filter below.
      val reservedListings =
        (res2 as Success<List<Reservation>>).value.map { it.listingId }.toHashSet()
      val res1 = listingRepository.getMyListings(force, false)
      // Published listings 1, 2 and 3 with a reservation on 2 leave 1 and 3.
      val allMyAvailableListingsRes =
        res1.mapSuccess { unreservedListings ->
          unreservedListings.filter { it.status == ListingStatus.Published && it.id !in reservedListings }
        }
      _listings.value = allMyAvailableListingsRes

      // Fetch metadata for the listings
      val listingIds = allMyAvailableListingsRes.data?.map { it.id } ?: emptyList()
      val res3 = listingRepository.getListingMetadata(listingIds, force)
      val listingMetadataRes = res3.mapSuccess { metaList -> metaList.groupBy { it.listingId } }
      metadataState.value = listingMetadataRes

      // All three results go to the coordinator, and its callback reloads with force set to true.
      RefreshCoordinator.handleResults(force, res2, allMyAvailableListingsRes, listingMetadataRes) {
        loadData(true)
      }
    }
  }

  /**
   * Listings A and B at "Elm 5" sharing a duplicateKey and C at "Oak 2" give [("Elm 5", [A]),
   * ("Oak 2", [C])]. distinctBy keeps the first listing per key, and groups sort by address
   * ascending. The "" fallback never applies, since blank addresses are dropped first.
   */
  private val groupedListings =
    listingsFlow
      .map {
        it?.data
          ?.filter { !it.address.isNullOrBlank() }
          ?.groupBy { it.address ?: "" }
          ?.mapValues { it.value.distinctBy { it.duplicateKey } }
          ?.toList()
          ?.sortedBy { it.first } ?: emptyList()
      }
      .stateIn(coroutineScope, SharingStarted.Lazily, emptyList())

  /**
   * Holds the expanded group titles: onTitleClicked toggles them, and screenState reads them as
   * expandedTitles.
   */
  private val selectedTitles = MutableStateFlow<Set<String>>(emptySet())

  /**
   * Toggled per listing id and not cleared by loadData.
   */
  private val selectedListingIds = MutableStateFlow<Set<Int>>(emptySet())

  data class PrivaDorCallbackBundle(
    val onTitleClicked: (String) -> Unit,
    val onListingClicked: (Int) -> Unit,
    val onDoneClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
  )

  sealed class ScreenRow {
    data object LoadingRow : ScreenRow()
    data class ErrorRow(val errorMessage: String) : ScreenRow()
    data object NoAvailableListingToShow : ScreenRow()

    data class GroupTitle(val title: String, val isExpanded: Boolean) : ScreenRow()

    data class ListingItem(
      val listingId: Int,
      val isSelected: Boolean,
      val title: String,
      val monthlyPrice: String,
      val hasMeltaFen: Boolean,
      val address: String,
      val imageUrl: String,
    ) : ScreenRow()
  }

  data class PrivaDorScreenState(
    val selectionCount: Int,
    val items: List<ScreenRow>,
    val callbackBundle: PrivaDorCallbackBundle,
  )

  /**
   * With no replay, an emission reaches only collectors active at that moment.
   */
  val groupedListingsFlow =
    MutableSharedFlow<List<Pair<Listing, List<ListingMetadataItem>>>>()

  /**
   * Built once, so every emitted state carries this same instance.
   */
  private val callbackBundle: PrivaDorCallbackBundle =
    PrivaDorCallbackBundle(
      onTitleClicked = { title ->
        val current = selectedTitles.value
        val next =
          if (current.contains(title)) {
            (current - title)
          } else {
            (current + title)
          }
        selectedTitles.value = next
      },
      onListingClicked = { listingId ->
        val current = selectedListingIds.value
        selectedListingIds.value =
          if (current.contains(listingId)) current - listingId else current + listingId
      },
      onDoneClicked = {
        // Publishes the selected listings together with their metadata
        val selectedIds = selectedListingIds.value
        val metadata = metadataState.value?.data
        val result =
          listingsFlow.value?.data.orEmpty()
            .filter { it.id in selectedIds }
            .map { it to metadata?.get(it.id).orEmpty() }
        coroutineScope.launch { groupedListingsFlow.emit(result) }
      },
      onRetryClicked = { loadData(true) },
    )

  /**
   * combine emits only after each of the five flows has a value. All five are state flows, so it
   * emits on first collection.
   */
  val screenState: StateFlow<PrivaDorScreenState> =
    combine(
        listingsFlow,
        groupedListings,
        metadataState,
        selectedTitles,
        selectedListingIds,
      ) { listingsResource, grouped, metadata, expandedTitles, selectedIds ->

      val items = mutableListOf<ScreenRow>()
      // No groups also results when every listing has a blank address, which gives
      // NoAvailableListingToShow.
      if (grouped.isEmpty()) {
        when (listingsResource) {
          is Loading -> items.add(ScreenRow.LoadingRow)
          is Failure -> items.add(ScreenRow.ErrorRow(listingsResource.message))
          else -> items.add(ScreenRow.NoAvailableListingToShow)
        }
      } else {
        // Each group always gets a title row, while its listing rows appear only while the title
        // is expanded.
        grouped.forEach { (title, listings) ->
          val isExpanded = title in expandedTitles
          items.add(ScreenRow.GroupTitle(title = title, isExpanded = isExpanded))

          if (isExpanded) {
            listings.forEach { listing ->
              val listingMetadata = metadata?.data?.get(listing.id)
              items.add(
                ScreenRow.ListingItem(
                  listingId = listing.id,
                  isSelected = listing.id in selectedIds,
                  title = AddressFormatter.formatTitle(listing, listingMetadata),
                  monthlyPrice = ListingChecks.formatPrice(2, listing.price),
                  hasMeltaFen =
                    ListingMetadataHelper.hasMeltaFen(listingMetadata ?: emptyList()) ?: false,
                  address = listing.address ?: listing.fullAddress(),
                  imageUrl = listing.imageUrl(),
                )
              )
            }
          }
        }
      }

      // selectionCount is the size of the id set, including any selected ids that no longer appear
      // in the rows.
      PrivaDorScreenState(
        selectionCount = selectedIds.size,
        items = items,
        callbackBundle = callbackBundle,
      )
    }
      .stateIn(
        coroutineScope,
        SharingStarted.Lazily,
        PrivaDorScreenState(
          selectionCount = 0,
          items = emptyList(),
          callbackBundle = callbackBundle,
        ),
      )
}
