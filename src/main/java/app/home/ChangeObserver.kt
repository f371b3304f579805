/*
 * Turns a plain function into a LiveData Observer that hands each changed value straight to it.
 */
package app.home

import androidx.lifecycle.Observer

class ChangeObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }
}
