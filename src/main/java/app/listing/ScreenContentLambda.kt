/*
 * Composable function object that draws ItemPhoto with the captured modifier and plan item each
 * time it is invoked.
 */
package app.listing

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import app.listing.AddressRow.PlanItem

class ScreenContentLambda(val changed: Int, val modifier: Modifier, val item: PlanItem) {

    @Composable
    operator fun invoke() {
        ItemPhoto(modifier, item)
    }
}
