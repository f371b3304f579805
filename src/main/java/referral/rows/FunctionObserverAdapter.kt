/*
 * Wraps a plain function as a LiveData Observer; equality and hashCode follow the wrapped
 * function, so adapters around the same function count as one observer.
 */
package referral.rows

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

  override fun hashCode(): Int = function.hashCode()

  override fun onChanged(value: Any?) {
    function(value)
  }
}
