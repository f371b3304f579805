/*
 * Calls TintedIcon with the icon resource, color and changed flags fixed at construction, with the
 * lowest flag bit forced on.
 */
package app.account

import c2.Composer
import c2.UpdateChangedFlags

class ProfileStatusIcon(
    val iconRes: Int,
    val changed: Int,
    val color: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        TintedIcon(iconRes, UpdateChangedFlags.update(changed or 1), color, p1)
    }
}
