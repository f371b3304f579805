/*
 * Calls IconWithLabel with the stored text, a resource id that may be null, and the stored changed
 * flags with the lowest bit forced on.
 */
package app.account

import c2.Composer
import c2.UpdateChangedFlags

internal class ProfileTextLabel(
    val changed: Int,
    val resId: Int?,
    val text: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        IconWithLabel(UpdateChangedFlags.update(changed or 1), p1, resId, text)
    }
}
