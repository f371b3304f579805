package app.listing.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Re-runs ItemSurface with the same arguments when its recompose scope restarts.
class LoadedScreenLambda(
    val changedFlags: Int,
    val modifier: LazyListState,
    val state: ScreenState.LoadedScreenState,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The or 1 sets the force bit so ItemSurface re-runs; the incoming changed is unused.
        ItemSurface(updateChangedFlags(changedFlags or 1), modifier, composer, state)
    }
}
