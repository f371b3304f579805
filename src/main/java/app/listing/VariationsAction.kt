/*
 * Defines the closed set of actions passed to the presenter's onEffect: navigation, toasts,
 * editing and sharing, plus prompts whose function fields hold the callback for the user's answer.
 */
package app.listing

import com.gardarel.models.ListingVariation

/**
 * Being sealed, a when over these actions can be exhaustive without an else branch.
 */
sealed class VariationsAction {
    /**
     * SelectedPosition is a plain class, so two instances with the same position are not equal,
     * unlike the data classes here.
     */
    class SelectedPosition(val position: Int) : VariationsAction()

    /**
     * Data objects get equals and hashCode; toString is overridden to return the bare name.
     */
    data object JumpToTop : VariationsAction() {
        override fun toString(): String {
            return "JumpToTop"
        }
    }
    data object LaunchListingCreationFlow : VariationsAction() {
        override fun toString(): String {
            return "LaunchListingCreationFlow"
        }
    }

    data class JumpToLocationHeader(val locationAddress: String?) : VariationsAction()

    data class ToastMessage(val message: String) : VariationsAction()

    data object OpenReservationsTab : VariationsAction() {
        override fun toString(): String {
            return "OpenReservationsTab"
        }
    }

    data class ContinueDraft(val draftId: Int) : VariationsAction()

    data class SplitSingleListing(
        val variation: ListingVariation,
        val targetStatuses: List<String>,
    ) : VariationsAction()

    data class EditVariations(
        val variations: List<ListingVariation>,
        val targetStatuses: List<String>,
    ) : VariationsAction()

    /**
     * DeactivationReasonHandler and VariationIdsHandler match these two callback types, each
     * receiving the ids back.
     */
    data class PromptDeactivateOrDelete(
        val variationIds: List<Int>,
        val onDeactivateOptionClicked: (List<Int>) -> Unit,
        val onDeleteOptionClicked: (List<Int>) -> Unit,
    ) :
        VariationsAction()

    data class PromptDeactivationReason(
        val variationIds: List<Int>,
        val onDeactivationOptionClicked: (variationIds: List<Int>, checkedReason: String?, customReason: String?) -> Unit,
    ) : VariationsAction()

    data class PromptDeleteConfirmation(
        val variationIds: List<Int>,
        val onDeleteOptionClicked: (variationIds: List<Int>) -> Unit,
    ) : VariationsAction()

    data class PromptDeletionReason(
        val variationIds: List<Int>,
        val onDeleteOptionClicked: (variationIds: List<Int>, checkedReason: String?, customReason: String?) -> Unit,
    ) : VariationsAction()

    data class PromptShareSheet(val message: String) : VariationsAction()
}
