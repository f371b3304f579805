/*
 * Wraps a single function as a LiveData Observer that forwards every emitted value to it, with
 * equality and hashing delegated to that function.
 */
package com.gardarel.rentals.protection

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PlanChangeObserver(private val handler: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    /**
     * The other object must implement both Observer and FunctionAdapter, so a plain Observer
     * around the same function is never equal to this one.
     */
    override fun equals(other: Any?): Boolean {
        // Observers wrapping the same function are equal.
        return other is Observer<*> && other is FunctionAdapter && handler == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
}
