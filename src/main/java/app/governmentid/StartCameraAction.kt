/*
 * Callback that, when invoked, emits a workflow action which advances the captured Waiting state
 * through ActionSetter. The store is fixed at construction, so the emitted action works from that
 * state rather than from whatever state is current when it runs.
 */
package app.governmentid

import app.workflow.ActionFactory
import app.workflow.StatefulFlow

class StartCameraAction(
    val actionScope: StatefulFlow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderScope,
    val scope: GovernmentIdWorkflow,
    val store: GovernmentIdState) : () -> Unit {

    override fun invoke() {
        actionScope.actionSink().emit(
            ActionFactory.workflowAction(scope,
                ActionSetter(store))
        )
    }
}
