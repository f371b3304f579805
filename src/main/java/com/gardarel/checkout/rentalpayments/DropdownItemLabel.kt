/*
 * Composable content lambda for a button scope that emits the stored label string as a single
 * Text.
 */
package com.gardarel.checkout.rentalpayments

import layout.ButtonScope
import material.Text
import runtime.Composer

class DropdownItemLabel(
    val label: String
) : (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // When this change-mask test passes and the composer is skipping, the group is skipped
        // rather than re-emitting Text.
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Text(label)
        }
    }
}
