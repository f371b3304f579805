package app.listing.size

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] that forwards every changed value to [function].
 *
 * @param T the type of the observed value.
 * @param function the function called with each changed value.
 * */
class ChangeObserverAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    /**
     * Returns the wrapped [function].
     * */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters are equal when the other one is also a function-backed [Observer]
     * wrapping an equal function.
     *
     * @param other the object this [Observer] is compared to.
     *
     * @return `true` if both wrap equal functions, `false` otherwise.
     * */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * Returns the hash code of the wrapped [function].
     * */
    override fun hashCode(): Int = function.hashCode()

    /**
     * Passes the changed [value] to [function].
     * */
    override fun onChanged(value: T) = function.invoke(value)
}
