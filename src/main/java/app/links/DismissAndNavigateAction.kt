/*
 * Reports false to the callback before running the learn-more action, the opposite order from
 * ContinueDismissAction.
 */
package app.links

class DismissAndNavigateAction(val continueActions: ProtectionPlanInfoDialogData, val callback: (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback(false)
        continueActions.learnMoreClickAction()
    }
}
