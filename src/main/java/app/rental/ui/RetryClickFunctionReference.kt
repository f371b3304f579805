/*
 * On a retry click, calls refreshAll on the view model with animation turned on.
 */
package app.rental.ui

private class RetryClickFunctionReference(
  private val viewModel: ReviewPromptsViewModel,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.refreshAll(animate = true)
  }
}
