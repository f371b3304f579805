/*
 * Retry callback that does nothing, so retrying changes no state.
 */
package com.gardarel.checkout.protectionplan

internal object LoadingStatePreviewRetryCallback : Function0<Unit> {
  override fun invoke() {
  }
}
