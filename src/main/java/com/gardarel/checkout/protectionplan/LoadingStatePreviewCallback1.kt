package com.gardarel.checkout.protectionplan

/**
 * No-op handler passed to the loading-state preview; invoking does nothing.
 */
internal object LoadingStatePreviewCallback1 : Function0<Unit> {
  override fun invoke() {
  }
}
