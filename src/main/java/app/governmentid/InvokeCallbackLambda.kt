/*
 * Reads the owner's callback when invoked, not when built, and then calls it.
 */
package app.governmentid

class InvokeCallbackLambda(
  val owner: CameraScreenState,
) : Function0<Unit> {
  override fun invoke() {
    owner.callback.invoke()
  }
}
