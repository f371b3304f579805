/*
 * Wraps a plain function as a LiveData Observer and passes each emitted value straight to it.
 */
package app.payment2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val callback: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {

    override val functionDelegate: Function<*>
        get() = callback

    override fun onChanged(value: Any?) {
        callback(value)
    }

    /**
     * A new wrapper around the same function equals an earlier one; hashCode uses the same
     * callback to keep the contract.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                this.callback == other.functionDelegate
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

}
