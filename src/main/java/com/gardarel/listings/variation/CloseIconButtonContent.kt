/*
 * A function of an l_2 and an Int that passes ListingVariationComposables.goBackIcon, together
 * with a function running onDismiss, to ActionSheetKt.a.
 */
package com.gardarel.listings.variation

import app.listing2.ListingVariationComposables
import c2.l_2
import v1.ActionSheetKt

class CloseIconButtonContent(private val onDismiss: () -> Unit) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
            return
        }
        composer.e(1978245364)
        val action = onDismiss
        val invalid = composer.I(action)
        var remembered: Any? = composer.h()
        // A new ActionInvoker is built and passed to composer.C only when composer.I(action) is
        // true or composer.h() returns l_2.a_2.a. Otherwise the earlier value from composer.h() is
        // reused.
        if (invalid || remembered == l_2.a_2.a) {
            remembered = ActionInvoker(action)
            composer.C(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val function = remembered as () -> Unit
        composer.G()
        ActionSheetKt.a(function, null, false, null, ListingVariationComposables.goBackIcon, composer, 24576, 14)
    }
}
