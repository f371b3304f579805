/*
 * Provides an Int listener that discards every value it receives.
 */
package com.gardarel.earnings.transactions

object IntNoOpListener : (Int) -> Unit {
  override operator fun invoke(it: Int) {
    // no-op.
    return
  }
}
