/*
 * Flips the quick move-in flag in the ValreBex view model's bundle and writes back a copy updated
 * through an InquiryEvent.
 */
package valrebex

import com.gardarel.listings.questionnaire.valrebex.ValreBexViewModel

private class ToggleValreBexLambda(
    private val viewModel: ValreBexViewModel
) : Function0<Unit> {
    override fun invoke() {
        val oldState = viewModel.bundleDataAlias.value
        // A missing alias bundle or state counts as false, so the first toggle sets true.
        val state = oldState?.lqState?.enableQuickMoveIn ?: false
        val newState = !state
        val oldBundle = viewModel.bundleData.value
        viewModel.bundleData.value = oldBundle?.copyWithLQStateUpdate(InquiryEvent(newState))
    }

}
