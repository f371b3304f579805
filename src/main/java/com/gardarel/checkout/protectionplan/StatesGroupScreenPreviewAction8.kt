package com.gardarel.checkout.protectionplan

/**
 * Second of the screen-state callbacks that follow the dialog info. It does nothing.
 */
internal object StatesGroupScreenPreviewAction8 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
