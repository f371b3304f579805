/*
 * Item content for a lazy list: it draws ItemCard for the stored variation row. animateContentSize
 * makes changes in the card's size animate rather than jump.
 */
package app.listing

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Lambda class for composable invocation
class ItemContentLambda(
    val content: AddressRow.VariationRow
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        ItemCard(
            content = content,
            modifier = Modifier.animateContentSize()
        )
    }
}
