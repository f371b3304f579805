/*
 * Moves a Capture state from status 3 to status 2 and leaves any other status unchanged; the store
 * must be a Capture state or the cast throws.
 */
package app.governmentid

import app.workflow.StateAction

class PendingStateUpdater(val store: GovernmentIdState) :
    (StateAction.Updater) -> Unit {

    override fun invoke(scope: StateAction.Updater) {
        val state = store as GovernmentIdState.Capture
        if (state.status == 3) {
            scope.state = state.copy(status = 2)
        }
    }
}
