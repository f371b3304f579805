/*
 * Content block for an AnimatedVisibility that shows ReferralBanner for the screen state. The
 * block takes both click callbacks from state.referralBanner and pads the banner 16dp at the
 * bottom. The visibility scope and the trailing Int are not read.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.HomeModels.ScreenState
import kotlin.Unit
import kotlin.jvm.functions.Function3

class ReferralBannerVisibility(val state: ScreenState.MessageListScreenState) :
    Function3<AnimatedVisibilityScope?, Composer?, Int, Unit> {
    override fun invoke(
        targetState: AnimatedVisibilityScope?,
        it: Composer?,
        i: Int,
    ) {
        // The state is read on each invocation, so the callbacks always come from the current
        // referralBanner.
        val banner = state.referralBanner
        // The composer is forwarded unchanged, and the two trailing Ints are passed through as
        // given.
        ReferralBanner(
            onBannerClicked = banner.onBannerClicked,
            onDismissClicked = banner.onDismissClicked,
            modifier = Modifier.padding(bottom = 16.dp),
            it,
            384,
            0
        )
    }
}
