/*
 * Content block for an AnimatedVisibility that renders the zero state's panel through
 * CloseButtonComposables.closeButtonContent. It forwards the composer with flags of 0. The scope
 * and the Int argument are ignored.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.cards.HomeModels.ScreenState
import kotlin.Unit
import kotlin.jvm.functions.Function3

class ReferralPanelVisibility(val panelState: ScreenState.ZeroState) :
    Function3<AnimatedVisibilityScope?, Composer?, Int, Unit> {
    override fun invoke(
        targetState: AnimatedVisibilityScope?,
        it: Composer?,
        i: Int,
    ) {
        CloseButtonComposables.closeButtonContent(panelState.panel, it, 0)
    }
}
