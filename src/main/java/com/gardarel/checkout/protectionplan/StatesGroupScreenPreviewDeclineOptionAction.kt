package com.gardarel.checkout.protectionplan

/**
 * Decline option click action of the screen state. It does nothing.
 */
internal object StatesGroupScreenPreviewDeclineOptionAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
