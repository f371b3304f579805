/*
 * Sets the action scope's state to a copy of the captured source with its names replaced.
 */
package app.inquiry.generic

import app.governmentid.StepState
import app.workflow.ActionScope

internal class SetNamesAction(
	private val source: StepState.Source,
	private val names: List<String>,
) : (ActionScope<*, StepState, *, *>) -> Unit {
	override fun invoke(scope: ActionScope<*, StepState, *, *>) {
		scope.state = source.copy(names = names)
	}
}
