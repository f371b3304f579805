/*
 * Adapts a plain Kotlin function into a LiveData Observer by forwarding each emitted value.
 */
package app.home.di

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
