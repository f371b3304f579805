package com.gardarel.checkout.protectionplan

/**
 * Callback passed as the second argument to StatesGroupScreen itself. It does nothing.
 */
internal object StatesGroupScreenPreviewAction11 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
