/*
 * Wraps a function as an Observer whose equality and hash follow the wrapped function, so two
 * wrappers of the same function compare equal.
 */
package app.valrivan

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData [Observer].
 */
class FunctionObserver<T>(
    private val variant: Int,
    private val f: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return f
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                f == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return f.hashCode()
    }

    override fun onChanged(value: T) {
        f(value)
    }
}
