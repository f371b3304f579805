/*
 * Resets the workflow by cleaning up the current state and restarting at Start(0).
 */
package app.governmentid

import app.workflow.StateAction

object ResetAction : (StateAction.Updater) -> Unit {

    override fun invoke(scope: StateAction.Updater) {
        (scope.state as GovernmentIdState).cleanUp()
        scope.state = GovernmentIdState.Start(0)
    }
}
