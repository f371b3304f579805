/*
 * Composable lambda that draws a ReversedGradientDivider with the stored size and modifier. It
 * ignores the incoming changed argument. Instead, it sets the lowest bit of the stored flags and
 * passes them through updateChangedFlags first.
 */
package app.listing2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.gardarel.listings.variation.ReversedGradientDivider

class SizedContentComposable(
    private val size: Float,
    private val flags: Int,
    private val modifier: Modifier
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        ReversedGradientDivider(size, updatedFlags, composer, modifier)
    }
}
