/*
 * Wraps a Kotlin function as a LiveData Observer and exposes the function through FunctionAdapter.
 */
package app.ui.bridge

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
  private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
  override fun onChanged(t: T) = function(t)
  override fun getFunctionDelegate(): Function<*> = function
  /**
   * Equality depends only on the wrapped function, so two adapters around the same function
   * compare equal; hashCode below agrees with this.
   */
  override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
  override fun hashCode() = function.hashCode()
}
