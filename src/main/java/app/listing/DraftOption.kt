/*
 * Lists the actions that can be offered for draft variations, each holding the variation id or ids
 * it targets. Editing, reactivation, deactivation, deletion and removal come in single and
 * multiple forms, while completion, sharing, splitting and viewing details exist only for one
 * variation. As data classes, options of the same type with equal ids compare equal.
 */
package app.listing

/**
 * Each subclass fixes its category in its constructor call, so all instances of one subclass share
 * the same category.
 */
sealed class DraftOption(val category: DraftOptionCategory) {
    data class CompleteDraftOption(val variationId: Int) : DraftOption(DraftOptionCategory.Completion)
    data class EditSingleVariationOption(val variationId: Int, val quantity: Int?) : DraftOption(DraftOptionCategory.Editing)
    /**
     * Id lists are not checked here, so they may be empty or repeat ids.
     */
    data class EditMultipleVariationsOption(val variationIds: List<Int>) : DraftOption(DraftOptionCategory.Editing)
    data class ReactivateSingleVariationOption(val variationId: Int) : DraftOption(DraftOptionCategory.Reactivation)
    data class ReactivateMultipleVariationsOption(val variationIds: List<Int>) : DraftOption(DraftOptionCategory.Reactivation)
    data class DeactivateSingleVariationOption(val variationId: Int) : DraftOption(DraftOptionCategory.Management)
    data class DeactivateMultipleVariationsOption(val variationIds: List<Int>) : DraftOption(DraftOptionCategory.Management)
    data class DeleteSingleVariationOption(val variationId: Int) : DraftOption(DraftOptionCategory.Management)
    data class DeleteMultipleVariationsOption(val variationIds: List<Int>) : DraftOption(DraftOptionCategory.Management)
    data class ShareSingleVariationOption(val variationId: Int) : DraftOption(DraftOptionCategory.Booking)
    data class SplitSingleVariationOption(val variationId: Int) : DraftOption(DraftOptionCategory.Payments)
    data class RemoveSingleVariationOption(val variationId: Int) : DraftOption(DraftOptionCategory.Management)
    data class RemoveMultipleVariationsOption(val variationIds: List<Int>) : DraftOption(DraftOptionCategory.Management)
    data class ViewSingleVariationDetailsOption(val variationId: Int) : DraftOption(DraftOptionCategory.View)
}
