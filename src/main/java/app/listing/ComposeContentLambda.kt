/*
 * Holds a variation row and a modifier, so that calling it with a Composer draws
 * PlanItemComponents.ReservedLabel for that row with that modifier.
 */
package app.listing

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Lambda class for composable invocation
class ComposeContentLambda(
    val content: AddressRow.VariationRow,
    val modifier: Modifier,
    val changedBits: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        PlanItemComponents.ReservedLabel(
            content = content,
            modifier = modifier
        )
    }
}
