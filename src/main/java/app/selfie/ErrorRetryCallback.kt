/*
 * Forwards each invocation to the retry of the given ErrorContent.
 */
package app.selfie

class ErrorRetryCallback(
  val owner: HomepageViewModel.ErrorState.ErrorContent
) : () -> Unit {
  override fun invoke() {
    owner.retry()
  }
}
