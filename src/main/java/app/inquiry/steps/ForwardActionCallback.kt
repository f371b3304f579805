/*
 * Forwards only CallbackAction values to the handler's onAction; every other Action is ignored.
 */
package app.inquiry.steps

class ForwardActionCallback(
  private val handler: StringProvider.Screen.Handler2
) : (Action) -> Unit {

  override fun invoke(action: Action) {
    if (action is Action.CallbackAction) {
      handler.onAction(action)
    }
  }
}
