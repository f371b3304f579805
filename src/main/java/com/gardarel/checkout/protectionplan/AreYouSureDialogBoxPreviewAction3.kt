package com.gardarel.checkout.protectionplan

/**
 * Third dialog callback for this preview. It does nothing, so clicks have no effect.
 */
internal object AreYouSureDialogBoxPreviewAction3 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
