/*
 * Singleton function object that ignores the composer and change mask and returns the given
 * modifier passed through applyInsets with disabledAlpha().
 */
package com.gardarel.checkout.rentalpayments

import androidx.compose.ui.Modifier
import draw.applyInsets
import material.disabledAlpha
import runtime.Composer

/** Applies the disabled alpha to the receiver modifier. */
object ConditionalInsetsModifier : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return modifier.applyInsets(disabledAlpha())
    }
}
