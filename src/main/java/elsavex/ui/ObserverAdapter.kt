/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value to that
 * function.
 */
package elsavex.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter constructor(
  private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = this.function

  override fun onChanged(value: Any?) {
    this.function.invoke(value)
  }

  /**
   * Equality and hash code depend only on the wrapped function, so two adapters around the same
   * function count as the same observer.
   */
  override fun equals(other: Any?): Boolean {
    var result: Boolean
    if (other is Observer<*> && other is FunctionAdapter) {
      result = this.function == other.getFunctionDelegate()
    }
    else {
      result = false
    }
    return result
  }

  override fun hashCode(): Int = this.function.hashCode()
}
