/*
 * Wraps each requested delay with the shared AnimationSpecs.spec and a fixed 0.6f value.
 */
package animation2

import animationspec.AnimationSpecs
import animationspec.SpecWrapper

object AnimationSpecFactory : AnimationProvider {

    override fun createSpec(delay: Long): SpecWrapper =
        SpecWrapper(delay, AnimationSpecs.spec, 0.6f)
}
