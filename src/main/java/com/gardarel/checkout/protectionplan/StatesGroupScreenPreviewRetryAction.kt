package com.gardarel.checkout.protectionplan

/**
 * Retry callback passed as the second argument to StatesGroupScreen itself. It does nothing.
 */
internal object StatesGroupScreenPreviewRetryAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
