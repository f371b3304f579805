/*
 * Handles action sheet events. A Dismiss makes the app coordinator show a dialog fragment through
 * the activity's fragment manager, and every other event is ignored.
 */
package checkout.flow

import com.gardarel.checkout.ReservationCheckoutFlowActivity

class EventLambda(private val activity: ReservationCheckoutFlowActivity) : (ActionSheetEvent) -> Unit {

    override fun invoke(event: ActionSheetEvent) {
        when (event) {
            ActionSheetEvent.Dismiss -> activity.run {
                appCoordinator.showDialogFragment(supportFragmentManager)
            }
            else -> Unit
        }
    }
}
