/*
 * When invoked, forwards to the parent's back-navigation request.
 */
package app.governmentid

class ForwardCallbackLambda(
  val parent: StepWorkflow.Screen.Output,
) : Function0<Unit> {
  override fun invoke() {
    parent.onBackNavigateRequested()
  }
}
