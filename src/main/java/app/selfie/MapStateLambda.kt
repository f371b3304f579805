/*
 * Turns each capture-flow event into a named action: Dismissed maps to DispatchDismissLambda,
 * Errored to a DispatchErrorLambda carrying that same event.
 */
package app.selfie

import app.events.CaptureFlowEvents.Event
import app.workflow.NamedAction
import app.workflow.ActionFactory

internal class MapStateLambda(
    private val store: HomepageViewModel
) : (Event) -> NamedAction {
    override fun invoke(it: Event): NamedAction = when (it) {
        is Event.Dismissed -> ActionFactory.action(store, DispatchDismissLambda)
        is Event.Errored -> ActionFactory.action(store, DispatchErrorLambda(it))
    }
}
