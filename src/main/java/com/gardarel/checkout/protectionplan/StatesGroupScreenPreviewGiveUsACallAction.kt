package com.gardarel.checkout.protectionplan

/**
 * Give-us-a-call click action of the screen state. It does nothing.
 */
internal object StatesGroupScreenPreviewGiveUsACallAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
