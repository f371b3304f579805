/*
 * Forwards each invocation to the action of the given ErrorContent.
 */
package app.selfie

class ErrorActionCallback(
  val owner: HomepageViewModel.ErrorState.ErrorContent
) : () -> Unit {
  override fun invoke() {
    owner.action()
  }
}
