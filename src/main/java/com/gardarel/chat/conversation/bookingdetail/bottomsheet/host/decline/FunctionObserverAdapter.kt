/*
 * Adapts a lambda to a LiveData Observer: onChanged passes each value straight to the lambda.
 * Equality and hashing both use the wrapped function, so two adapters whose functions are equal
 * compare equal and can be removed interchangeably.
 */
package com.gardarel.chat.conversation.bookingdetail.bottomsheet.host.decline

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter{

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function as Function<*>

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
