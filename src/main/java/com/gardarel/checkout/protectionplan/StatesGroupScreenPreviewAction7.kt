package com.gardarel.checkout.protectionplan

/**
 * First of the screen-state callbacks that follow the dialog info. It does nothing.
 */
internal object StatesGroupScreenPreviewAction7 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
