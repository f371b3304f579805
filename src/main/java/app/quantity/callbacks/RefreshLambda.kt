/*
 * Triggers save-and-exit on the quantity screen's shared view model on every invocation, whatever
 * Boolean it receives.
 */
package app.quantity.callbacks

import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment

@Suppress("NOTHING_TO_INLINE")
class RefreshLambda(private val fragment: LQQuantityFragment) : Function1<Boolean, Unit> {
    override fun invoke(refresh: Boolean) {
        with(fragment) {
            sharedViewModel.onSaveAndExitClicked()
        }
    }
}
