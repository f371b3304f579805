package com.gardarel.earnings.transactions

import androidx.lifecycle.Observer

/**
 * Observer that forwards every change to [function]; two instances are equal when they wrap
 * the same function.
 */
class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {

    /**
     * Equality by the wrapped function lets a new wrapper around the same function match one
     * already registered.
     */
    override fun equals(other: Any?) = when (other) {
        is FunctionObserver -> other.function == function
        else -> false
    }

    override fun hashCode() = function.hashCode()

    override fun onChanged(t: Any?) = function(t)
}
