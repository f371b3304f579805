/*
 * Sends a workflow action that replaces the state with a copy of the captured draft whose stopFlow
 * flag is set.
 */
package app.inquiry.generic

import app.governmentid.StepState
import app.governmentid.StepWorkflow
import app.workflow.StateWorkflow
import app.workflow.action

internal class FetchOutputLambda(
	private val outer: StateWorkflow<StepWorkflow.Input, StepState, StepWorkflow.Output, Any>.Scope,
	private val draft: StepState.Draft,
) : () -> Unit {
	override fun invoke() {
		outer.sink.send(action { state = draft.copy(stopFlow = true) })
	}
}
