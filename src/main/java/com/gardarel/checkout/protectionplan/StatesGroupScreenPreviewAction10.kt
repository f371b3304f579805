package com.gardarel.checkout.protectionplan

/**
 * Last of the screen-state callbacks that follow the dialog info. It does nothing.
 */
internal object StatesGroupScreenPreviewAction10 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
