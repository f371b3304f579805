package com.gardarel.checkout.protectionplan

/**
 * Learn-more action of the screen state's info dialog. It does nothing.
 */
internal object StatesGroupScreenPreviewLearnMoreAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
