/*
 * Wraps a no-argument callback as a Function0 whose invoke delegates to it.
 */
package com.gardarel.authentication.passwordreset

class CallbackLambda(private val callback: () -> Unit) : Function0<Unit> by callback
