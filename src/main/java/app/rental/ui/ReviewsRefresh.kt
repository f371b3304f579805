/*
 * Reloads available prompts in every mode, and reloads posted reviews only in host mode, passing
 * both flags through.
 */
package app.rental.ui

private fun refreshReviews(
  viewModel: ReviewPromptsViewModel,
  forceReload: Boolean,
  animate: Boolean,
) {
  viewModel.loadAvailablePrompts(forceReload = forceReload, animate = animate)
  if (viewModel.screenMode == ReviewPromptsViewModel.ScreenMode.HostMode) {
    viewModel.loadPostedReviews(forceReload = forceReload, animate = animate)
  }
}
