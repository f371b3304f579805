/*
 * Stateless popUpTo setup that always makes the pop inclusive, so the target entry is removed as
 * well.
 */
package app.navigation2

import androidx.navigation.PopUpToBuilder

object PopUpToInclusiveLambda : (PopUpToBuilder) -> Unit {
    override fun invoke(navPopInclusive: PopUpToBuilder) {
        navPopInclusive.inclusive = true
    }
}
