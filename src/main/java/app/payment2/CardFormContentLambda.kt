/*
 * Renders showBillingInformation with the stored theme and NewCardOptionState when invoked as a
 * composable.
 */
package app.payment2

import androidx.compose.runtime.Composable
import app.compose.layout.LayoutTheme
import app.payment2.AddCardViewModel.NewCardOptionState

class CardFormContentLambda(
    val theme: LayoutTheme,
    val callbacks: NewCardOptionState
) {
    @Composable
    operator fun invoke() {
        showBillingInformation(theme, callbacks)
    }
}
