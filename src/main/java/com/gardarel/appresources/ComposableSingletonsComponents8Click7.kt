/*
 * Singleton no-argument function object whose invoke does nothing when called.
 */
package com.gardarel.appresources

internal object ComposableSingletonsComponents8Click7 : () -> Unit {
    override fun invoke() { }
}
