/*
 * Wraps a function as a LiveData Observer, passing every emitted value straight through.
 */
package app.home

import androidx.lifecycle.Observer

class ValueObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
