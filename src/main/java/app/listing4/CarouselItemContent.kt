/*
 * Draws one placeholder page of the default carousel and ignores the index. It sets up a box node
 * through the composer, with its measure policy, composition locals and key hash, then places
 * ListingItemCardPlaceholder inside with 4f padding on every side.
 */
package app.listing4

import kotlin.jvm.functions.Function4

object CarouselItemContent : Function4<ya.g_2, Int, c2.l_2, Int, Unit> {
    override fun invoke(pagerScope: ya.g_2, index: Int, composer: c2.l_2, changed: Int) {
        val flags = changed and 0x281
        // With changed masked by 0x281 equal to 128 and t() true, only y() runs and the method
        // returns early.
        if (flags == 128 && composer.t()) {
            composer.y()
            return
        }
        val boxModifier = androidx.compose.foundation.layout.g_2.g(androidx.compose.ui.e_2.a_2.b)
        composer.e(733328855)
        val boxMeasurePolicy = l1.k_2.c(p2.b_2.a_2.a, false, composer)
        composer.e(-1323940314)
        val compositeKeyHash = composer.D()
        val compositionLocalMap = composer.A()
        val applyLambda = k3.e_2.a_2.b_5
        val modifier = i3.u_2.a(boxModifier)
        if (composer.u() !is c2.e_2) {
            // Reports an invalid applier; does not return
            c2.i_2.b()
        }
        composer.s()
        // composer.n() decides between v(applyLambda) and B() before the policy and locals are
        // set.
        if (composer.n()) {
            composer.v(applyLambda)
        } else {
            composer.B()
        }
        c2.c4_2.a(composer, boxMeasurePolicy, k3.e_2.a_2.f_4)
        c2.c4_2.a(composer, compositionLocalMap, k3.e_2.a_2.e_4)
        val setCompositeKeyHash = k3.e_2.a_2.i
        // The key hash is written again when n() is true or h() differs from the hash read
        // earlier.
        if (composer.n() || composer.h() != compositeKeyHash) {
            f1.h0_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        v1.b_2.a(0, modifier, c2.z2_2(composer), composer, 2058660585)
        val padding = 4f
        ListingItemCardPlaceholder(
            null,
            l1.u1_2(padding, padding, padding, padding),
            composer,
            48,
            1
        )
        composer.G()
        composer.H()
        composer.G()
        composer.G()
    }
}
