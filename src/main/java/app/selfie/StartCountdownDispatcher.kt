/*
 * Ignores its Unit argument and returns a StartCountdownAction for the stored countdown, built
 * against the view model.
 */
package app.selfie

import app.workflow.ActionFactory

class StartCountdownDispatcher(
  val store: HomepageViewModel,
  val countdown: SelfieState.Countdown
) : (Unit) -> Any {
  override fun invoke(it: Unit): Any {
    val action = StartCountdownAction(countdown)
    return ActionFactory.create(store, action)
  }
}
