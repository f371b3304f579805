/*
 * Stateless one-argument transform shared through INSTANCE; it ignores its scope and returns
 * contentTransform built from f1.m0_2 values and NegateIntLambda.
 */
package app.listing.ui

import components.contentTransform
import kotlin.jvm.internal.Lambda

class AnimatedContentTransformLambda : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(scope: Any?): Any? {
        val enterTransition = f1.m0_2.l(ToIntLambda2.INSTANCE).b(f1.m0_2.d(null, 3))
        return contentTransform(null, 3, f1.m0_2.n(NegateIntLambda.INSTANCE), enterTransition)
    }

    companion object {
        @JvmField
        val INSTANCE = AnimatedContentTransformLambda()
    }
}
