/*
 * Adapts an event callback into a LiveData Observer that invokes the callback with each changed
 * value. Equality and hash code come from the wrapped callback, so two adapters around one
 * callback count as the same observer.
 */
package com.gardarel.chat.mgmttab

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter<T>(
    private val callback: EventCallback,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(o: T) = callback(o)

    override fun getFunctionDelegate(): Function<*> = callback

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
