/*
 * Wraps a lambda as a LiveData Observer whose equality follows the lambda.
 */
package com.gardarel.chat.conversation.home

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit): Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is FunctionObserver<*>)
            return false

        // Two wrappers of the same lambda instance compare equal.
        return function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
