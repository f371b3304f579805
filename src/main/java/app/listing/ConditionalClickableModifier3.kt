/*
 * Composable that builds the modifier for an address header row. It hands the incoming modifier, a
 * DismissAndNotifyLambda built from the loader and header, and a remembered CallbackInvoker to
 * f_2.d.
 */
package app.listing

import android.annotation.SuppressLint
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listing.AddressRow.AddressHeaderRow
import app.loading.Loader

class ConditionalClickableModifier3(val loader: Loader, val header: AddressHeaderRow) {

    @SuppressLint("ModifierFactoryExtensionFunction")
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Keyed on header, so the same CallbackInvoker is reused across recompositions until a
        // different header row is passed in.
        val action = remember(header) {
            CallbackInvoker(header)
        }
        return androidx.compose.foundation.f_2.d(
            modifier, DismissAndNotifyLambda(loader, header),
            action
        )
    }
}
