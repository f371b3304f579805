package com.gardarel.listings.reservation.cancel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Observer wrapper whose equality and hash code are those of the wrapped function
class FunctionObserverAdapter(
  val observer: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = observer

  /**
   * Matches any adapter wrapping an equal function, so a new wrapper can remove an earlier
   * registration.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) return false
    if (other !is FunctionAdapter) return false
    return observer == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return observer.hashCode()
  }

  override fun onChanged(t: Any?) {
    observer(t)
  }
}
