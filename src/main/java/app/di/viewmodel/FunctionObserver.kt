/*
 * Adapts a one-argument callback into a LiveData Observer that passes each value straight to it.
 */
package app.di.viewmodel

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val callback: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    callback(value)
  }

  override fun getFunctionDelegate(): Function<*> = callback

  /**
   * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, which
   * agrees with hashCode taken from the callback.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()

  override fun hashCode(): Int = callback.hashCode()
}
