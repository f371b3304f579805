/*
 * Stateless function shared through INSTANCE that converts a Number to Int by truncation, e.g.
 * -3.9 becomes -3.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class ToIntLambda3 : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = ToIntLambda3()
    }
}
