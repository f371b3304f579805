/*
 * Builds the parameter list for a CompleteEditListingEvent from the staged variations and the view
 * model's current variations, logs it, then either reloads listings or shows a toast. The save use
 * case derives metadata and edit updates from the same staged list and id map. Their fields become
 * string pairs in a fixed order: metadata, edit fields, quantity, then the selection summary.
 * After logging, the sorted current variations are compared with the sorted staged ones to choose
 * what happens next.
 */
package app.listing2

import androidx.lifecycle.viewModelScope
import app.analytics.events.AnalyticsEvent
import app.listing.addEventParam
import com.gardarel.listings.variation.ListingVariationViewModel
import com.gardarel.listings.variation.LoadListingsCoroutine
import kotlinx.coroutines.launch

class AnalyticsEventBuilder(
    private val viewModel: ListingVariationViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Missing LiveData values fall back to empty collections, so the use case always receives
        // non-null inputs.
        val map = viewModel.variationsByIdLive.value ?: emptyMap()
        val staged = viewModel.stagedVariations.value ?: emptyList()
        val useCase = viewModel.saveUseCase
        val metadataUpdates = useCase.buildMetadataUpdates(staged, map)
        val editUpdate = useCase.buildEditUpdate(staged, map)

        val updates = mutableListOf<Pair<String, String?>>()
        // Metadata values may be null and are kept as null in the pair rather than dropped.
        for (metadata in metadataUpdates) {
            updates.add(Pair(metadata.key, metadata.value))
        }

        // Edit fields are collected separately and appended after every metadata pair. Only fields
        // that are non-null in the edit update reach addEventParam.
        val editMap = mutableListOf<Pair<String, String>>()
        editUpdate.address?.let { addEventParam("address", it, editMap) }
        editUpdate.canStoreVehicle?.let { addEventParam("can_store_vehicle", it.toString(), editMap) }
        editUpdate.canStoreItems?.let { addEventParam("can_store_items", it.toString(), editMap) }
        editUpdate.city?.let { addEventParam("city", it, editMap) }
        editUpdate.exposure?.let { addEventParam("exposure", it, editMap) }
        editUpdate.latitude?.let { addEventParam("latitude", it.toString(), editMap) }
        editUpdate.length?.let { addEventParam("length", it.toString(), editMap) }
        editUpdate.listingName?.let { addEventParam("listing_name", it, editMap) }
        editUpdate.longitude?.let { addEventParam("longitude", it.toString(), editMap) }
        editUpdate.monthlyPriceDollars?.let { addEventParam("monthly_price", it.toString(), editMap) }
        // Both photo keys carry the same number, the photo list size; three photos give "3" for
        // each.
        editUpdate.photos?.let {
            addEventParam("photos", it.size.toString(), editMap)
            addEventParam("numPhotosAdded", it.size.toString(), editMap)
        }
        editUpdate.postalCode?.let { addEventParam("postal_code", it, editMap) }
        editUpdate.state?.let { addEventParam("state", it, editMap) }
        editUpdate.storageType?.let { addEventParam("storage_type", it, editMap) }
        editUpdate.street1?.let { addEventParam("street1", it, editMap) }
        editUpdate.street2?.let { addEventParam("street2", it, editMap) }
        editUpdate.summary?.let { addEventParam("summary", it, editMap) }
        editUpdate.width?.let { addEventParam("width", it.toString(), editMap) }
        editUpdate.status?.let { addEventParam("status", it, editMap) }
        editUpdate.addressType?.let { addEventParam("address_type", it, editMap) }
        updates.addAll(editMap)

        val mode = viewModel.mode
        // This is read again without the empty fallback, so the summary pairs below can hold the
        // text "null" when there is no staged list.
        val stagedValues = viewModel.stagedVariations.value
        if (mode == ListingVariationViewModel.Mode.EditMode) {
            // Quantity is only reported when exactly one variation is being edited
            if (stagedValues != null && stagedValues.size == 1) {
                // If the single variation has no quantity, Kotlin's toString on null sends the
                // text "null".
                val quantity = stagedValues.firstOrNull()?.quantity
                addEventParam("quantity", quantity.toString(), updates)
            }
        }

        val isSplit = mode == ListingVariationViewModel.Mode.SplitSingleListingMode
        // These summary pairs are added directly rather than through addEventParam.
        updates.add(Pair("isSingleListingEdit", isSplit.toString()))
        // A missing staged list yields the text "null" here, not "0".
        updates.add(Pair("numVariationsSelected", stagedValues?.size.toString()))

        var totalQuantity = 0
        // Null quantities count as zero, so quantities 3, null and 2 give "5".
        for (variation in stagedValues ?: emptyList()) {
            totalQuantity += variation.quantity ?: 0
        }
        updates.add(Pair("numListingsSelected", totalQuantity.toString()))

        val firstVar = stagedValues?.firstOrNull()
        // Only the first staged variation's restrictions and flags are reported. Keys are written
        // with the list's toString, such as "[a, b]", or as "null" when there is no first
        // variation or no restrictions.
        val restrictions = firstVar?.storageRestrictions?.map { option -> option.key }
        updates.add(Pair("restrictions", restrictions.toString()))

        val firstMonthDiscount = firstVar?.firstMonthDiscount
        updates.add(Pair("hasFirstMonthDiscount", firstMonthDiscount.toString()))
        val enableQuickMoveIn = firstVar?.enableQuickMoveIn
        updates.add(Pair("hasValreBex", enableQuickMoveIn.toString()))

        val event = AnalyticsEvent.CompleteEditListingEvent(updates)
        viewModel.logger.logEvent(event, false)

        // The id map is read again here, after logging, instead of reusing the map taken at the
        // start.
        val resultMap = viewModel.variationsByIdLive.value ?: emptyMap()
        // Both sides are sorted before comparison, so a difference in order alone does not count.
        // List equality then compares the elements pairwise with their equals.
        val ids = resultMap.values.sortedWith(VariationIdComparator())
        val newStaged = viewModel.stagedVariations.value ?: emptyList()
        val newIds = newStaged.sortedWith(VariationIdSorter())

        // Any difference launches LoadListingsCoroutine in the view model's scope. Identical
        // contents only emit a ToastMessage event.
        if (newIds != ids) {
            viewModel.viewModelScope.launch(block = LoadListingsCoroutine(viewModel))
        } else {
            viewModel.events.l(ListingVariationViewModel.Event.ToastMessage())
        }
    }
}
