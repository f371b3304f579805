package app.features

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.filter.FilterScreenState
import kotlin.jvm.internal.Lambda

// Restart lambda that re-invokes FilterTopBar with the captured arguments.
class FilterBarLambda(
    private val block: Int,
    private val modifier: v1.x5_2,
    private val filterScreenState: FilterScreenState,
    private val coroutineScope: f80.g0_2
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Re-runs FilterTopBar with the values captured at construction. The captured flag word gets
     * its lowest bit set and passes through updateChangedFlags before it is used.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Compose runtime flag normalization
        val normalizedFlags = updateChangedFlags(block or 1)

        FilterScreenViews.FilterTopBar(
            normalizedFlags,           // the changed flags
            modifier,
            composer,                  // the Compose runtime composer
            filterScreenState,
            coroutineScope
        )
    }
}
