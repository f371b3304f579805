package com.gardarel.checkout.protectionplan

/**
 * Second dialog callback for this preview. It does nothing, so clicks have no effect.
 */
internal object AreYouSureDialogBoxPreviewAction2 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
