/*
 * Lays out the screen as a Material scaffold on the surface colour, with the back-button top bar
 * and a body that draws the observed state. The holder is handed down rather than read here, so
 * its value is read only in the body.
 */
package app.payment2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gardarel.rentals.payment.paymentMethod.selection.PaymentMethodSelectionActivity

internal class ScaffoldLambda(private val activity: PaymentMethodSelectionActivity, private val stateHolder: State<PaymentSelectionViewModel.ScreenState?>) {

    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { TopBarLambda(activity)() },
            backgroundColor = MaterialTheme.colors.surface,
            content = { ContentLambda(stateHolder)(it) }
        )
    }
}
