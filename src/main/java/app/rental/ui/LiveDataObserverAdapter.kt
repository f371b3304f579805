/*
 * Wraps a callback as a LiveData Observer whose equality and hash depend only on the callback, so
 * an adapter built again around the same function matches the first one.
 */
package app.rental.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(private val callback: (T?) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    callback(value)
  }

  override fun getFunctionDelegate(): Function<*> {
    return callback
  }

  override fun equals(other: Any?): Boolean {
    return other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
  }

  override fun hashCode(): Int {
    return callback.hashCode()
  }
}
