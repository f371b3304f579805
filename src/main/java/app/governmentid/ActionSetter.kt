/*
 * Replaces the workflow state with the Waiting state's next(null); the captured store must be
 * Waiting or the cast throws.
 */
package app.governmentid

import app.workflow.StateAction

class ActionSetter(val store: GovernmentIdState) : (StateAction.Updater) -> Unit {

    override fun invoke(scope: StateAction.Updater) {
        scope.state = (store as GovernmentIdState.Waiting).next(null)
    }
}
