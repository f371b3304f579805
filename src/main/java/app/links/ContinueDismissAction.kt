/*
 * Runs the learn-more action first, then reports false; DismissAndNavigateAction does these in the
 * reverse order.
 */
package app.links

class ContinueDismissAction(val continueActions : ProtectionPlanInfoDialogData, val onContinueResult : (Boolean) -> Unit) : Function0<Unit> {
    override fun invoke() {
        continueActions.learnMoreClickAction()
        onContinueResult(false)
    }
}
