/*
 * Draws the card for one index of the item list given to the constructor. It uses the same box
 * setup as the placeholder page and holds a ListingItemCard for items[index] in Carousel mode with
 * 4f padding.
 */
package app.listing4

import kotlin.jvm.functions.Function4

class CarouselItemsContent(
    private val items: List<InquiryEvent.CarouselItem>
) : Function4<ya.g_2, Int, c2.l_2, Int, Unit> {
    override fun invoke(pagerScope: ya.g_2, index: Int, composer: c2.l_2, changed: Int) {
        // If the 0x70 slot of changed is empty, 32 or 16 is added based on composer.j(index). The
        // result is then masked with 0x2D1, and a value of 144 with t() true means skip.
        val flags = (if ((changed and 0x70) == 0) changed or (if (composer.j(index)) 32 else 16) else changed) and 0x2D1
        if (flags == 144 && composer.t()) {
            composer.y()
            return
        }
        // renderCarousel passes items.size as the count, so index stays within 0 until size. Any
        // other index throws an IndexOutOfBoundsException.
        val item = items[index]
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
        if (composer.n()) {
            composer.v(applyLambda)
        } else {
            composer.B()
        }
        c2.c4_2.a(composer, boxMeasurePolicy, k3.e_2.a_2.f_4)
        c2.c4_2.a(composer, compositionLocalMap, k3.e_2.a_2.e_4)
        val setCompositeKeyHash = k3.e_2.a_2.i
        if (composer.n() || composer.h() != compositeKeyHash) {
            f1.h0_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        v1.b_2.a(0, modifier, c2.z2_2(composer), composer, 2058660585)
        val padding = 4f
        ListingItemCard(
            item,
            ListingCardConfig.Mode.Carousel,
            null,
            l1.u1_2(padding, padding, padding, padding),
            composer,
            3128,
            4
        )
        // A single f0.e_2.b call stands here in place of the four closing composer calls used by
        // the placeholder page.
        f0.e_2.b(composer)
    }
}
