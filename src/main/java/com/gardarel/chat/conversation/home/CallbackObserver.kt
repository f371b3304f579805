/*
 * Wraps a ConversationCallback as a LiveData Observer whose equality and hash follow the wrapped
 * callback, so a fresh wrapper around the same callback matches an observer registered earlier.
 */
package com.gardarel.chat.conversation.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class CallbackObserver<T>(private val callback: ConversationCallback) : Observer<T>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = callback

    override fun onChanged(value: T) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, and only the delegates are
        // compared.
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
