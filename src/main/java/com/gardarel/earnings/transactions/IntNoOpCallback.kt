/*
 * Provides an Int callback that ignores its argument and does nothing.
 */
package com.gardarel.earnings.transactions

object IntNoOpCallback : (Int) -> Unit {
  override operator fun invoke(it: Int) {
    // no-op.
    return
  }
}
