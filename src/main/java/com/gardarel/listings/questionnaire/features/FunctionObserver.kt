/*
 * Wraps a lambda as a LiveData Observer whose equality and hash come from the wrapped function, so
 * two wrappers of the same lambda are treated as one observer.
 */
package com.gardarel.listings.questionnaire.features

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
