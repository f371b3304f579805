/*
 * Composable function object that captures a loaded screen state, an address header row, an id and
 * a modifier, and renders listingCard with them each time it is invoked.
 */
package app.listing

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.listing.AddressRow.AddressHeaderRow
import app.listing.ScreenState.LoadedScreenState

class ContentWrapperLambda(
    val screen: LoadedScreenState,
    val header: AddressHeaderRow,
    val id: Long,
    val modifier: Modifier,
    val changed: Int,
    val index: Int
) {
    @Composable
    operator fun invoke() {
        listingCard(screen, header, id, modifier)
    }
}
