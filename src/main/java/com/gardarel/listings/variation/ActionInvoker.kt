/*
 * Wraps a no-argument lambda as a Function0 that runs it on each invoke.
 */
package com.gardarel.listings.variation

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ActionInvoker(

    private val action: () -> Unit,

) : Function0<Unit> {

    override fun invoke() {
        action()
    }

}
