/*
 * Loads a reservation's metadata and turns any stored vehicle list into editable item boxes, which
 * it publishes on the view model's dmvItems. The "vehicles" metadata entry is parsed as JSON with
 * the view model's list adapter. Each parsed item becomes a box whose callbacks send removals and
 * field edits back to the view model by position. For the other results, a loading result hands
 * dmvItems to setupViewModel, and an error result publishes an ErrorResource with an empty
 * message.
 */
package app.rentals.edit

import app.factory.setupViewModel
import app.review.ErrorResource
import app.review.Loading
import app.review.Success
import com.gardarel.repositories.network.dmvitems.DmvItemInfo
import com.gardarel.rentals.rentalDetails.DmvItemsViewModel
import java.io.IOException

class DmvItemsPresetCoroutine(private val viewModel: DmvItemsViewModel) {
    suspend fun run() {
        when (val metadataRes = viewModel.reservationRepository.getReservationMetadata(viewModel.reservationId, true)) {
            is Success -> {
                // Only the first entry keyed "vehicles" is read. If there is no such entry,
                // dmvValue is null and parsing is skipped.
                val dmvValue = metadataRes.data.firstOrNull { it.key == "vehicles" }?.value
                val presetDmvItems: List<DmvItemInfo>? = dmvValue?.let {
                    // An IOException from parsing is logged with the raw value and yields null, so
                    // the load still completes, with an empty list.
                    try {
                        viewModel.dmvItemListType.fromJson(it)
                    } catch (e: IOException) {
                        viewModel.logger.logDebug("Could not preset dmv item info: $it")
                        null
                    }
                }

                // A null, empty or unparsable preset all produce the same empty mutable list.
                val items: MutableList<DmvItemsViewModel.DmvItemBox> = if (presetDmvItems.isNullOrEmpty()) {
                    mutableListOf()
                } else {
                    // Each box's callbacks capture its index when the box is built. With three
                    // presets, the second box always passes 1 to removeItem and updateItem. Plate
                    // edits go through DmvItemNameUpdater, make edits through
                    // DmvItemDescriptionUpdater, and model, year and color edits through the three
                    // copier classes.
                    presetDmvItems.mapIndexed { index, dmvItemInfo ->
                        DmvItemsViewModel.DmvItemBox(
                            dmvItemInfo = dmvItemInfo,
                            removeButtonAction = {viewModel.removeItem(index) },
                            plateNumberUpdateAction =  {viewModel.updateItem(index, DmvItemNameUpdater(it)) },
                            makeUpdateAction =  {viewModel.updateItem(index, DmvItemDescriptionUpdater(it)) },
                            modelUpdateAction =  {viewModel.updateItem(index, DmvItemEmailCopier(it)) },
                            yearUpdateAction =  {viewModel.updateItem(index, DmvItemPlanCopier(it)) },
                            colorUpdateAction =  {viewModel.updateItem(index, DmvItemAddressCopier(it)) },
                        )
                    }.toMutableList()
                }
                // The whole list is published in one assignment, only after every box has been
                // built.
                viewModel.dmvItems.value = Success(items)
            }

            is Loading -> {
                viewModel.dmvItems.setupViewModel()
            }

            is ErrorResource -> {
                viewModel.dmvItems.value = ErrorResource("")
            }
        }
    }
}
