/*
 * Reads a value from the v1.r1_2.a_6 entry through composer.g between composer.e and composer.G,
 * takes l() of it and wraps that in v2.k1_2; changedArg is unused.
 */
package app.listing.ui

import kotlin.jvm.internal.Lambda

class ColorLambda : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as c2.l_2
        composer.e(-235356106)
        val color = (composer.g(v1.r1_2.a_6) as v1.q1_2).l()
        composer.G()
        return v2.k1_2(color)
    }

    companion object {
        @JvmField
        val INSTANCE = ColorLambda()
    }
}
