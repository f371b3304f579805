package com.gardarel.checkout.protectionplan

/**
 * First dialog callback for this preview. It does nothing, so clicks have no effect.
 */
internal object AreYouSureDialogBoxPreviewAction1 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
