/*
 * Turns a chosen DraftOption into effects. Results and prompts go out through onEffect, and ids go
 * to the caller's selection, bulk-edit, bulk-deactivate and clear callbacks. Delete, deactivate
 * and remove options do not act immediately: they emit prompt actions whose completion lambdas
 * later call onBulkEdit or onBulkDeactivate, with any null reason or notes turned into empty
 * strings. Variations are looked up in the map passed with each call, so the handler holds nothing
 * beyond its constructor values.
 */
package app.listing

import com.gardarel.models.ListingVariation
import app.links.UrlBuilder
import app.models.ListingReviewStatus

/**
 * Handles user actions from the manage listings menu
 */
class VariationActionHandler(
    val urlHelper: UrlBuilder,
    val tabStatuses: List<ListingReviewStatus>,
    val onSelectionChanged: (List<Int>) -> Unit,
    val onBulkEdit: (List<Int>, String, String) -> Unit,
    val onBulkDeactivate: (List<Int>, String, String) -> Unit,
    val onClear: () -> Unit,
    val onEffect: (VariationsAction) -> Unit
) {

    /**
     * Looks each id up in the map and silently drops ids that are absent. If none are found, or
     * any found variation fails canBeEditedAsVariation, it emits a toast and calls onClear instead
     * of editing. For example, ids [1, 2, 3] with only 1 and 3 in the map, both editable, edits
     * those two.
     */
    fun editVariations(
        ids: List<Int>,
        variationsFlatMap: Map<Int, ListingVariation>
    ) {
        val variations = ids.mapNotNull { variationsFlatMap[it] }

        // Validate all variations can be edited
        if (variations.isEmpty() || !variations.all { it.canBeEditedAsVariation() }) {
            // Show error message
            onEffect(
                VariationsAction.ToastMessage("Some selected variations cannot be edited")
            )
            // The toast is emitted first and onClear runs second, then the early return skips the
            // edit effect.
            onClear()
            return
        }

        // Target statuses are the API values of this handler's tab statuses, kept in tabStatuses
        // order.
        val statusesForNew = tabStatuses.map { action -> action.apiValue }
        onEffect(
            VariationsAction.EditVariations(
                variations = variations,
                targetStatuses = statusesForNew
            )
        )
    }

    /**
     * Handles a DraftOption: routes to edit/prompt/navigation
     */
    fun handleAction(action: DraftOption, variationsFlatMap: Map<Int, ListingVariation>) {
        when (action) {
            is DraftOption.ViewSingleVariationDetailsOption -> {
                // Emits the raw id with no map lookup, so an unknown id still produces the effect.
                onEffect(
                    VariationsAction.SelectedPosition(action.variationId)
                )
            }

            is DraftOption.EditSingleVariationOption -> {
                // A single edit goes through the same validation as a multiple edit, so an id
                // missing from the map produces the toast and onClear.
                editVariations(listOf(action.variationId), variationsFlatMap)
            }

            is DraftOption.EditMultipleVariationsOption -> {
                editVariations(action.variationIds, variationsFlatMap)
            }

            is DraftOption.DeleteSingleVariationOption -> {
                // The single id is wrapped in a list so both delete paths share one prompt. The
                // completion lambda uses the ids the prompt passes back and forwards them to
                // onBulkEdit.
                onEffect(
                    VariationsAction.PromptDeletionReason(listOf(action.variationId)) { ids, reason, notes ->
                        onBulkEdit(ids, reason.orEmpty(), notes.orEmpty())
                    }
                )
            }

            is DraftOption.DeleteMultipleVariationsOption -> {
                onEffect(
                    VariationsAction.PromptDeletionReason(action.variationIds) { ids, reason, notes ->
                        onBulkEdit(ids, reason.orEmpty(), notes.orEmpty())
                    }
                )
            }

            is DraftOption.DeactivateSingleVariationOption -> {
                // Same pattern as deletion, except the prompt's completion forwards to
                // onBulkDeactivate.
                onEffect(
                    VariationsAction.PromptDeactivationReason(listOf(action.variationId)) { ids, reason, notes ->
                        onBulkDeactivate(
                            ids,
                            reason.orEmpty(),
                            notes.orEmpty()
                        )
                    }
                )
            }

            is DraftOption.DeactivateMultipleVariationsOption -> {
                onEffect(
                    VariationsAction.PromptDeactivationReason(action.variationIds) { ids, reason, notes ->
                        onBulkDeactivate(
                            ids,
                            reason.orEmpty(),
                            notes.orEmpty()
                        )
                    }
                )
            }

            is DraftOption.ReactivateSingleVariationOption -> {
                // Reactivation only updates the selection through onSelectionChanged; no prompt or
                // other effect is emitted.
                onSelectionChanged(listOf(action.variationId))
            }

            is DraftOption.ReactivateMultipleVariationsOption -> {
                onSelectionChanged(action.variationIds)
            }

            is DraftOption.ShareSingleVariationOption -> {
                // The share path ends with the variation id and is built with an empty set as
                // buildUrl's second argument.
                val shareUrl =
                    urlHelper.buildUrl("/storage-units-near-me/available/${action.variationId}", emptySet())
                onEffect(
                    VariationsAction.PromptShareSheet(shareUrl)
                )
            }

            is DraftOption.RemoveMultipleVariationsOption -> {
                // Emits a choice prompt first. Picking either option emits a second, reason prompt
                // for the ids that option receives, and only that prompt's completion reaches a
                // bulk callback. The inner ids parameter shadows the outer one.
                onEffect(
                    VariationsAction.PromptDeactivateOrDelete(
                        variationIds = action.variationIds,
                        onDeactivateOptionClicked = { ids ->
                            onEffect(VariationsAction.PromptDeactivationReason(ids) { ids, reason, notes ->
                                onBulkDeactivate(ids, reason.orEmpty(), notes.orEmpty())
                            })
                        },
                        onDeleteOptionClicked = { ids ->
                            onEffect(VariationsAction.PromptDeletionReason(ids) { ids, reason, notes ->
                                onBulkEdit(ids, reason.orEmpty(), notes.orEmpty())
                            })
                        }
                    )
                )
            }

            is DraftOption.RemoveSingleVariationOption -> {
                // Identical two-step flow, applied to a one-element list.
                onEffect(
                    VariationsAction.PromptDeactivateOrDelete(
                        variationIds = listOf(action.variationId),
                        onDeactivateOptionClicked = { ids ->
                            onEffect(VariationsAction.PromptDeactivationReason(ids) { ids, reason, notes ->
                                onBulkDeactivate(ids, reason.orEmpty(), notes.orEmpty())
                            })
                        },
                        onDeleteOptionClicked = { ids ->
                            onEffect(VariationsAction.PromptDeletionReason(ids) { ids, reason, notes ->
                                onBulkEdit(ids, reason.orEmpty(), notes.orEmpty())
                            })
                        }
                    )
                )
            }

            is DraftOption.SplitSingleVariationOption -> {
                // Split only happens when the variation is in the map and passes
                // canBeEditedAsVariation. Otherwise nothing is emitted at all, unlike
                // editVariations, which shows a toast.
                val variation = variationsFlatMap[action.variationId]
                if (variation?.canBeEditedAsVariation() == true) {
                    val statusValues = tabStatuses.map { action -> action.apiValue }
                    onEffect(
                        VariationsAction.SplitSingleListing(
                            variation = variation,
                            targetStatuses = statusValues
                        )
                    )
                }
            }

            is DraftOption.CompleteDraftOption -> {
                // Emits ContinueDraft with the variation's draftListingId, not its own id. A
                // missing variation or a null draft id emits nothing.
                val variation = variationsFlatMap[action.variationId]
                val draftId = variation?.draftListingId
                if (draftId != null) {
                    onEffect(
                        VariationsAction.ContinueDraft(draftId = draftId)
                    )
                }
            }
        }
    }
}
