package com.gardarel.checkout.protectionplan

/**
 * Next button click action of the screen state. It does nothing.
 */
internal object StatesGroupScreenPreviewNextButtonAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
