/*
 * Adapts a plain function to a LiveData Observer. Every changed value, null included, is passed
 * straight to the function.
 */
package com.gardarel.earnings.transactions

import androidx.lifecycle.Observer

private class FunctionDelegateObserver(
    private val processException: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        processException.invoke(value)
    }
}
