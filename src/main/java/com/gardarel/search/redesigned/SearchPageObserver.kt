/*
 * Adapts a Kotlin function to a LiveData Observer that calls the function with each value.
 * Equality and hash code follow the wrapped function, so two adapters around one function are
 * equal.
 */
package com.gardarel.search.redesigned

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SearchPageObserver<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            // Only an object that is both an Observer and a FunctionAdapter can be equal, and then
            // only when its delegate equals this function.
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
