package app.listing

import android.content.res.Resources
import app.analytics.Logger2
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
import com.gardarel.models.ListingVariation

/**
 * Holds the callbacks for the variations screen and decides which per-variation options are
 * offered.
 */
class VariationActionsProvider(
    val resources: Resources,
    val logger: Logger2,
    val subTab: TabState.TabFilter.ListingFilter,
    onSubtabChanged: (String) -> Unit,
    onStatusFiltersChanged: (Set<String>) -> Unit,
    onAction: (DraftOption) -> Unit,
    onSelectVariations: (Set<Int>) -> Unit,
    onNavigate: (VariationsAction) -> Unit,
    onError: (String) -> Unit,
    onBooleanChanged: (Boolean) -> Unit
) {
    val onSubtabChanged = onSubtabChanged
    val onStatusFiltersChanged = onStatusFiltersChanged
    val onAction = onAction
    val onSelectVariations = onSelectVariations
    val onNavigate = onNavigate
    val onError = onError
    val onBooleanChanged = onBooleanChanged

    val cache = LinkedHashMap<Any, Any>()

    /**
     * Status text to badge; "Published" has no entry here.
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
     * Options follow status: Draft, Published, or anything else.
     */
    fun actionsFor(variation: ListingVariation): List<DraftOption> {
        // A variation without an id gets no options at all.
        val variationId = variation.id ?: return emptyList()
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
                    // Checked first: when deletion and deactivation are both allowed, one Remove
                    // option replaces both, so branch order matters.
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
}
