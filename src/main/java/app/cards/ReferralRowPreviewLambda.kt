/*
 * Re-runs HomeScreen.LoadingPlaceholder with the captured message-list state when invoked, setting
 * the lowest bit of the captured flags.
 */
package app.cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cards.HomeModels.ScreenState
import kotlin.Unit
import kotlin.jvm.functions.Function2

class ReferralRowPreviewLambda(val state: ScreenState.MessageListScreenState, val changedFlags: Int) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        value: Int,
    ) {
        HomeScreen.LoadingPlaceholder(state, composer, updateChangedFlags(changedFlags or 1))
    }
}
