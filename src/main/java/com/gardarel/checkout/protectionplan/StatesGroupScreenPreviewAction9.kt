package com.gardarel.checkout.protectionplan

/**
 * Third of the screen-state callbacks that follow the dialog info. It does nothing.
 */
internal object StatesGroupScreenPreviewAction9 : () -> Unit {
  override operator fun invoke() {
    // no-op
  }
}
