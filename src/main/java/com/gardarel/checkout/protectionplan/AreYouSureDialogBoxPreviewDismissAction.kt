package com.gardarel.checkout.protectionplan

/**
 * Dismiss callback of the dialog in this preview. It does nothing, so clicks have no effect.
 */
internal object AreYouSureDialogBoxPreviewDismissAction : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
