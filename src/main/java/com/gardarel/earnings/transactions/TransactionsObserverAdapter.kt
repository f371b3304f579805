/*
 * Adapts a TransactionEventHandler into a LiveData Observer that hands every changed value to the
 * handler. Equality and hashing follow the wrapped handler, so two adapters around the same
 * handler compare equal and hash alike. It also matches any other Observer that is a
 * FunctionAdapter with that same delegate.
 */
package com.gardarel.earnings.transactions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TransactionsObserverAdapter(
    private val handler: TransactionEventHandler
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                handler == other.functionDelegate
    }
    override fun hashCode(): Int = handler.hashCode()
    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
    override val functionDelegate: Function<*>
        get() = handler
}
