/*
 * Wraps a lambda as a lifecycle Observer whose equality and hash follow the wrapped function, so
 * two adapters around one lambda match.
 */
package com.gardarel.profile.performancetab.earnings

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter<T>(val function: (T) -> Unit) :
  androidx.lifecycle.Observer<T>, FunctionAdapter {
  override fun equals(other: Any?): Boolean {
    // Anything other than an Observer that is also a FunctionAdapter never compares equal.
    if (other !is androidx.lifecycle.Observer<*> || other !is FunctionAdapter) {
      return false
    }
    return functionDelegate == other.functionDelegate
  }

  override val functionDelegate: Function<*>
    get() = function

  override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  override fun onChanged(value: T) {
    function.invoke(value)
  }
}
