package com.gardarel.earnings.transactions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionAdapterObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Wrappers around the same function compare equal, so a new wrapper matches a registered one,
   * for example in removeObserver.
   */
  override fun equals(other: Any?): Boolean {
    return (other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate)
  }

  /**
   * Hashes the wrapped function to stay consistent with equals.
   */
  override fun hashCode(): Int {
    return function.hashCode()
  }

  public override val functionDelegate: Function<*>
    /**
     * Retrieves a `Function` instance used as a delegate for this object.
     *
     * @return a `Function` instance used as a delegate for this object
     */
    get() {
      return function
    }
}
