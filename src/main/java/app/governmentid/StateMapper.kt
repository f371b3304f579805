/*
 * Turns a capture runner event into a named workflow action bound to the given workflow. A
 * Captured event becomes an UpdateCaptureResultAction built from the stored state and the event.
 * Aborted becomes a PendingStateUpdater, which only changes a Capture state whose status is 3.
 */
package app.governmentid

import app.workflow.ActionFactory
import app.workflow.NamedAction

class StateMapper(
    val scope: GovernmentIdWorkflow,
    val store: GovernmentIdState) : (CaptureRunner.Event) -> NamedAction
{
    override fun invoke(event: CaptureRunner.Event): NamedAction {
        // Both branches use the state passed in at construction, not the live workflow state at
        // the time the action runs.
        return when (event) {
            is CaptureRunner.Event.Captured -> {
                ActionFactory.workflowAction(
                    scope,
                    UpdateCaptureResultAction(
                        store,
                        event
                    )
                )
            }
            CaptureRunner.Event.Aborted -> {
                ActionFactory.workflowAction(
                    scope,
                    PendingStateUpdater(store)
                )
            }
        }
    }
}
