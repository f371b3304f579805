/*
 * Suspending step that hands the selected ids, false and an empty set to the in-progress,
 * bulk-edit and variation-selection holders in that order, then calls refresh with true.
 */
package app.listing

import kotlin.collections.emptySet

class ApplyListSelectionContinuation(
    private val viewModel: ListingsManagementViewModel,
    private val selectedIds: List<Int>
) {
    suspend fun run() {
        viewModel.inProgressIds.l(selectedIds)
        viewModel.bulkEditEnabled.l(false)
        viewModel.selectedVariationIds.l(emptySet())
        viewModel.refresh(true)
    }
}
