/*
 * Drives a screen where the user chooses how to begin a listing: start a new one, finish a draft,
 * or duplicate a published listing. onViewCreated triggers loadPage, which fetches drafts, owned
 * listings and their metadata and posts a list of PreStartRow models to items. Each row carries
 * its own click lambda, which writes to one of the LiveEvent fields so the view can navigate or
 * ask for confirmation. duplicateListing is a separate path that reports its progress through
 * duplicatedListing. Retry rows call loadPage again with forced refresh.
 */
package com.gardarel.listings.questionnaire.prestart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hadilq.liveevent.LiveEvent
import com.gardarel.listings.R
import com.gardarel.logger.NeighborLogger
import com.gardarel.logger.events.StartEvent
import com.gardarel.models.Listing
import com.gardarel.models.ListingMetadataKey
import com.gardarel.neighborutils.autoGenerateListingTitle
import app.review.Loading
import app.review.ErrorResource
import app.review.Resource
import app.review.Success
import com.gardarel.repositories.network.listing.ListingDraft
import com.gardarel.repositories.network.listing.ListingRepository
import com.gardarel.utils.abtest.RemoteConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class LQPreStartPresenter @Inject constructor(
    val listingRepository: ListingRepository,
    val remoteConfigRepository: RemoteConfigRepository,
    val logger: NeighborLogger
) : ViewModel() {
    /**
     * Row models for the list. Data class equality also compares the click lambdas, so rows from
     * two separate loads are not equal even when their data matches.
     */
    sealed class PreStartRow {

        data class PageHeaderRow(val textRes: Int) : PreStartRow()

        data class SectionHeaderRow(val textRes: Int) : PreStartRow()

        /**
         * coverImageUrl can be null here, unlike PublishedListingRow, which always gets a fallback
         * URL.
         */
        data class DraftRow(
            val listingDraft: ListingDraft,
            val title: String,
            val coverImageUrl: String?,
            val clickAction: (ListingDraft) -> Unit
        ) : PreStartRow()

        data class CTAButtonRow(
            val textRes: Int,
            val iconRes: Int,
            val clickAction: () -> Unit
        ) : PreStartRow()

        data class PublishedListingRow(
            val listing: Listing,
            val title: String,
            val showAddress: Boolean,
            val coverImageUrl: String,
            val clickAction: (Listing) -> Unit
        ) : PreStartRow()

        data class RetryRow(
            val message: String,
            val retryAction: () -> Unit
        ) : PreStartRow()
    }

    /**
     * Set to Loading by duplicateListing, then to Success or ErrorResource once the repository
     * call returns.
     */
    val duplicatedListing = MutableLiveData<Resource<Listing>>()

    /**
     * Only ever holds Loading or Success. Fetch failures appear as a RetryRow inside a Success
     * list, not as an ErrorResource.
     */
    val items = MutableLiveData<Resource<List<PreStartRow>>>()

    /**
     * forceUpdate is false on first display and true when called from a RetryRow, so retries ask
     * the repository to skip its cache.
     */
    private fun loadPage(forceUpdate: Boolean = false) {
        items.value = Loading()
        viewModelScope.launch {
            val rows = prepareRows(forceUpdate)
            items.value = Success(rows)
        }
    }

    /**
     * The drafts and listings fetches run one after the other. Both results are checked before any
     * row is built.
     */
    private suspend fun prepareRows(forceUpdate: Boolean): List<PreStartRow> {
        val preStartRows = mutableListOf<PreStartRow>()
        val draftsListingsResourceResponse = listingRepository.getMyDrafts(
            refreshCache = forceUpdate
        )
        val ownedListingsResourceResponse = listingRepository.getCurrentUserListings(
            forceRefresh = forceUpdate, isReservation = false
        )

        // When either fetch fails, only a retry row is shown. A drafts error takes precedence over
        // a listings error, and if neither result is an ErrorResource the page is left empty.
        if (draftsListingsResourceResponse !is Success || ownedListingsResourceResponse !is Success) {
            if (draftsListingsResourceResponse is ErrorResource<*>) {
                preStartRows.add(
                    PreStartRow.RetryRow(draftsListingsResourceResponse.message) {
                        loadPage(true)
                    }
                )
                return preStartRows
            }
            if (ownedListingsResourceResponse is ErrorResource<*>) {
                preStartRows.add(
                    PreStartRow.RetryRow(ownedListingsResourceResponse.message) {
                        loadPage(true)
                    }
                )
            }
            return preStartRows
        }
        // With no drafts and no listings, the fresh-listing event fires right away and items
        // becomes an empty Success list.
        if (draftsListingsResourceResponse.data.isEmpty() && ownedListingsResourceResponse.data.isEmpty()
        ) {
            startListingCreationForFreshListing()
            return preStartRows
        }

        //single call to fetch listing metadata for all listings, drafts
        val listingAndDraftIds = draftsListingsResourceResponse.data.mapNotNull { it.id?.toInt() }.plus(
            ownedListingsResourceResponse.data.map { it.id }
        )
        // A failed metadata call has null data, which becomes an empty map, so titles are built
        // without an other-storage name. If a listingId appears twice, associate keeps the last
        // value.
        val listingOtherStorageTypeNames = listingRepository.getMultipleListingMetadataItems(listingAndDraftIds, forceUpdate)
            .data
            .orEmpty()

            .filter { it.key == ListingMetadataKey.OtherStorageTypeName.paramValue }
            .associate { it.listingId to it.value }

        // Row order is page header, create button, then the drafts section, then the listings
        // section.
        preStartRows.add(PreStartRow.PageHeaderRow(R.string.how_would_you_like_to_start))

        preStartRows.add(
            PreStartRow.CTAButtonRow(R.string.create_a_new_listing, R.drawable.ic_plus) {
                startListingCreationForFreshListing()
            }
        )

        preStartRows.addAll(
            prepareDraftRows(draftsListingsResourceResponse.data, listingOtherStorageTypeNames)
        )

        preStartRows.addAll(
            prepareListingRows(ownedListingsResourceResponse.data, listingOtherStorageTypeNames)
        )

        return preStartRows
    }

    private fun prepareListingRows(listings: List<Listing>, listingOtherStorageTypeNames: Map<Int, String?>): MutableList<PreStartRow> {
        val listingRows = mutableListOf<PreStartRow>()
        if (listings.isNotEmpty()) {

            listingRows.add(PreStartRow.SectionHeaderRow(R.string.duplicate_a_listing))

            // Addresses are shown only when at least two distinct non-null addresses exist.
            // take(2) stops after the second one. For example, [A, A, null] gives false and [A, B]
            // gives true.
            val showAddress = listings.asSequence().mapNotNull { it.address }.distinct().take(2).toList().size > 1

            // Metadata is looked up by the listing's Int id, the same key used when the map was
            // built.
            listings.forEach { listing ->
                val finePrintTitle = autoGenerateListingTitle(listing.length, listing.width, listing.storageTypeLabel, listingOtherStorageTypeNames[listing.id])
                listingRows.add(
                    PreStartRow.PublishedListingRow(
                        listing,
                        finePrintTitle,
                        showAddress,
                        listing.photos?.firstOrNull()?.url ?: "https://images.example/img/defaultListingImageV2.png"
                    ) {
                        // A tap only asks the view to confirm. Duplication itself happens in
                        // duplicateListing.
                        promptDuplicateListingConfirmation.value = it
                    }
                )
            }
        }
        return listingRows
    }

    private fun prepareDraftRows(drafts: List<ListingDraft>, listingOtherStorageTypeNames: Map<Int, String?>): MutableList<PreStartRow> {
        val draftRows = mutableListOf<PreStartRow>()

        if (drafts.isNotEmpty()) {
            draftRows.add(PreStartRow.SectionHeaderRow(R.string.finish_a_draft))

            // The draft id is narrowed with toInt() so it matches the map keys built in
            // prepareRows.
            drafts.forEach { draft ->
                val finePrintTitle = autoGenerateListingTitle(draft.length, draft.width, draft.storageType, draft.id?.let { listingOtherStorageTypeNames[it.toInt()] })
                draftRows.add(
                    PreStartRow.DraftRow(
                        draft,
                        finePrintTitle,
                        draft.photos?.firstOrNull()?.url
                    ) {
                        // Drafts without an id ignore clicks. The source component is set before
                        // the navigation event, so the logger already has it when the flow starts.
                        val draftId = it.id
                        if (draftId != null) {
                            logger.setSourceComponent("draft")
                            launchListingCreationFlowForExistingDraft.value = draftId
                        }
                    }
                )
            }
        }
        return draftRows
    }

    /**
     * LiveEvent delivers each value once, so navigation does not replay when an observer
     * reattaches after a configuration change.
     */
    val launchListingCreationFlowForFreshListing = LiveEvent<Boolean>()
    val promptDuplicateListingConfirmation = LiveEvent<Listing>()

    private fun startListingCreationForFreshListing() {
        logger.setSourceComponent("new")
        launchListingCreationFlowForFreshListing.value = true
    }

    val launchListingCreationFlowForExistingDraft = LiveEvent<Long>()

    /**
     * On success the event is logged and the first listing in the returned list is posted as the
     * duplicate.
     */
    fun duplicateListing(listing: Listing) {
        duplicatedListing.value = Loading()
        viewModelScope.launch {
            val dupedListing = listingRepository.duplicateListing(listing.id)

            // Any result other than Success or ErrorResource leaves duplicatedListing at Loading.
            if (dupedListing is Success) {
                logger.setSourceComponent("duplicate")
                logger.logEvent(StartEvent.StartListingCreationFlow(listing.id.toLong()), true)
                duplicatedListing.value = Success(dupedListing.data.first())
            } else if (dupedListing is ErrorResource<*>) {
                duplicatedListing.value = ErrorResource(dupedListing.message)
            }
        }
    }

    /**
     * Performs a non-forced load. Calling it again reloads the page from the repository's cache.
     */
    fun onViewCreated() {
        loadPage()
    }
}
