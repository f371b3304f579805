/*
 * Adapts a plain function to a LiveData Observer; equality and hash follow the wrapped function,
 * so two adapters around one function instance compare equal.
 */
package com.gardarel.listings.reservation.details

import androidx.lifecycle.Observer

class ObserverAdapter<T>(private val block: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) = block(value)

    override operator fun equals(other: Any?): Boolean = other is Observer<*> && other is ObserverAdapter<*> && block == other.block

    override fun hashCode(): Int = block.hashCode()
}
