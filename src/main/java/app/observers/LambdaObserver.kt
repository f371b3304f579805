/*
 * Adapts a Kotlin function into a LiveData Observer whose equality and hash follow the wrapped
 * function. Two wrappers around the same function instance therefore count as one observer, for
 * example when the observer is removed.
 */
package app.observers

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

public class LambdaObserver<T>(val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {
    public override fun getFunctionDelegate(): Function<*> = function

    public override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
    }

    public override fun hashCode(): Int {
        return function.hashCode()
    }

    public override fun onChanged(value: T) {
        function.invoke(value)
    }
}
