/*
 * Turns listing variations grouped by address into display rows and per-variation option menus,
 * and routes row interactions to callbacks supplied by the caller. buildAddressRows walks each
 * address group and emits a header row. For expanded headers only, it appends one row per
 * variation built by variationRow, followed by an error or loading row. Each variation row's
 * option menu comes lazily from actionsFor. Expansion, selection and in-progress ids are passed in
 * on every build, and each change is reported back as a new set through a callback rather than
 * being changed in place.
 */
package app.listing

import android.content.res.Resources
import app.analytics.Logger
import app.listing.AddressRow.StatusBadge
import app.listing.DraftOption.CompleteDraftOption
import app.listing.DraftOption.DeactivateSingleVariationOption
import app.listing.DraftOption.DeleteSingleVariationOption
import app.listing.DraftOption.EditSingleVariationOption
import app.listing.DraftOption.ReactivateSingleVariationOption
import app.listing.DraftOption.RemoveSingleVariationOption
import app.listing.DraftOption.ShareSingleVariationOption
import app.listing.DraftOption.SplitSingleVariationOption
import app.listing.DraftOption.ViewSingleVariationDetailsOption
import app.navigation4.TabState
import app.review.ErrorResource
import app.review.Loading
import app.review.Resource
import com.gardarel.js.R
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingVariation
import com.gardarel.repositories.network.listing.ListingStorageType
import com.gardarel.repositories.network.listing.VariationsGroupedByAddressResponse

/**
 * Uses resources for the no-address title and subTab to decide whether reservation quantities
 * show. NavigateHomeLambda reaches the logger through this provider.
 */
class VariationActionsProvider(
    val resources: Resources,
    val logger: Logger,
    val subTab: TabState.TabFilter.ListingFilter,
    onSubtabChanged: (String?) -> Unit,
    onStatusFiltersChanged: (Set<String>) -> Unit,
    onAction: (DraftOption) -> Unit,
    onSelectVariations: (Set<Int>) -> Unit,
    onNavigate: (VariationsAction) -> Unit,
    onError: (String) -> Unit,
    onBooleanChanged: (Boolean) -> Unit
) {
    /**
     * The callbacks are re-exposed as properties; ActionDispatchLambda and NavigateHomeLambda call
     * onAction and onNavigate through them.
     */
    val onSubtabChanged = onSubtabChanged
    val onStatusFiltersChanged = onStatusFiltersChanged
    val onAction = onAction
    val onSelectVariations = onSelectVariations
    val onNavigate = onNavigate
    val onError = onError
    val onBooleanChanged = onBooleanChanged

    val cache = LinkedHashMap<Any, Any>()

    /**
     * Maps a variation status string to its badge. Statuses missing here, such as Published, give
     * a null badge in variationRow.
     */
    val pairedStatuses: Map<String, StatusBadge> =
        mapOf(
            Pair(
                first = "Draft",
                second = StatusBadge.Draft
            ),
            Pair(
                first = "Review Rejected",
                second = StatusBadge.ReviewRejected
            ),
            Pair(
                first = "Review Pending",
                second = StatusBadge.ReviewPending
            ),
            Pair(
                first = "Archived",
                second = StatusBadge.Archived
            )
        )

    /**
     * Builds the option menu for one variation, chosen by status. For example, a Published
     * variation with id 42 that cannot split and has a reservation gets View, Share and Edit only.
     */
    fun actionsFor(variation: ListingVariation): List<DraftOption> {
        // A variation without an id gets no options, since every option needs one.
        val variationId = variation.id ?: return emptyList()
        // Draft offers Complete and Delete without further checks. For Published, Split and Remove
        // pass through takeIf and are dropped by listOfNotNull when their checks fail.
        return when (variation.status) {
            "Draft" -> listOf(
                CompleteDraftOption(variationId),
                DeleteSingleVariationOption(variationId)
            )
            "Published" -> listOfNotNull(
                ViewSingleVariationDetailsOption(variationId),
                ShareSingleVariationOption(variationId),
                EditSingleVariationOption(variationId, variation.quantity),
                SplitSingleVariationOption(variationId).takeIf { variation.canSplitOutSingleListing() },
                RemoveSingleVariationOption(variationId).takeIf { !variation.hasAtLeastOneReserved() }
            )
            else -> listOfNotNull(
                EditSingleVariationOption(variationId, variation.quantity),
                ReactivateSingleVariationOption(variationId).takeIf { variation.canBeReactivated() },
                when {
                    // For other statuses, the first matching branch wins. Remove is offered when
                    // both deletion and deactivation are allowed; otherwise Delete, then
                    // Deactivate, and if neither applies, no third option.
                    variation.canBeDeleted() && variation.canBeDeactivated() -> RemoveSingleVariationOption(
                        variationId
                    )
                    variation.canBeDeleted() -> DeleteSingleVariationOption(variationId)
                    variation.canBeDeactivated() -> DeactivateSingleVariationOption(variationId)
                    else -> null
                }
            )
        }
    }

    /**
     * The rows of the subtab: a header per address and, under each expanded header, the rows of
     * its loaded variations (a loading row while its next page loads, an error row when it failed).
     */
    fun buildAddressRows(
        result: Resource<VariationsGroupedByAddressResponse>,
        toggledHeaders: Set<String>,
        features: List<ListingFeatureType>,
        storageTypes: List<ListingStorageType>,
        selectedIds: Set<Int>,
        inProgress: List<Int>,
        variationMap: Map<String, Resource<VariationsGroupedByAddressResponse.ListingVariationPage>>,
        isBulkEditing: Boolean?,
        layout: AddressRow.RowLayout,
    ): List<AddressRow> {
        // A null data payload yields an empty list. The index only feeds isFirst, so only the
        // first header is marked as first.
        val rows = ArrayList<AddressRow>()
        result.data?.pageItems.orEmpty().forEachIndexed { index, header ->
            val key = header.address.toString()
            // The key is header.address.toString(), so every group with a null address gets the
            // key "null" and shares one expansion state and one page entry.
            val pageRes = variationMap[key]
            // A loaded page for the key replaces the group's embedded page. The embedded page is
            // used when the map has no entry for the key or its data is null.
            val variations = pageRes?.data?.page ?: header.page
            // listingCount counts the chosen variations, so it follows the loaded page once one is
            // present.
            val isExpanded = key in toggledHeaders
            // The toggle captures isExpanded and toggledHeaders from this build. For example, with
            // {A} expanded, toggling A sends {} and toggling B sends {A, B}, both through
            // onStatusFiltersChanged.
            rows += AddressRow.AddressHeaderRow(
                key = key,
                listingCount = variations.size,
                title = header.address ?: resources.getString(R.string.no_address_specified),
                variationAddress = header.address,
                isExpanded = isExpanded,
                isFirst = index == 0,
                showListingCount = true,
                onLongPress = { onSubtabChanged(it) },
                onExpansionToggled = {
                    onStatusFiltersChanged(if (isExpanded) toggledHeaders - key else toggledHeaders + key)
                },
            )
            // A collapsed header contributes only its own row.
            if (!isExpanded) return@forEachIndexed
            // A null isBulkEditing is treated as false.
            variations.forEach { rows += variationRow(key, it, features, storageTypes, selectedIds, inProgress, isBulkEditing == true, layout) }
            when {
                // After the variation rows there is at most one trailing row. An error row's
                // callback passes the key to onError, and a Loading state adds a loading row. Any
                // other state, or no map entry, adds nothing.
                pageRes is ErrorResource<*> -> rows += AddressRow.VariationErrorRow(key) { onError(key) }
                pageRes is Loading<*> -> rows += AddressRow.LoadingMoreVariationsRow
            }
        }
        return rows
    }

    /**
     * Builds the row for one variation. A busy id disables the row, its checkbox and its options,
     * and shows a progress indicator.
     */
    private fun variationRow(
        key: String,
        variation: ListingVariation,
        features: List<ListingFeatureType>,
        storageTypes: List<ListingStorageType>,
        selectedIds: Set<Int>,
        inProgress: List<Int>,
        isBulkEditing: Boolean,
        layout: AddressRow.RowLayout,
    ): AddressRow.VariationRow {
        // A null id makes the row neither busy nor selected, gives a listKey ending in "/null",
        // and turns clicks and long presses into no-ops.
        val id = variation.id
        val busy = id != null && id in inProgress
        val selected = id != null && id in selectedIds
        // monthlyPrice rounds to whole dollars and uses 0.0 when no price is set; for example,
        // 1234.56 becomes "$1235". Each feature type becomes a cell marked present when the
        // variation's features contain its paramValue.
        return AddressRow.VariationRow(
            listKey = "$key/$id",
            variationId = id,
            photoUrl = variation.photos?.firstOrNull()?.mUrl,
            title = variation.listingName ?: variation.storageType.orEmpty(),
            desc = variation.summary,
            monthlyPrice = "$" + String.format("%.0f", variation.monthlyPriceDollars ?: 0.0),
            firstMonthDiscount = variation.firstMonthDiscount == true,
            isSmartPriceEnabled = variation.meltaFenEnabled == true,
            isValreBex = false,
            quantity = variation.quantity,
            showReservationQuantity = subTab is TabState.TabFilter.ListingFilter.PublishedListingsFilter,
            showQuantity = true,
            reservedQuantity = variation.reservedQuantity,
            featureCells = features.map { AddressRow.FeatureCell(it.iconUrl, variation.features?.contains(it.paramValue) == true) },
            isCheckboxVisible = isBulkEditing,
            isCheckboxEnabled = !busy,
            isCheckboxSelected = selected,
            isDisabled = busy,
            layout = layout,
            primaryButtonData = null,
            enableOptions = !busy,
            showProgressIndicator = busy,
            statusBadge = pairedStatuses[variation.status],
            storageTypeIconUrl = storageTypes.firstOrNull { it.name == variation.storageType }?.iconUrl,
            onClicked = {
                if (id != null) {
                    // In bulk editing, a click toggles the id in the selection; for example, with
                    // {3} selected, clicking 3 sends {}. Otherwise the click dispatches the
                    // details option for the id.
                    if (isBulkEditing) onSelectVariations(if (selected) selectedIds - id else selectedIds + id)
                    else onAction(DraftOption.ViewSingleVariationDetailsOption(id))
                }
            },
            onLongPress = {
                if (id != null) {
                    // A long press reports true through onBooleanChanged before adding the id to
                    // the selection. Adding an id that is already selected leaves the set
                    // unchanged.
                    onBooleanChanged(true)
                    onSelectVariations(selectedIds + id)
                }
            },
            getAvailableOptions = { actionsFor(variation) },
            onOptionMenuClicked = onAction,
            onViewReservationsClicked = { onNavigate(VariationsAction.OpenReservationsTab) },
        )
    }
}
