/*
 * Returns the incoming modifier made clickable. Each click runs the header row's
 * onExpansionToggled through a fresh InvokeCallbackLambda.
 */
package app.listing

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ConditionalClickableModifier2(val action: AddressRow.AddressHeaderRow) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        return modifier.clickable { InvokeCallbackLambda(action)() }
    }
}
