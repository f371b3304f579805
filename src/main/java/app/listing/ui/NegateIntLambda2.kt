/*
 * Stateless function shared through INSTANCE that returns the negated Int of a Number, e.g. 2.7
 * becomes 2 and then -2.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class NegateIntLambda2 : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return -(value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = NegateIntLambda2()
    }
}
