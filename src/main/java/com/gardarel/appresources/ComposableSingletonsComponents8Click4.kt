/*
 * Singleton no-argument function object whose invoke does nothing when called.
 */
package com.gardarel.appresources

internal object ComposableSingletonsComponents8Click4 : () -> Unit {
    override fun invoke() { }
}
